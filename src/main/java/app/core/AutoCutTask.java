/*
 * Clears a touched colour region to transparent on a background thread, then hands the picture
 * back to the view. onPreExecute runs on the main thread and takes from CutImageView everything
 * the worker needs: the target, the threshold, and either a copy of the current bitmap or the base
 * bitmap plus the earlier history to replay. doInBackground builds the bitmap and runs
 * clearRegion. onPostExecute shows the result, records or replaces the history entry, and then
 * resets taskRunning and the dialog. CutImageView.apply calls the same clearRegion when it replays
 * history, so a replayed auto cut follows the same fill rules as the live one.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayList;

import black.orange.passport.size.photo.maker.corner.R;

/**
 * The auto cut: clears the region connected to the view's {@link CutImageView#autoTarget} whose
 * colour lies within the view's threshold of the touched colour. Pixels that are already clear
 * let the region pass. Run again at the same spot (a new threshold) it takes the place of that
 * auto cut instead of adding to it. {@link CutImageView#taskRunning} is set by the caller and
 * cleared here when done; the view's progressDialog shows meanwhile.
 */
public class AutoCutTask extends AsyncTask<Void, Void, Bitmap> {
    private final CutImageView view;
    /**
     * The colour sampled at the touched pixel before the cut. It is compared against every visited
     * pixel and stored in the recorded Action.
     */
    private final int color;
    private Point target;
    private int threshold;
    /**
     * True only when the latest applied action is an auto cut at the same x, y and colour. It
     * stays false when currentIndex is -1.
     */
    private boolean replace;
    /**
     * The starting picture when not replacing. It is a copy, so the worker never writes to the
     * bitmap being displayed.
     */
    private Bitmap start;
    private Bitmap base;
    /**
     * Actions 0 to currentIndex - 1, copied on the main thread so the worker never iterates the
     * live list.
     */
    private ArrayList<CutImageView.Action> before;
    private CutImageView.Action action;

    public AutoCutTask(CutImageView view, int color) {
        this.view = view;
        this.color = color;
    }

