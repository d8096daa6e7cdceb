/*
 * Shows a list of paper sizes read from JSON by PaperLoader and returns the chosen one to the
 * calling activity. onCreate loads the document, keeps its "papers" array, fills a ListView
 * through populateList and also sends a native ad request. Choosing a row calls selectPaper, which
 * reads that entry's name, width and height into the result map. It then sets the map as the
 * "paper_result" extra with RESULT_OK and finishes.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.cardview.widget.CardView;

import black.orange.passport.size.photo.maker.corner.passport.listeners.PaperNativeHandler;
import app.listeners.PaperSizeListener;
import black.orange.passport.size.photo.maker.corner.passport.util.PaperLoader;

import black.orange.passport.size.photo.maker.corner.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.cl2;
import com.google.android.gms.internal.ads.d;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.e5;
import com.google.android.gms.internal.ads.j2;
import com.google.android.gms.internal.ads.nl2;
import com.google.android.gms.internal.ads.xk2;
import com.google.android.gms.internal.ads.yj2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PaperSize extends Activity {
    public PaperLoader paperLoader;
    public ListView paperList;
    /**
     * The whole parsed document; selectPaper reads the array from it again instead of using
     * papers.
     */
    public JSONObject paperData;
    public JSONArray papers;
    /**
     * A single map that is filled on selection and sent back as the result extra. It is created in
     * onCreate, so selectPaper depends on that step having run.
     */
    public HashMap<String, Object> result;

    public ImageView backButton;
    public LinearLayout layout;
    public CardView cardView;

    /**
     * Uses the same native-ad set-up as the other screens, with PaperNativeHandler and
     * PaperSizeListener. Each RemoteException is logged and the next step still runs, and no
     * request is sent if the AdLoader could not be built.
     */
    public final void loadAd() {
        MobileAds.initialize(this, getResources().getString(R.string.google_ID));
        final Context context = getApplicationContext();
        final String str = getString(R.string.google_native);
        Preconditions.checkNotNull(context, "context cannot be null");

        final nl2 newAdLoader = (nl2) new xk2(cl2.j.b, context, str, new db()).a(context, false);
        try {
            newAdLoader.a(new e5(new PaperNativeHandler(this)));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        optionsBuilder.a = false;
        VideoOptions options = optionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.e = options;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
        try {
            newAdLoader.a(new j2(nativeOptions));
        } catch (RemoteException e) {
            d.d("Failed to specify native ad options", e);
        }
        try {
            newAdLoader.a(new yj2(new PaperSizeListener(this)));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }
        AdLoader build = null;
        try {
            build  = new AdLoader(context, newAdLoader.e1());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
        }
        if (build != null) {
            build.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Any Exception thrown during set-up is caught here and ends onCreate at that point
        // without logging. Views wired before the failure stay as they are.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.select_paper_size);
            loadAd();
            this.paperLoader = new PaperLoader(getApplicationContext());
            this.paperList = (ListView) findViewById(R.id.lvPrint);
            this.backButton = (ImageView) findViewById(R.id.imgBack);
            this.paperData = this.paperLoader.load();
            // Starts as an empty array, so a missing "papers" key gives an empty list instead of
            // null.
            JSONArray array = new JSONArray();
            try {
                array = this.paperData.getJSONArray("papers");
            } catch (JSONException e) {
                Log.e("PP", "JSON Parsing went wrong while getting print.");
                e.printStackTrace();
            }
            this.papers = array;
            this.result = new HashMap();
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            populateList();
        } catch (Exception e2) {
            e2.toString();
        }
    }

    /**
     * A missing key, a wrong type or an index out of range throws JSONException. That exception is
     * logged, no result is set, and the screen stays open.
     */
    public static void selectPaper(Activity_PaperSize activity, int i) {
        JSONObject paper;
        try {
            // Reads paperData by the entry's index in the "papers" array.
            paper = activity.paperData.getJSONArray("papers").getJSONObject(i);
            String string = paper.getString("name");
            int i2 = paper.getInt("width");
            int i3 = paper.getInt("height");
            activity.result.put("width", Integer.valueOf(i2));
            activity.result.put("height", Integer.valueOf(i3));
            activity.result.put("name", string);
            Intent intent = new Intent();
            intent.putExtra("paper_result", activity.result);
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("PP", "JSON Parsing went wrong while setting selected size.");
        }
    }

    /**
     * Builds one map per paper holding the title, the description and the paper's array index; the
     * first two are bound to R.id.title and R.id.description in custom_listview rows. An entry
     * lacking name or detail throws and is skipped. For example, if entry 1 fails, row 1 shows
     * entry 2 and carries index 2.
     */
    public void populateList() {
        String[] strArr = new String[]{"title", "description"};
        int[] iArr = new int[]{R.id.title, R.id.description};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.papers.length(); i++) {
            try {
                String string = this.papers.getJSONObject(i).getString("name");
                String string2 = this.papers.getJSONObject(i).getString("detail");
                HashMap hashMap = new HashMap();
                hashMap.put("title", string);
                hashMap.put("description", string2);
                // Autoboxed to an Integer, which the click handler casts back.
                hashMap.put("index", i);
                arrayList.add(hashMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.paperList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The row's own index in the array, since a left-out entry shifts the rows.
                Activity_PaperSize.selectPaper(Activity_PaperSize.this, (Integer) ((HashMap) adapterView.getItemAtPosition(i)).get("index"));
            }
        });
        this.paperList.setFadingEdgeLength(0);
        this.paperList.setDivider(null);
        this.paperList.setDividerHeight(5);
        this.paperList.setAdapter(new SimpleAdapter(this, arrayList, R.layout.custom_listview, strArr, iArr));
    }
}
