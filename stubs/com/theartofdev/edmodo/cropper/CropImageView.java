// Stand-in for the image cropper library's crop view (CropImageView).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image with a crop window over it. The window is the largest rectangle of the set
 * aspect ratio centred on the image, or the whole image while no ratio is set (free).
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int aspectX, aspectY;
    private boolean fixedAspectRatio;
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        this.shadePaint.setColor(0x99000000);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setColor(Color.WHITE);
        this.framePaint.setStrokeWidth(3f);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Fixes the crop window to aspectX : aspectY. */
    public void setAspectRatio(int aspectX, int aspectY) {
        // Values that aren't positive are stored here and later give no window (null crop); the
        // library throws IllegalArgumentException for them.
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.fixedAspectRatio = true;
        invalidate();
    }

    /** false frees the crop window again (the whole image); true keeps the set ratio. */
    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        invalidate();
    }

    /** The crop window in image pixels; null with no image or a ratio that isn't positive. */
    Rect cropRect() {
        if (this.bitmap == null) {
            return null;
        }
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        if (!this.fixedAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        if (this.aspectX <= 0 || this.aspectY <= 0) {
            return null;
        }
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * this.aspectY > (long) height * this.aspectX) {
            cropWidth = (int) Math.round((double) height * this.aspectX / this.aspectY);
        } else {
            cropHeight = (int) Math.round((double) width * this.aspectY / this.aspectX);
        }
        if (cropWidth < 1 || cropHeight < 1) {
            return null;
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    /** The part of the image inside the crop window; null with no image or no valid window. */
    public Bitmap getCroppedImage() {
        // The window here is always the centred one from cropRect, since this view takes no
        // touches; in the library the user can move and resize it before cropping.
        Rect rect = cropRect();
        if (rect == null) {
            return null;
        }
        return Bitmap.createBitmap(this.bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = cropRect();
        if (rect == null) {
            return;
        }
        RectF image = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        RectF window = new RectF(rect);
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(window);
        image.offset(getPaddingLeft(), getPaddingTop());
        window.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, window.top, this.shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, this.shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, this.shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, this.shadePaint);
        canvas.drawRect(window, this.framePaint);
    }
}
