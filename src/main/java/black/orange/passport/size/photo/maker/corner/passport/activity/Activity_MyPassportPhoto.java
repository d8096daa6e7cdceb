/*
 * Lists saved photos from a folder on external storage in a two-column grid, or shows an
 * empty-state image when no file qualifies. onCreate builds and sends a native ad request with
 * PhotoNativeHandler and PhotoActionHandler and wires the back arrow. onResume rebuilds the grid
 * and reloads the files each time the screen comes forward. The paths live in
 * ConnectivityChecker's static imagePaths, which loadImages clears and refills, the adapter reads
 * directly and back navigation clears again. Tapping a row or its more area goes to
 * PhotoShareClickListener or PhotoMoreMenuClickListener, each given the row position.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PhotoActionHandler;
import app.listeners.PhotoMoreMenuClickListener;
import black.orange.passport.size.photo.maker.corner.passport.listeners.PhotoNativeHandler;
import app.listeners.PhotoShareClickListener;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Activity_MyPassportPhoto extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    public LinearLayout layout;
    public CardView cardView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_album);
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        MobileAds.initialize(this, getResources().getString(R.string.google_ID));
        // Set up and load the native ad
        final Context context = getApplicationContext();
        final String str = getString(R.string.google_native);
        Preconditions.checkNotNull(context, "context cannot be null");
        // Uses the same loader set-up as the home screen but with this screen's handlers. Each
        // RemoteException is logged and the next step still runs.
        final nl2 newAdLoader = (nl2) new xk2(cl2.j.b, context, str, new db()).a(context, false);
        try {
            newAdLoader.a(new e5(new PhotoNativeHandler(this)));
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
            newAdLoader.a(new yj2(new PhotoActionHandler(this)));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }
        AdLoader build = null;
        try {
            build  = new AdLoader(context, newAdLoader.e1());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
        }
        // No request is sent if building the AdLoader threw.
        if (build != null) {
            build.loadAd(new AdRequest.Builder().build());
        }

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        // Views and the layout manager are set up here rather than in onCreate, and loadImages
        // rereads the folder. Files added or removed while the user was away therefore show up on
        // return.
        super.onResume();
        this.emptyView = (ImageView) findViewById(R.id.empty_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setHasFixedSize(true);
        loadImages();
    }

    /**
     * Clears the shared list first so that repeated resumes don't add duplicate entries, then
     * scans the folder named by ConnectivityChecker.folderName. A missing or unreadable folder
     * makes listFiles return null, which leaves the list empty and shows the empty view.
     */
    public void loadImages() {
        ConnectivityChecker.imagePaths.clear();
        File[] listFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ConnectivityChecker.folderName + "/").listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            // Walks the array from the last index down to 0. The visiting order does not affect
            // the result because the list is sorted afterwards.
            while (true) {
                length--;
                if (length < 0) {
                    break;
                }
                String str = listFiles[length].toString();
                File file = new File(str);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(file.length());
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("");
                sb3.append(file.length());
                Log.d(sb2, sb3.toString());
                // Files of 1024 bytes or less are left out. Larger files are kept when the path
                // contains .jpg, .png or .jpeg anywhere in it, not only at the end. For example, a
                // 50 KB file named a.jpg.bak is kept, while a 900-byte b.png is not.
                if (file.length() <= 1024) {
                    Log.i("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    ConnectivityChecker.imagePaths.add(str);
                }
            }
        } else {
            System.out.println("Empty Folder");
        }
        // Sorting and then reversing gives descending path order, so IMG_2.jpg comes before
        // IMG_1.jpg.
        Collections.sort(ConnectivityChecker.imagePaths);
        Collections.reverse(ConnectivityChecker.imagePaths);
        // The adapter holds the same list object as ConnectivityChecker.imagePaths, not a copy, so
        // clearing that field also empties what the adapter reads.
        this.recyclerView.setAdapter(new PhotoAdapter(this, ConnectivityChecker.imagePaths));
        // Exactly one of the grid and the empty image ends up visible.
        if (ConnectivityChecker.imagePaths.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }
    /**
     * Binds each stored path to a grid row. The whole file is decoded into a Bitmap on the UI
     * thread at bind time, and the row shows the file name.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        public Context context;
        public ArrayList<String> items;
        /**
         * Reference to the enclosing activity, kept as a field so code holding the adapter can
         * reach it.
         */
        public final Activity_MyPassportPhoto activity = Activity_MyPassportPhoto.this;

        public PhotoAdapter(Context context, ArrayList<String> array) {
            this.context = context;
            this.items = array;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image_creation, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // ImageView blank instead of throwing.
            photoViewHolder.photoView.setImageBitmap(BitmapFactory.decodeFile(this.items.get(i)));
            photoViewHolder.nameView.setText(new File(this.items.get(i)).getName());
            // Both click listeners receive this adapter and the position bound here.
            photoViewHolder.itemView.setOnClickListener(new PhotoShareClickListener(this, i));
            photoViewHolder.lastLayout.setOnClickListener(new PhotoMoreMenuClickListener(this, i));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Holds the row's image, name text and more-area layout, looked up once for each inflated
         * row.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;
            public TextView nameView;
            public RelativeLayout lastLayout;

            public PhotoViewHolder(View view) {
                super(view);
                photoView = (ImageView) view.findViewById(R.id.imgPhoto);
                lastLayout = (RelativeLayout) view.findViewById(R.id.layLast);
                nameView = (TextView) view.findViewById(R.id.tvImageName);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Clears the shared photo path list before closing this screen.
        ConnectivityChecker.imagePaths.clear();
        finish();
    }
}
