// Stand-in for GPUImage's brightness filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Adds brightness (-1..1, 0 = no change) to each channel. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private volatile float brightness = 0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void filterColor(float[] rgb) {
        for (int c = 0; c < 3; c++) {
            rgb[c] += this.brightness;
        }
    }
}
