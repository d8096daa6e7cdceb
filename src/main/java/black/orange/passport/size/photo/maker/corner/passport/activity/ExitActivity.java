/*
 * Shows an exit screen that lists other apps fetched from a server, with buttons to quit the app
 * or rate it in the Play Store. onCreate checks the network and then either starts LoadAppsTask or
 * shows a blocking alert. The task posts the package name to serverUrl, fills appList from the
 * JSON reply, copies it into shuffledAppList in random order, then messages the handler. The
 * handler runs on the main thread and binds ExitPageAdapter to the list view. Each row's card
 * opens a Play Store prompt through ExitItemClickListener, while appList, shuffledAppList,
 * randomOrder and viewHolder are activity fields shared with these inner classes.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.ExitDialogClickListener;
import app.utils.AppInfo;

import black.orange.passport.size.photo.maker.corner.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi"})
public class ExitActivity extends Activity {
    // Filled by fetchApps on the background thread with every server entry except this app's own
    // package; entries are only ever appended to it.
    public ArrayList<AppInfo> appList = new ArrayList<>();
    // LoadAppsTask replaces this with a shuffled copy of appList before the handler reads it, and
    // its size decides whether the list gets bound.
    public ArrayList<AppInfo> shuffledAppList = new ArrayList<>();
    // Created with the looper of the thread that constructs the activity, so handleMessage runs on
    // the main thread and can touch views that the background task must not.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 0 is sent after a fetch that did not throw; any other value, such as the 99
            // sent when it throws, falls to default and does nothing.
            switch (msg.what) {
                case 0:
                    // An empty shuffled list leaves the list view without an adapter, so no rows
                    // appear.
                    if (ExitActivity.this.shuffledAppList.size() > 0) {
                        ExitActivity exitActivity = ExitActivity.this;
                        ArrayList<AppInfo> exitPageLists = exitActivity.shuffledAppList;
                        if (exitPageLists.size() >= 0) {
                            exitActivity.listView = (ListView) exitActivity.findViewById(R.id.listView_exit);
                            // The adapter holds this very list, so rows read whatever
                            // shuffledAppList holds when they are drawn.
                            ExitPageAdapter exitPageAdapter = exitActivity.new ExitPageAdapter(exitActivity, R.layout.exit_listview_listitem, exitPageLists);
                            exitActivity.listView.setAdapter(exitPageAdapter);
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };
    public Button exitButton;
    public Context context;
    public ExitViewHolder viewHolder;
    public String ownPackageName;
    public String responseJson;
    public String serverUrl;

    // Adapter whose rows show an app's icon, loaded by Glide from its URL, and its name in a card;
    // clicking a card hands this adapter and the row position to ExitItemClickListener.
    public class ExitPageAdapter extends ArrayAdapter<AppInfo> {
        public Context context;
        /**
         * Holds a row number at first, but each getView ends by storing an animation resource id
         * in it, and that id is what loadAnimation receives.
         */
        public int currentPosition = 1;
        public ArrayList<AppInfo> exitPageLists = new ArrayList<>();
        public int layoutResourceId;
        /**
         * Position of the row drawn last; it starts at -1 so the first row counts as moving down
         * the list.
         */
        public int previousPosition = -1;

        public ExitPageAdapter(Context context, int layoutResourceId, ArrayList<AppInfo> exitPageLists) {
            super(context, layoutResourceId, exitPageLists);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.exitPageLists = exitPageLists;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            int exitPosition = position;
            this.currentPosition = exitPosition;
            this.currentPosition = exitPosition + 1;
            View itemView = view;
            // A null view means there is no recycled row, so one is inflated and its child views
            // are cached in a holder on its tag; otherwise the cached holder is reused. Either way
            // the holder goes into the activity's shared viewHolder field, which the rest of this
            // call reads.
            if (itemView == null) {
                itemView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
                ExitActivity.this.viewHolder = new ExitViewHolder();
                ExitActivity.this.viewHolder.appIcon = (ImageView) itemView.findViewById(R.id.exit_page_appicon);
                ExitActivity.this.viewHolder.appName = (TextView) itemView.findViewById(R.id.exit_page_appname);
                ExitActivity.this.viewHolder.cardView = (CardView) itemView.findViewById(R.id.exit_card_view);
                itemView.setTag(ExitActivity.this.viewHolder);
            } else {
                ExitActivity.this.viewHolder = (ExitViewHolder) itemView.getTag();
            }
            AppInfo appInfo = this.exitPageLists.get(exitPosition);
            ExitActivity activity = ExitActivity.this;
            Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Resolves Glide's request manager for this activity, then builds a Drawable request
            // for the icon URL by setting the builder's model fields directly.
            RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
            String iconUrl = appInfo.iconUrl;
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            requestBuilder.model = iconUrl;
            requestBuilder.isModelSet = true;
            ImageView appIcon = ExitActivity.this.viewHolder.appIcon;
            Util.assertMainThread();
            Preconditions.checkNotNull(appIcon, "Argument must not be null");
            // Pick the transformation matching the icon view's scale type
            BaseRequestOptions requestOptions = requestBuilder;
            // A transformation is chosen only when none is set yet and the builder allows one, and
            // cloning leaves the base builder unchanged. For example, an icon view with
            // CENTER_CROP gets CenterCrop with CENTER_OUTSIDE downsampling, while CENTER or MATRIX
            // keep the builder's options as they are.
            if (!BaseRequestOptions.isSet(requestBuilder.fields, BaseRequestOptions.TRANSFORMATION) && requestBuilder.isTransformationAllowed && appIcon.getScaleType() != null) {
                switch (appIcon.getScaleType()) {
                    case CENTER_CROP:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    default:
                        break;
                }
            }
            Class<?> transcodeClass = requestBuilder.transcodeClass;
            ImageViewTarget target;
            // The request was built for Drawable, so the Drawable target is taken; a transcode
            // class that is neither Bitmap nor a Drawable type throws IllegalArgumentException.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(appIcon);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageViewTarget(appIcon);
            }
            // Starts the load into the icon view with the chosen options and delivers results on
            // the main thread executor.
            requestBuilder.into(target, null, requestOptions, Executors.MAIN_THREAD_EXECUTOR);
            ExitActivity.this.viewHolder.appName.setText(appInfo.name);
            ExitActivity.this.viewHolder.appName.setTextSize(18.0f);
            // Each bind makes a new listener that captures the current position, so a recycled
            // card opens the prompt for the app it now shows.
            ExitActivity.this.viewHolder.cardView.setOnClickListener(new ExitItemClickListener(this, exitPosition));
            // The scroll direction picks the entry animation: a higher position, such as 5 after
            // 4, uses up_from_bottom, while going back, such as 3 after 4, uses down_from_top.
            if (exitPosition > this.previousPosition) {
                this.currentPosition = R.anim.up_from_bottom;
            } else {
                this.currentPosition = R.anim.down_from_top;
            }
            this.previousPosition = exitPosition;
            // Every bind, including a rebind of a recycled row, replays the chosen animation on
            // the whole row.
            itemView.startAnimation(AnimationUtils.loadAnimation(ExitActivity.this.getApplicationContext(), this.currentPosition));
            return itemView;
        }
    }

    // Runs the fetch and the shuffle off the main thread and reports through handler; the pre and
    // post hooks only call their supers.
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... arg0) {
            try {
                // Any exception that escapes fetchApps or the shuffle skips the success message
                // and sends what 99 instead.
                ExitActivity.fetchApps(ExitActivity.this);
                if (ExitActivity.this.appList.size() > 0) {
                    Random random = new Random();
                	// Both lists are replaced with fresh ones sized to appList, so a rerun starts
                	// from empty.
                	ExitActivity.this.shuffledAppList = new ArrayList<>(ExitActivity.this.appList.size());
                	ExitActivity.this.randomOrder = new ArrayList<>(ExitActivity.this.appList.size());
                    int count = 0;
                    // Draws random indices until each index has been taken once, and an index
                    // already in randomOrder is discarded and drawn again. With three apps, the
                    // draws 2, 2, 0, 1 give the order 2, 0, 1, because the second 2 is skipped.
                    // The loop ends only when every index has been placed.
                    while (count < appList.size()) {
                        int random_int = random.nextInt(appList.size());
                        if (randomOrder.contains(random_int)) {
                            randomOrder.contains(random_int);
                        }else{
                            randomOrder.add(random_int);
                            AppInfo random_app = appList.get(random_int);
                            ExitActivity.this.shuffledAppList.add(random_app);
                            count++;
                        }
                    }
                }
                // This is sent even when appList is empty, because the handler checks the size
                // itself.
                ExitActivity.this.handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    // Caches the three child views of one row and is stored as that row view's tag.
    public static class ExitViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public CardView cardView;
    }

    // Indices of appList already copied into shuffledAppList, in the order they were drawn.
    public ArrayList<Integer> randomOrder;

    // Posts this app's package name as the form field packagename to serverUrl, parses the data
    // array of the JSON reply, and appends an AppInfo for each entry whose PkgName differs from
    // this app's package. An empty serverUrl skips the whole fetch.
    public static void fetchApps(ExitActivity activity) {
        if (!activity.serverUrl.equals("")) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // Relaxes StrictMode for the calling thread so the blocking network call is allowed on
            // it.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost httpPost = new HttpPost(activity.serverUrl);
            try {
                ArrayList<BasicNameValuePair> params = new ArrayList<>(3);
                params.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                try {
                    // A failed request is swallowed here, and responseJson keeps its previous
                    // value, which is null if it was never set.
                    activity.responseJson = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
                } catch (Exception e) {
                    e.toString();
                }
                JSONArray jsonArray = new JSONObject(activity.responseJson).getJSONArray("data");
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String name = obj.getString("AppName");
                    String packageName = obj.getString("PkgName");
                    String iconUrl = obj.getString("AppIcon");
                    activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
                    // Skips the entry for this app itself, so the list offers only other apps.
                    if (!packageName.equals(activity.ownPackageName)) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.name = name;
                        appInfo.packageName = packageName;
                        appInfo.iconUrl = iconUrl;
                        activity.appList.add(appInfo);
                    }
                }
            } catch (JSONException e) {
                // Parse and I/O errors end the loop quietly and keep the entries added before the
                // error in appList; other exception types reach LoadAppsTask.
                e.toString();
            } catch (IOException e) {
                e.toString();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and the fullscreen flag hides
        // the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_link_layout);
        this.context = this;
        this.exitButton = (Button) findViewById(R.id.orange_exit);
        this.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the task to the background and kills this app's process, which ends every
                // activity in it.
                ExitActivity.this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                ExitActivity.this.finish();
            }
        });
       this.rateButton = (Button) findViewById(R.id.orange_rate);
       this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens this app's own store page through the market scheme and falls back to the
                // web page when no app handles that scheme.
                Uri uri = Uri.parse(new StringBuilder("market://details?id=")
                        .append(ExitActivity.this.getApplicationContext().getPackageName()).toString());
                Intent gotoMarket = new Intent("android.intent.action.VIEW", uri);
                try {
                	ExitActivity.this.startActivity(gotoMarket);
                } catch (ActivityNotFoundException e) {
                	ExitActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                            .append(ExitActivity.this.getApplicationContext().getPackageName()).toString())));
                }
            }
        });
        // serverUrl must be set before LoadAppsTask starts, because fetchApps reads it.
        this.serverUrl = SplashActivity.stringOrangeJNIExit();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        boolean ServerIsAvailable;
        // The network counts as usable only when an active network exists and reports
        // connected-or-connecting, available and connected; if any check fails, the alert is shown
        // instead of fetching.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected()) {
            ServerIsAvailable = false;
        } else {
            ServerIsAvailable = true;
        }
        if (ServerIsAvailable) {
            new LoadAppsTask().execute(new Void[0]);
        } else {
            // Back or an outside touch cannot dismiss this alert; only its OK button, handled by
            // ExitDialogClickListener, closes it.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Please Connect Internet !!!!");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new ExitDialogClickListener(this, alertDialog));
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to Activity_Home and finishes this screen instead of leaving it on the
        // stack.
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }

    public Button rateButton;
    public ListView listView;
}
