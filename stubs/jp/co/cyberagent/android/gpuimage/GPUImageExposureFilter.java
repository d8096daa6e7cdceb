// Stand-in for GPUImage's exposure filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Multiplies each channel by 2 to the power exposure (in stops, 0 = no change). */
public class GPUImageExposureFilter extends GPUImageFilter {
    private volatile float exposure = 0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void filterColor(float[] rgb) {
        float factor = (float) Math.pow(2.0, this.exposure);
        for (int c = 0; c < 3; c++) {
            rgb[c] *= factor;
        }
    }
}
