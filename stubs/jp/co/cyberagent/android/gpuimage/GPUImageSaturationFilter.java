// Stand-in for GPUImage's saturation filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Moves each colour from its grey (luminance) by saturation: 0 grey, 1 no change. */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private volatile float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void filterColor(float[] rgb) {
        float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
        for (int c = 0; c < 3; c++) {
            rgb[c] = luminance + (rgb[c] - luminance) * this.saturation;
        }
    }
}
