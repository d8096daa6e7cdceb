// Stand-in for GPUImage's contrast filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Stretches each channel away from (above 1) or towards (below 1) the middle grey. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private volatile float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filterColor(float[] rgb) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (rgb[c] - 0.5f) * this.contrast + 0.5f;
        }
    }
}
