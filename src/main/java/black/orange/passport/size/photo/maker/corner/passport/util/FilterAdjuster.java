/*
 * Wraps one GPUImage filter. The constructor picks an Adjuster by the filter's runtime class, and
 * its adjust maps a 0-100 slider value linearly onto that filter's setter through range.
 * createFilterForType makes the filter for a FilterType, which can then be given to a
 * FilterAdjuster.
 */
package black.orange.passport.size.photo.maker.corner.passport.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Maps the edit slider (0-100) onto a filter's own range, 50 being the value that leaves the
 * image unchanged.
 */
public class FilterAdjuster {
    /** Sets the filter from a slider position; null for a filter with nothing to adjust. */
    public final Adjuster adjuster;

    public abstract static class Adjuster {
        /** percent: the slider's 0-100. */
        public abstract void adjust(int percent);

        /** percent 0 -> start, 50 -> the middle, 100 -> end. */
        protected static float range(int percent, float start, float end) {
            // Linear with no clamping: 25 on 0..2 gives 0 + 2 * 25 / 100 = 0.5, and a value
            // outside 0-100 lands outside start..end.
            return start + (end - start) * percent / 100f;
        }
    }

    public FilterAdjuster(final GPUImageFilter filter) {
        if (filter instanceof GPUImageContrastFilter) {
            // Contrast runs 0..2, so 50 gives 1.0.
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageContrastFilter) filter).setContrast(range(percent, 0f, 2f));
                }
            };
        } else if (filter instanceof GPUImageBrightnessFilter) {
            // Brightness runs -0.5..0.5, so 50 gives 0 and 100 gives 0.5.
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageBrightnessFilter) filter).setBrightness(range(percent, -0.5f, 0.5f));
                }
            };
        } else if (filter instanceof GPUImageSharpenFilter) {
            // Sharpness runs -2..2, so 50 gives 0 and 0 gives -2.
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageSharpenFilter) filter).setSharpness(range(percent, -2f, 2f));
                }
            };
        } else if (filter instanceof GPUImageSaturationFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageSaturationFilter) filter).setSaturation(range(percent, 0f, 2f));
                }
            };
        } else if (filter instanceof GPUImageExposureFilter) {
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageExposureFilter) filter).setExposure(range(percent, -2f, 2f));
                }
            };
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            // Temperature runs 2000..8000, so 50 gives 5000 and each slider step moves it by 60.
            adjuster = new Adjuster() {
                public void adjust(int percent) {
                    ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percent, 2000f, 8000f));
                }
            };
        } else {
            // Any other filter class, a plain GPUImageFilter included, leaves adjuster null.
            adjuster = null;
        }
    }

    /** A new filter for an edit adjustment, at its unchanged setting. */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        // A null type makes the switch throw NullPointerException. A FilterType constant with no
        // case here reaches default and throws IllegalArgumentException.
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter();
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case SATURATION:
                return new GPUImageSaturationFilter();
            case EXPOSURE:
                return new GPUImageExposureFilter();
            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter();
            default:
                throw new IllegalArgumentException("Unknown filter type " + type);
        }
    }
}
