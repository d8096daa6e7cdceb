// Stand-in for GPUImage's white balance filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/**
 * Shifts the colour temperature: 5000 leaves the image as it is, higher values warm it (more
 * red, less blue), lower values cool it.
 */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private volatile float temperature = 5000f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    protected void filterColor(float[] rgb) {
        float warmth = (this.temperature - 5000f) / 3000f;
        rgb[0] *= 1f + 0.25f * warmth;
        rgb[1] *= 1f + 0.05f * warmth;
        rgb[2] *= 1f - 0.25f * warmth;
    }
}
