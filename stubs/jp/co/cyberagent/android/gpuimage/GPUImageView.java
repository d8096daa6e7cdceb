// Stand-in for GPUImage's GPUImageView: shows an image through a filter. OpenGL can't run here,
// so the filtered image is computed on the CPU and shown in a plain image view.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {
    private final GPUImage gpuImage = new GPUImage();
    /** The surface the filtered image is shown on. */
    public final RenderView b;
    private float ratio = 0f;

    /** Shows the filtered image; {@link #requestRender()} draws it again. */
    public class RenderView extends ImageView {
        RenderView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
        }

        public void requestRender() {
            setImageBitmap(GPUImageView.this.gpuImage.getBitmapWithFilterApplied());
        }
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.b = new RenderView(context);
        addView(this.b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GPUImage getGPUImage() {
        return this.gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        this.gpuImage.setImage(bitmap);
        this.b.requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.gpuImage.setFilter(filter);
        this.b.requestRender();
    }

    /** Width over height; while the height isn't fixed, the view keeps this shape. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    /** The image with the current filter applied. */
    public Bitmap capture() throws InterruptedException {
        return this.gpuImage.getBitmapWithFilterApplied();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.ratio > 0f && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / this.ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
