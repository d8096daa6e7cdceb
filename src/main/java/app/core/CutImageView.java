/*
 * Holds the editable picture, turns touches into erase, restore, lasso and auto-cut actions, and
 * keeps a history of them. onTouchEvent maps the finger, lifted by the offset, into bitmap pixels.
 * Erase and restore paint live onto current, while lasso collects a preview; on ACTION_UP,
 * finishStroke builds an Action and records it with addAction. An auto cut instead starts an
 * AutoCutTask, which reports back through showResult and addAction or replaceCurrentAction.
 * redrawHistory rebuilds current from baseBitmap through the static apply, which shares drawDab,
 * drawSegment and pathOf with the live drawing so that a replay matches the strokes.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import app.tools.RedoUndoCallback;

/**
 * The picture being cut. It draws on its own mutable copy of the bitmap it is given; the first
 * bitmap it gets is kept as {@link #baseBitmap}, from which restore paints and undo/redo replay.
 * <p>
 * Modes: 0 zoom (touches pass to the parent), 1 erase, 2 auto, 3 lasso, 4 restore. Every tool
 * acts at the finger point moved up by {@link #getOffset()} screen pixels; brush radius and
 * offset are screen pixels, kept steady when the parent is zoomed by {@link #updateScale(float)}.
 */
public class CutImageView extends ImageView {
    public static final int MODE_ZOOM = 0;
    public static final int MODE_ERASE = 1;
    public static final int MODE_AUTO = 2;
    public static final int MODE_LASSO = 3;
    public static final int MODE_RESTORE = 4;

    /** The colour the last auto touch picked (the colour at {@link #autoTarget} before the cut). */
    public static int autoParameter;

    /** One recorded action; points are in bitmap pixels. */
    public static final class Action {
        public final int mode;
        /** x0, y0, x1, y1, ... of a stroke or lasso. */
        public final float[] points;
        /** Brush diameter of an erase or restore stroke. */
        public final float width;
        /** Lasso: clear inside (true) or outside (false). */
        public final boolean inside;
        /** Auto: touched pixel, touched colour, threshold. */
        public final int x, y, color, threshold;

        /**
         * Fields that a mode does not use are passed as 0, false or null. Strokes leave the auto
         * fields at 0, and auto cuts pass null points and width 0.
         */
        public Action(int mode, float[] points, float width, boolean inside, int x, int y, int color, int threshold) {
            this.mode = mode;
            this.points = points;
            this.width = width;
            this.inside = inside;
            this.x = x;
            this.y = y;
            this.color = color;
            this.threshold = threshold;
        }
    }

    /** The original picture; restore paints from it and the history replays onto it. */
    public Bitmap baseBitmap;
    /** Paths of the recorded actions (empty for auto), parallel to {@link #actionHistory}. */
    public ArrayList<Path> pathHistory = new ArrayList<>();
    /**
     * Entries past currentIndex are undone actions kept for redo. addAction drops them.
     */
    public ArrayList<Action> actionHistory = new ArrayList<>();
    /** Index of the last applied action; -1 when none is applied. */
    public int currentIndex = -1;
    /** True while a stroke is being drawn; clearing it drops that stroke from the history. */
    public boolean pendingUpdate;
    public RedoUndoCallback undoRedoListener;
    public EditActionListener actionListener;
    /** Where the last auto touch was, in bitmap pixels; null before any. */
    public Point autoTarget;
    /**
     * Set in finishStroke before an AutoCutTask starts and reset by the task. While it is true,
     * auto touches are refused.
     */
    public boolean taskRunning;
    /** Shown while an {@link AutoCutTask} runs. */
    public ProgressDialog progressDialog;

    /**
     * The shown bitmap that strokes draw on. redrawHistory and showResult replace it with another
     * object, so an outside reference to it can go stale.
     */
    private Bitmap current;
    private int mode = MODE_ZOOM;
    /**
     * Screen pixels that the tool point sits above the finger.
     */
    private int offset = 0;
    /**
     * Brush radius in screen pixels.
     */
    private int radius = 20;
    /**
     * RGB distance handed to each AutoCutTask.
     */
    private int threshold = 30;
    private boolean insideCut;
    private boolean drawingEnabled = true;
    private boolean active;
    /**
     * The parent's zoom. Screen sizes are divided by it to get view sizes.
     */
    private float scale = 1f;

