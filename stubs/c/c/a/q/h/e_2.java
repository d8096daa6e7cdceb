// Stand-in for the image loader library (Glide): the target that shows a load in an ImageView.
package c.c.a.q.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a loaded image in an ImageView. A view reused for a newer load (a recycled list row)
 * ignores the results of its older loads.
 */
public abstract class e_2 {
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    public final ImageView view;

    public e_2(ImageView view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.view = view;
    }

    /** A load of model starts: the view forgets its previous image. */
    public void begin(Object model) {
        synchronized (CURRENT) {
            CURRENT.put(this.view, new Object[] {model});
        }
        this.view.setImageDrawable(null);
    }

    /** Shows resource when model is still the view's latest load. */
    public void deliver(Object model, Bitmap resource) {
        Object current;
        synchronized (CURRENT) {
            current = CURRENT.get(this.view);
        }
        if (current instanceof Object[] && ((Object[]) current)[0] == model) {
            setResource(resource);
        }
    }

    protected abstract void setResource(Bitmap resource);
}
