/*
 * createFilterForType turns each constant into its own GPUImage filter.
 */
package black.orange.passport.size.photo.maker.corner.passport.util;

/** The edit screen's adjustments, one filter each. */
public enum FilterType {
    CONTRAST, BRIGHTNESS, SHARPEN, SATURATION, EXPOSURE, WHITE_BALANCE
}
