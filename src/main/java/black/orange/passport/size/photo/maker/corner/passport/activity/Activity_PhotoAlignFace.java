/*
 * Takes the photo left in Activity_PhotoOrientation.sourceBitmap and lets a ZoomTouchListener
 * scale and move its view inside alignFrame. On Done it snapshots the frame into the static
 * alignedBitmap and then opens Activity_PhotoCrop. The screens pass images only through these
 * static fields. So sourceBitmap must be filled before this screen starts, and alignedBitmap is
 * written before the next screen is started.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PhotoAlignFaceListener;
import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.utils.ZoomTouchListener;

import com.google.android.gms.ads.MobileAds;

/**
 * Align-face screen: the photo from the orientation screen sits in a frame under a face guide;
 * the user pinches and drags it into place. Done renders the frame as it looks into alignedBitmap
 * (the guide is not part of the frame) and opens the crop screen.
 */
public class Activity_PhotoAlignFace extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap alignedBitmap;

    public FrameLayout alignFrame;
    public ImageView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_align_face);

        MobileAds.initialize(this, new PhotoAlignFaceListener(this));

        alignFrame = (FrameLayout) findViewById(R.id.align_frame);
        photoView = (ImageView) findViewById(R.id.align_image);
        photoView.setImageBitmap(Activity_PhotoOrientation.sourceBitmap);

        // No zoomCallback is set on this listener, so pinches here report to no tutorial step. The
        // listener moves and scales the ImageView itself, not its bitmap.
        photoView.setOnTouchListener(new ZoomTouchListener());

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.done) {
            // The bitmap is sized from the frame at click time, which needs the frame laid out.
            // The photo view's scale and translation are applied when the frame draws, so the
            // bitmap holds what the user sees, and anything dragged past the frame's edges falls
            // off it.
            alignedBitmap = Bitmap.createBitmap(alignFrame.getWidth(), alignFrame.getHeight(), Bitmap.Config.ARGB_8888);
            alignFrame.draw(new Canvas(alignedBitmap));
            startActivity(new Intent(this, Activity_PhotoCrop.class));
            // Finishing after starting the crop screen keeps this screen off the back stack, so
            // Back from the crop screen does not come here.
            finish();
        }
    }
}
