// Stand-in for GPUImage's sharpen filter, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

/**
 * Sharpens (above 0) or softens (below 0): each pixel moves away from the mean of its four
 * neighbours by sharpness times the difference. 0 leaves the image as it is.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private volatile float sharpness = 0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float s = this.sharpness;
        if (s == 0f) {
            return;
        }
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int n = y * width + x;
                int left = source[y * width + Math.max(0, x - 1)];
                int right = source[y * width + Math.min(width - 1, x + 1)];
                int up = source[Math.max(0, y - 1) * width + x];
                int down = source[Math.min(height - 1, y + 1) * width + x];
                int p = source[n];
                int out = p & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float centre = (p >> shift) & 0xff;
                    float mean = (((left >> shift) & 0xff) + ((right >> shift) & 0xff)
                            + ((up >> shift) & 0xff) + ((down >> shift) & 0xff)) / 4f;
                    out |= channel((centre + s * (centre - mean)) / 255f) << shift;
                }
                pixels[n] = out;
            }
        }
    }
}
