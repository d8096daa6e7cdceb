// Stand-in for the image loader library (Glide): the base of request options.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Options of a load: how to downsample while decoding and how to transform the result. */
public class BaseRequestOptions implements Cloneable {
    /** Flag set in {@link #fields} once a transformation has been chosen. */
    public static final int TRANSFORMATION = 2048;

    /** Which options have been set, as flags. */
    public int fields;
    /** Whether a transformation may still be picked from the target view's scale type. */
    public boolean isTransformationAllowed = true;
    /** Whether the chosen transformation only scales. */
    public boolean isScaleOnlyOrNoTransform;
    public DownsampleStrategy downsample;
    public BitmapTransformation transformation;

    /** Whether flag is set in flags. */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy of these options that can be changed on its own. */
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Downsamples with strategy and applies transformation to the decoded image. */
    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, BitmapTransformation transformation) {
        this.downsample = strategy;
        this.transformation = transformation;
        this.fields |= TRANSFORMATION;
        return this;
    }
}