    /**
     * Bitmap-space x, y pairs of the stroke in progress, turned into Action.points by
     * finishStroke.
     */
    private final ArrayList<Float> stroke = new ArrayList<>();
    /**
     * The last point added. It is used to skip repeated points and as the start of the next
     * segment.
     */
    private float lastBx, lastBy;
    /**
     * View coordinates of the drawn tool point and of the real finger, kept for onDraw.
     */
    private float pointerX, pointerY, fingerX, fingerY;
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The lasso outline in bitmap pixels. onDraw maps it into view coordinates.
     */
    private final Path lassoPreview = new Path();

    public CutImageView(Context context) {
        super(context);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.RED);
    }

    /** Shows a mutable copy of the bitmap; the first bitmap given becomes {@link #baseBitmap}. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only the first bitmap becomes the base. Later calls change what is shown, but not what
        // restore and replay start from.
        if (baseBitmap == null) {
            baseBitmap = copyOf(bm);
        }
        current = copyOf(bm);
        super.setImageBitmap(current);
    }

    private static Bitmap copyOf(Bitmap bm) {
        // A mutable ARGB_8888 copy, so Canvas and setPixels can write to it.
        Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        return copy;
    }

    public void setMODE(int mode) {
        // With pendingUpdate false, later ACTION_MOVE and ACTION_UP events skip the stroke in
        // progress, so nothing from it is recorded.
        this.mode = mode;
        active = false;
        pendingUpdate = false;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    /** False ignores touches, so they reach the parent (the zoom tool's listener). */
    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        // Hides the tool pointer, since no stroke can follow while touches are ignored.
        if (!enabled) {
            active = false;
            invalidate();
        }
    }

    /** Whether the tool pointer is shown; a touch in a drawing mode shows it. */
    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    /** Takes the parent's zoom so that brush size and offset stay the same on screen. */
    public void updateScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setUndoRedoListener(RedoUndoCallback listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(EditActionListener listener) {
        actionListener = listener;
    }

    /** A copy of the cut picture. */
    public Bitmap getFinalBitmap() {
        return current.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The bitmap the view draws on (not a copy). */
    public Bitmap getCurrentBitmap() {
        return current;
    }

    /** Puts back {@link #baseBitmap} and replays actions 0..{@link #currentIndex} onto it. */
    public void redrawHistory() {
        // A fresh copy keeps baseBitmap itself untouched. With currentIndex -1, only the base
        // picture remains.
        current = copyOf(baseBitmap);
        for (int i = 0; i <= currentIndex; i++) {
            apply(current, baseBitmap, actionHistory.get(i));
        }
        super.setImageBitmap(current);
    }

    /** Applies one action to target; restore paints from base. */
    public static void apply(Bitmap target, Bitmap base, Action action) {
        // An auto cut replays as the same flood fill, using its recorded colour and threshold on
        // the picture rebuilt so far.
        if (action.mode == MODE_AUTO) {
            AutoCutTask.clearRegion(target, action.x, action.y, action.color, action.threshold);
            return;
        }
        Canvas canvas = new Canvas(target);
        if (action.mode == MODE_LASSO) {
            Path path = pathOf(action.points, true);
            // WINDING clears the area inside the closed outline. INVERSE_WINDING clears everything
            // outside it.
            path.setFillType(action.inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // CLEAR makes the covered pixels fully transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, paint);
            return;
        }
        float[] p = action.points;
        // Each point after the first is joined to the one before it, and an odd trailing value is
        // ignored. Example: points {0,0, 10,0, 10,10} give a dab at (0,0), then the lines
        // (0,0)-(10,0) and (10,0)-(10,10).
        for (int i = 0; i + 1 < p.length; i += 2) {
            if (i == 0) {
                drawDab(canvas, base, action.mode, action.width, p[0], p[1]);
            } else {
                drawSegment(canvas, base, action.mode, action.width, p[i - 2], p[i - 1], p[i], p[i + 1]);
            }
        }
    }

    private static Paint brushPaint(Bitmap base, int mode, float width, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == MODE_RESTORE) {
            // Restore copies base pixels at the same positions, and CLAMP extends base's edge
            // pixels beyond its bounds. SRC replaces the target pixel, alpha included, so cleared
            // areas come back.
            paint.setShader(new BitmapShader(base, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // Erase clears whatever the brush covers.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    private static void drawDab(Canvas canvas, Bitmap base, int mode, float width, float x, float y) {
        // The dab paints the first point, which a stroke that never moves would otherwise leave
        // untouched.
        canvas.drawCircle(x, y, width / 2f, brushPaint(base, mode, width, Paint.Style.FILL));
    }

    private static void drawSegment(Canvas canvas, Bitmap base, int mode, float width, float x0, float y0, float x1, float y1) {
        canvas.drawLine(x0, y0, x1, y1, brushPaint(base, mode, width, Paint.Style.STROKE));
    }

    private static Path pathOf(float[] p, boolean close) {
        Path path = new Path();
        for (int i = 0; i + 1 < p.length; i += 2) {
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[i], p[i + 1]);
            }
        }
        // Only a lasso is closed. A stroke's path stays open.
        if (close && p.length >= 2) {
            path.close();
        }
        return path;
    }

    /** Records a finished action: drops what lay beyond currentIndex, then tells the listeners. */
    public void addAction(Action action) {
        // Example: with five actions and currentIndex 2 after two undos, both lists shrink to
        // three entries before the new one is added, so those two redo steps are lost.
        while (actionHistory.size() > currentIndex + 1) {
            actionHistory.remove(actionHistory.size() - 1);
        }
        while (pathHistory.size() > currentIndex + 1) {
            pathHistory.remove(pathHistory.size() - 1);
        }
        actionHistory.add(action);
        // An auto cut has null points and gets an empty Path, which keeps pathHistory as long as
        // actionHistory.
        pathHistory.add(action.points == null ? new Path() : pathOf(action.points, action.mode == MODE_LASSO));
        currentIndex = actionHistory.size() - 1;
        actionDone(action.mode);
    }

    /** Puts action in place of the one at currentIndex (an auto cut run again with a new threshold). */
    public void replaceCurrentAction(Action action) {
        // Expects currentIndex >= 0, which AutoCutTask checks before it sets replace.
        actionHistory.set(currentIndex, action);
        pathHistory.set(currentIndex, new Path());
        actionDone(action.mode);
    }

    private void actionDone(int mode) {
        if (undoRedoListener != null) {
            // Example: after addAction makes three actions, the undo button gets (true, 3) and the
            // redo button gets (false, 0).
            undoRedoListener.updateUndoButton(true, currentIndex + 1);
            undoRedoListener.updateRedoButton(false, actionHistory.size() - (currentIndex + 1));
        }
        if (actionListener != null) {
            actionListener.onAction(mode);
        }
    }

    /** Shows result as the current picture (the auto cut's result). */
    public void showResult(Bitmap result) {
        // Takes the result without copying it. It becomes the bitmap that later strokes draw on.
        current = result;
        super.setImageBitmap(current);
        invalidate();
    }

    /** Maps a point of this view to bitmap pixels. */
    private float[] toBitmap(float x, float y) {
        // Padding is removed first because the image matrix works in the content area. If the
        // matrix cannot be inverted, the point comes back only shifted by the padding.
        float[] p = {x - getPaddingLeft(), y - getPaddingTop()};
        Matrix inverse = new Matrix();
        if (getImageMatrix().invert(inverse)) {
            inverse.mapPoints(p);
        }
        return p;
    }

    /** Bitmap pixels per view pixel. */
    private float bitmapPerView() {
        float[] v = new float[9];
        getImageMatrix().getValues(v);
        // Reads only the x scale, so this assumes equal x and y scale with no rotation. Example:
        // an image drawn at 2x gives 0.5 bitmap pixels per view pixel.
        return 1f / v[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle the whole gesture.
        if (!drawingEnabled || mode == MODE_ZOOM) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        pointerX = fingerX;
        // The offset is in screen pixels, and dividing by the parent's zoom turns it into view
        // pixels. Example: offset 100 at zoom 2 lifts the point 50 view pixels, which is still 100
        // on screen.
        pointerY = fingerY - offset / scale;
        float[] b = toBitmap(pointerX, pointerY);
        // Brush diameter in bitmap pixels. Example: radius 20, zoom 2 and 2 bitmap pixels per view
        // pixel give 2 * 20 / 2 * 2 = 40.
        float width = 2f * radius / scale * bitmapPerView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing ACTION_DOWN while a task runs means the rest of that gesture is not
                // delivered here.
                if (mode == MODE_AUTO && taskRunning) {
                    return false;
                }
                active = true;
                pendingUpdate = true;
                stroke.clear();
                stroke.add(b[0]);
                stroke.add(b[1]);
                lastBx = b[0];
                lastBy = b[1];
                lassoPreview.reset();
                lassoPreview.moveTo(b[0], b[1]);
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    // Paints the first dab immediately, so a tap erases or restores even without
                    // movement.
                    drawDab(new Canvas(current), baseBitmap, mode, width, b[0], b[1]);
                }
                if (actionListener != null) {
                    actionListener.onSeekVisibility(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pendingUpdate) {
                    break;
                }
                if (mode == MODE_ERASE || mode == MODE_RESTORE || mode == MODE_LASSO) {
                    // Historical samples come first, then the current point at index
                    // getHistorySize(). Quick moves are therefore drawn as connected segments in
                    // order.
                    for (int h = 0; h <= event.getHistorySize(); h++) {
                        float[] q = h < event.getHistorySize()
                                ? toBitmap(event.getHistoricalX(h), event.getHistoricalY(h) - offset / scale) : b;
                        // Skips zero-length moves, so the stroke holds no repeated points.
                        if (q[0] == lastBx && q[1] == lastBy) {
                            continue;
                        }
                        if (mode != MODE_LASSO) {
                            drawSegment(new Canvas(current), baseBitmap, mode, width, lastBx, lastBy, q[0], q[1]);
                        }
                        lassoPreview.lineTo(q[0], q[1]);
                        stroke.add(q[0]);
                        stroke.add(q[1]);
                        lastBx = q[0];
                        lastBy = q[1];
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (actionListener != null) {
                    actionListener.onSeekVisibility(1);
                }
                if (pendingUpdate) {
                    pendingUpdate = false;
                    // The up point b is not appended to the stroke. Only an auto cut uses it, as
                    // the touched pixel.
                    finishStroke(b, width);
                }
                lassoPreview.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (actionListener != null) {
                    actionListener.onSeekVisibility(1);
                }
                if (pendingUpdate) {
                    pendingUpdate = false;
                    // A cancelled stroke is already painted onto current, and rebuilding from the
                    // history removes it.
                    redrawHistory();
                }
                lassoPreview.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void finishStroke(float[] b, float width) {
        // Unboxes the Float list into the array stored in the Action.
        float[] points = new float[stroke.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = stroke.get(i);
        }
        if (mode == MODE_ERASE || mode == MODE_RESTORE) {
            // Erase and restore were painted live during the gesture, so they are only recorded
            // here.
            addAction(new Action(mode, points, width, false, 0, 0, 0, 0));
        } else if (mode == MODE_LASSO) {
            // A lasso needs an area: at least three points.
            if (points.length >= 6) {
                Action action = new Action(MODE_LASSO, points, 0, insideCut, 0, 0, 0, 0);
                // A lasso is painted only now, once its outline is complete.
                apply(current, baseBitmap, action);
                addAction(action);
            }
        } else if (mode == MODE_AUTO) {
            // Rounds to the nearest pixel and checks bounds, since the pointer can lie off the
            // image.
            int x = Math.round(b[0]);
            int y = Math.round(b[1]);
            if (x >= 0 && y >= 0 && x < current.getWidth() && y < current.getHeight() && !taskRunning) {
                autoTarget = new Point(x, y);
                // Sampled from current, so it is the colour as the picture now looks, earlier cuts
                // included.
                autoParameter = current.getPixel(x, y);
                taskRunning = true;
                // The task reads autoTarget and the threshold from this view in its onPreExecute.
                new AutoCutTask(this, autoParameter).execute(new Void[0]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cursor and lasso preview are drawn only while a drawing touch is active.
        if (!active) {
            return;
        }
        // Sizes are divided by scale, so lines and the cursor keep the same size on screen under
        // the parent's zoom.
        cursorPaint.setStrokeWidth(2f / scale);
        if (mode == MODE_LASSO && !lassoPreview.isEmpty()) {
            Path shown = new Path(lassoPreview);
            // The reverse of toBitmap: the image matrix plus padding maps bitmap pixels to view
            // coordinates.
            Matrix m = new Matrix(getImageMatrix());
            m.postTranslate(getPaddingLeft(), getPaddingTop());
            shown.transform(m);
            canvas.drawPath(shown, cursorPaint);
        }
        if (mode == MODE_ERASE || mode == MODE_RESTORE) {
            canvas.drawCircle(pointerX, pointerY, radius / scale, cursorPaint);
        } else {
            float arm = 12f / scale;
            canvas.drawLine(pointerX - arm, pointerY, pointerX + arm, pointerY, cursorPaint);
            canvas.drawLine(pointerX, pointerY - arm, pointerX, pointerY + arm, cursorPaint);
        }
        // Marks the real finger when the tool point is drawn away from it.
        if (offset != 0) {
            canvas.drawCircle(fingerX, fingerY, 4f / scale, cursorPaint);
        }
    }
}
