/*
 * Tracks one gesture from ACTION_DOWN. A second finger landing more than 10 px from the first
 * starts a pinch, which scales the view from its scale at that moment by the ratio of current to
 * starting finger spacing. Otherwise moves of the first finger shift the view's translation. All
 * points are mapped into parent coordinates, since the view's own coordinates move and scale with
 * it.
 */
package black.orange.passport.size.photo.maker.corner.passport.utils;

import android.view.MotionEvent;
import android.view.View;

import app.tools.ZoomCallback;

/**
 * Set on a view as its touch listener: two fingers pinch to scale the view, one finger drags it.
 * Does nothing (and lets the touch pass) while {@link #enabled} is false.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    public boolean enabled = true;
    /** Told when a pinch that changed the scale ends; may be null. */
    public ZoomCallback zoomCallback;

    /**
     * lastX and lastY hold the drag finger's last point in parent coordinates; startSpacing and
     * startScale are fixed when a pinch begins.
     */
    private float lastX, lastY, startSpacing, startScale;
    private boolean pinching, zoomed;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setLast(v, event, 0);
                pinching = false;
                zoomed = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(v, event);
                // The 10 px floor keeps later moves from dividing by a near-zero spacing. Below it
                // no pinch starts, and the first finger keeps dragging.
                if (startSpacing > 10f) {
                    startScale = v.getScaleX();
                    pinching = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    // Example: startScale 1 with spacing 100 at the start and 250 now gives 2.5; a
                    // ratio giving 20 is held to 10.
                    float scale = startScale * spacing(v, event) / startSpacing;
                    scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                    // zoomed is set only when the clamped scale really changes, so a pinch held at
                    // a limit reports nothing.
                    if (scale != v.getScaleX()) {
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                        zoomed = true;
                    }
                } else {
                    float[] p = toParent(v, event.getX(0), event.getY(0));
                    v.setTranslationX(v.getTranslationX() + p[0] - lastX);
                    v.setTranslationY(v.getTranslationY() + p[1] - lastY);
                    // The point as it was before the move: mapping the event again now would
                    // take in the step just made.
                    lastX = p[0];
                    lastY = p[1];
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still counts the finger going up, so 2 means one finger is left;
                // with three or more down, the pinch goes on.
                if (pinching && event.getPointerCount() <= 2) {
                    pinching = false;
                    if (zoomed && zoomCallback != null) {
                        zoomCallback.onZoomed();
                    }
                    zoomed = false;
                }
                // The drag goes on with a finger that stays down.
                setLast(v, event, event.getActionIndex() == 0 ? 1 : 0);
                return true;
            default:
                return true;
        }
    }

    private void setLast(View v, MotionEvent event, int index) {
        float[] p = toParent(v, event.getX(index), event.getY(index));
        lastX = p[0];
        lastY = p[1];
    }

    private static float spacing(View v, MotionEvent event) {
        float[] a = toParent(v, event.getX(0), event.getY(0));
        float[] b = toParent(v, event.getX(1), event.getY(1));
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    /** Maps a point from the view's own coordinates to its parent's, which moving the view leaves steady. */
    private static float[] toParent(View v, float x, float y) {
        float[] p = {x, y};
        // getMatrix holds the view's scale, rotation and translation about its pivot, and adding
        // left and top moves the point from the view's layout box into the parent.
        v.getMatrix().mapPoints(p);
        p[0] += v.getLeft();
        p[1] += v.getTop();
        return p;
    }
}
