// Stand-in for the image loader library (Glide): the base of request options.
package c.c.a.q;

import c.c.a.m.w.c.BitmapTransformation;
import c.c.a.m.w.c.l;

/** Options of a load: how to downsample while decoding and how to transform the result. */
public class a_2 implements Cloneable {
    /** Flag set in {@link #b} once a transformation has been chosen. */
    public static final int TRANSFORMATION = 2048;

    /** Which options have been set, as flags. */
    public int b;
    /** Whether a transformation may still be picked from the target view's scale type. */
    public boolean o = true;
    /** Whether the chosen transformation only scales. */
    public boolean z;
    public l downsample;
    public BitmapTransformation transformation;

    /** Whether flag is set in flags. */
    public static boolean b(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy of these options that can be changed on its own. */
    public a_2 clone_2() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Downsamples with strategy and applies transformation to the decoded image. */
    public a_2 a(l strategy, BitmapTransformation transformation) {
        this.downsample = strategy;
        this.transformation = transformation;
        this.b |= TRANSFORMATION;
        return this;
    }
}