    @Override
    protected void onPreExecute() {
        // Read here on the main thread and kept in fields, so later changes to the view do not
        // reach the worker.
        target = view.autoTarget;
        threshold = view.getThreshold();
        int i = view.currentIndex;
        if (i >= 0) {
            CutImageView.Action last = view.actionHistory.get(i);
            replace = last.mode == CutImageView.MODE_AUTO && last.x == target.x && last.y == target.y && last.color == color;
        }
        if (replace) {
            // Replay the history before that auto cut, off the main thread.
            base = view.baseBitmap;
            // Excludes index i itself, so the rebuilt picture lacks the auto cut being replaced.
            before = new ArrayList<>(view.actionHistory.subList(0, i));
        } else {
            // Copied so the worker's edits stay off the shown bitmap until onPostExecute swaps the
            // result in.
            start = view.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true);
        }
        Context context = view.getContext();
        // The dialog is stored on the view so onPostExecute can dismiss it. setCancelable(false)
        // keeps a back press from closing it early.
        view.progressDialog = ProgressDialog.show(context, "", context.getString(R.string.processing_image), true);
        view.progressDialog.setCancelable(false);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap bitmap = start;
        if (replace) {
            // Rebuilds the picture as it stood before the replaced auto cut: a fresh copy of base
            // with every earlier action applied in order.
            bitmap = base.copy(Bitmap.Config.ARGB_8888, true);
            for (CutImageView.Action a : before) {
                CutImageView.apply(bitmap, base, a);
            }
        }
        // Lets the cleared pixels show as transparent instead of being treated as opaque.
        bitmap.setHasAlpha(true);
        // Built even when nothing changes, but recorded only if a bitmap is returned.
        action = new CutImageView.Action(CutImageView.MODE_AUTO, null, 0, false, target.x, target.y, color, threshold);
        boolean changed = clearRegion(bitmap, target.x, target.y, color, threshold);
        // A replace always returns its bitmap, because the rebuilt picture already drops the old
        // cut even if the new fill changes nothing. Otherwise null means no change.
        return changed || replace ? bitmap : null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // On null nothing is shown or recorded, but the flag and the dialog are still reset below.
        if (result != null) {
            view.showResult(result);
            if (replace) {
                view.replaceCurrentAction(action);
            } else {
                view.addAction(action);
            }
        }
        // Always reset, so the next auto touch in CutImageView can start a new task.
        view.taskRunning = false;
        view.progressDialog.dismiss();
    }

    /** True when c lies within threshold of color (distance in RGB). */
    private static boolean isNear(int c, int color, int threshold) {
        int dr = Color.red(c) - Color.red(color);
        int dg = Color.green(c) - Color.green(color);
        int db = Color.blue(c) - Color.blue(color);
        // Compares squared distances, so no square root is needed, and alpha is ignored. Example:
        // threshold 30 and channel differences (10, 20, 20) give 100 + 400 + 400 = 900 <= 900, so
        // the colour is near.
        return dr * dr + dg * dg + db * db <= threshold * threshold;
    }

    /**
     * Clears (to transparent) the 4-connected region from (x, y) of pixels within threshold of
     * color; clear pixels belong to the region too. Returns whether any pixel changed.
     */
    public static boolean clearRegion(Bitmap bitmap, int x, int y, int color, int threshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A fully transparent touched colour returns false without filling.
        if (Color.alpha(color) == 0) {
            return false;
        }
        // Works on an int array of all pixels and writes back once at the end. w * h must fit in
        // an int.
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] seen = new boolean[w * h];
        // An explicit stack of row-major indices avoids recursion on large regions. Each index is
        // pushed at most once, so w * h slots always suffice.
        int[] stack = new int[w * h];
        int top = 0;
        // Row-major index. The caller must pass 0 <= x < w and 0 <= y < h, or this read goes out
        // of bounds or lands on the wrong pixel.
        int first = y * w + x;
        if (!inRegion(px[first], color, threshold)) {
            return false;
        }
        boolean changed = false;
        seen[first] = true;
        stack[top++] = first;
        while (top > 0) {
            int i = stack[--top];
            // Only pixels that were not already clear count as a change, so a region made only of
            // clear pixels returns false.
            if (Color.alpha(px[i]) != 0) {
                px[i] = 0;
                changed = true;
            }
            // Example: with w = 100, i = 250 gives cx = 50 and cy = 2. The edge checks below stop
            // i - 1 and i + 1 from wrapping onto a neighbouring row.
            int cx = i % w;
            int cy = i / w;
            if (cx > 0) {
                top = push(px, seen, stack, top, i - 1, color, threshold);
            }
            if (cx < w - 1) {
                top = push(px, seen, stack, top, i + 1, color, threshold);
            }
            if (cy > 0) {
                top = push(px, seen, stack, top, i - w, color, threshold);
            }
            if (cy < h - 1) {
                top = push(px, seen, stack, top, i + w, color, threshold);
            }
        }
        // Skips the write-back when the fill only passed through clear pixels.
        if (changed) {
            bitmap.setPixels(px, 0, w, 0, 0, w, h);
        }
        return changed;
    }

    private static boolean inRegion(int c, int color, int threshold) {
        // Alpha 0 decides first, whatever RGB the clear pixel still stores.
        return Color.alpha(c) == 0 || isNear(c, color, threshold);
    }

    private static int push(int[] px, boolean[] seen, int[] stack, int top, int i, int color, int threshold) {
        // Marks a pixel when it is pushed rather than when it is popped, so a pixel reached from
        // several neighbours is queued only once.
        if (!seen[i] && inRegion(px[i], color, threshold)) {
            seen[i] = true;
            stack[top++] = i;
        }
        return top;
    }
}
