/*
 * Exercises the cut-background screen on a 200 x 200 photo: auto, lasso, erase and restore
 * strokes, undo and redo, zoom, the first-run tutorial, the back question, the background cycle
 * and the hand-off to smooth. Positions are photo fractions u, w. onView and pixel map these
 * through the 42 px border, the view's image matrix and its padding, and inWindow lifts view
 * points to window coordinates. Every gesture is a MotionEvent built here and dispatched at the
 * root view. waitFor lets the screen's background work finish between steps, and a and v hold the
 * screen and cut view from the latest open.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground.outHeight;
import static black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground.outWidth;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.CutImageView;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoEdit;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;
import black.orange.passport.size.photo.maker.corner.passport.util.BitmapUtils;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** The cut-background screen on a red disc over flat blue with a darker blue band at the bottom. */
@RunWith(RobolectricTestRunner.class)
public class CutBackgroundTest {
    static final int BLUE = Color.BLUE, RED = Color.RED;
    /**
     * Both are set by open. v stays null until the screen's import has produced its cut view.
     */
    Activity_PhotoCutBackground a;
    CutImageView v;

    /**
     * The disc's radius of 50 spans the fractions 0.25 to 0.75 on both axes. The darker band
     * covers rows 180 to 199, from w = 0.9 down.
     */
    void open(boolean tutorial, boolean photo) throws Exception {
        Bitmap b = null;
        if (photo) {
            b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(BLUE);
            Paint p = new Paint();
            p.setColor(Color.rgb(0, 0, 215));
            c.drawRect(0, 180, 200, 200, p);
            p.setColor(RED);
            c.drawCircle(100, 100, 50, p);
        }
        // Null when photo is false, which makes the screen's import fail.
        Activity_PhotoEdit.editedBitmap = b;
        if (!tutorial) {
            // Without the stored false flag the screen starts its tutorial. commit writes the flag
            // synchronously, before the activity reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPassportVisaMaker", 0).edit().putBoolean("needForTut", false).commit();
        }
        a = Robolectric.buildActivity(Activity_PhotoCutBackground.class).setup().get();
        // The cut view appears only after the import, so this waits until it exists or until the
        // screen has given up.
        waitFor(() -> a.cutView != null || a.isFinishing());
        v = a.cutView;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 50 ms of main-looper time plus 20 ms of real sleep, about 4 s of
        // wall time at most. Other threads can progress while their posts to the main looper are
        // run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A last idle runs whatever the final round posted before the condition is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** Where the photo point u, w (0..1) lies on the view; the photo sits inside a 42 px transparent border. */
    float[] onView(double u, double w) {
        Bitmap b = v.getCurrentBitmap();
        // The view's bitmap holds the photo plus 42 px on each side, scaled to the bitmap's actual
        // size. The centre u = 0.5 lands at (42 + outWidth / 2) * width / (outWidth + 84) = width
        // / 2.
        float[] q = {(float) ((42 + u * outWidth) * b.getWidth() / (outWidth + 84)), (float) ((42 + w * outHeight) * b.getHeight() / (outHeight + 84))};
        v.getImageMatrix().mapPoints(q);
        // The image matrix yields content coordinates, so the padding is added to get view
        // coordinates.
        return new float[] {q[0] + v.getPaddingLeft(), q[1] + v.getPaddingTop()};
    }

    int pixel(float x, float y) {
        Matrix m = new Matrix();
        v.getImageMatrix().invert(m);
        float[] q = {x - v.getPaddingLeft(), y - v.getPaddingTop()};
        m.mapPoints(q);
        // The inverse path of onView, rounded to the nearest bitmap pixel. It reads the bitmap the
        // view shows now, so every edit is seen.
        return v.getCurrentBitmap().getPixel(Math.round(q[0]), Math.round(q[1]));
    }

    int at(double u, double w) {
        float[] q = onView(u, w);
        return pixel(q[0], q[1]);
    }

    /** A point of the view v in the window's coordinates. */
    static float[] inWindow(View v, float x, float y) {
        float[] p = {x, y};
        // At each level the view's own transform, including scale and translation, is applied
        // first. The point then shifts by the view's position in its parent, less the parent's
        // scroll. The walk stops at the root, whose parent is not a View.
        for (View w = v; w.getParent() instanceof View; w = (View) w.getParent()) {
            w.getMatrix().mapPoints(p);
            p[0] += w.getLeft() - ((View) w.getParent()).getScrollX();
            p[1] += w.getTop() - ((View) w.getParent()).getScrollY();
        }
        return p;
    }

    /** One touch event at the window points x0, y0, x1, y1, ... of the view's window, dispatched through it; then a frame passes. */
    static void touch(View window, int action, float... xy) {
        // One pointer per x, y pair, with ids 0, 1, ... in order. An odd trailing value is
        // ignored.
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < pp.length; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Dispatched at the root so the hierarchy routes it like a real touch. Down time and event
        // time are equal, and pointer actions carry the pointer index in their action bits.
        window.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, pp.length, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        // One frame, 16 ms of main-looper time, for anything the event posts.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** A finger puts the seek bar's thumb at progress and lets go, through the bar's window. */
    static void slide(SeekBar bar, int progress) {
        // The thumb's x for progress p is the left padding plus the track width times p / max. For
        // example, width 500, padding 20 each side and max 200 put progress 190 at 20 + 460 * 0.95
        // = 457.
        float[] p = inWindow(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax(), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_DOWN, p);
        touch(bar, MotionEvent.ACTION_UP, p);
        assertEquals(progress, bar.getProgress());
    }

    /** A finger taps the middle of the view through its window, once a scroll has brought it into sight. */
    static void tap(View v) {
        // immediate is true, so a scrolling parent jumps instead of animating. The idle then
        // settles the layout before positions are read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        float[] p = inWindow(v, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_DOWN, p);
        touch(v, MotionEvent.ACTION_UP, p);
        // A list shows the row pressed for a moment before it clicks it.
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
    }

    /** Where the finger goes on the window for the tool to reach the photo point u, w: the offset below it. */
    float[] finger(double u, double w) {
        float[] q = onView(u, w);
        q = inWindow(v, q[0], q[1]);
        // getOffset is added to y, so the finger sits that far below the tool's point.
        q[1] += v.getOffset();
        return q;
    }

    /** A stroke whose tool point runs through the photo points u0, w0, u1, w1, ...; the photo stays under the finger. */
    void stroke(double... uw) throws Exception {
        float[] f = null;
        for (int i = 0; i < uw.length; i += 2) {
            f = finger(uw[i], uw[i + 1]);
            // Actions 0, 2 and 1 are down, move and up.
            touch(v, i == 0 ? 0 : 2, f);
            // The finger position for the same photo point must be unchanged after each event,
            // showing the stroke neither panned nor zoomed the photo.
            assertArrayEquals(f, finger(uw[i], uw[i + 1]), 0.5f);
        }
        touch(v, 1, f);
        // An edit finishes in a task, so this waits for it before any pixel is read.
        waitFor(() -> !v.taskRunning);
    }

    void click(int id) {
        tap(a.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    void history(int id, int index) throws Exception {
        click(id);
        // -1 means no history entry is applied. The latest dialog must also be hidden again before
        // the check passes.
        waitFor(() -> v.currentIndex == index && !ShadowDialog.getLatestDialog().isShowing());
    }

    String counts() {
        // Undo and redo counts as displayed: for example, 2/0 after two actions with nothing
        // undone.
        return ((TextView) a.findViewById(R.id.txt_undo)).getText() + "/" + ((TextView) a.findViewById(R.id.txt_redo)).getText();
    }

    void answer(int button) {
        // button is one of DialogInterface's BUTTON constants.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eraseClearsAtTheOffsetPointAndRestoreBringsItBack() throws Exception {
        open(false, true);
        click(R.id.rel_down);
        click(R.id.erase_btn_lay1);
        // The offset bar is set to 150 + 40. The stroke clears along w = 0.5 at the tool point,
        // while the spot 40 px below it, toward the finger, keeps its blue.
        slide(a.offsetSeek, 150 + 40);
        stroke(0.1, 0.5, 0.15, 0.5, 0.2, 0.5, 0.25, 0.5);
        float[] q = onView(0.12, 0.5);
        assertEquals(0, Color.alpha(pixel(q[0], q[1])));
        assertEquals(0, Color.alpha(at(0.22, 0.5)));
        assertEquals(BLUE, pixel(q[0], q[1] + 40));
        click(R.id.restore_btn_lay1);
        // Radius 3 restores only a thin line: blue returns on the stroke but not 15 px below it.
        slide(a.radiusSeek, 3);
        stroke(0.12, 0.5, 0.2, 0.5);
        assertEquals(BLUE, pixel(q[0], q[1]));
        assertEquals(BLUE, at(0.16, 0.5));
        assertEquals(0, Color.alpha(pixel(q[0], q[1] + 15)));
        // Each stroke is one history step.
        assertEquals("2/0", counts());
    }

    @Test
    public void autoClearsTheTouchedBackgroundAndAThresholdRunsItAgain() throws Exception {
        open(false, true);
        click(R.id.auto_btn);
        // A touch on the blue near the corner clears the blue background, so a far point of it
        // turns transparent while the disc stays.
        stroke(0.1, 0.1);
        assertEquals(0, Color.alpha(at(0.9, 0.8)));
        SeekBar s = a.thresholdSeek;
        // Threshold 50 also clears the darker band at w = 0.95, while 10 leaves it opaque. Each
        // rerun replaces the auto step instead of adding one, so the counts stay 1/0.
        for (int progress : new int[] {50, 10}) {
            slide(s, progress);
            waitFor(() -> !v.taskRunning);
            assertEquals(progress == 50 ? 0 : 255, Color.alpha(at(0.5, 0.95)));
            assertEquals(RED, at(0.5, 0.5));
            assertEquals("1/0", counts());
        }
    }

    @Test
    public void lassoClearsOutsideOrInside() throws Exception {
        open(false, true);
        click(R.id.lasso_btn_rel);
        click(R.id.outside_cut_lay);
        // An outside cut on the square from 0.2 to 0.8 clears what lies outside it and keeps the
        // inside.
        stroke(0.2, 0.2, 0.8, 0.2, 0.8, 0.8, 0.2, 0.8);
        assertEquals(0, Color.alpha(at(0.1, 0.5)));
        assertEquals(BLUE, at(0.25, 0.25));
        assertEquals(RED, at(0.5, 0.5));
        click(R.id.inside_cut_lay);
        // An inside cut on a small square round the centre clears the disc's middle, while 0.35,
        // still on the disc, stays red.
        stroke(0.45, 0.45, 0.55, 0.45, 0.55, 0.55, 0.45, 0.55);
        assertEquals(0, Color.alpha(at(0.5, 0.5)));
        assertEquals(RED, at(0.5, 0.35));
        assertEquals("2/0", counts());
    }

    @Test
    public void undoAndRedoStepThroughTheHistoryAndANewActionDropsTheRedo() throws Exception {
        open(false, true);
        click(R.id.erase_btn);
        stroke(0.1, 0.3);
        stroke(0.1, 0.6);
        // Undo to index 0 takes back only the second stroke.
        history(R.id.btn_undo, 0);
        assertEquals(BLUE, at(0.1, 0.6));
        assertEquals(0, Color.alpha(at(0.1, 0.3)));
        assertEquals("1/1", counts());
        history(R.id.btn_redo, 1);
        assertEquals(0, Color.alpha(at(0.1, 0.6)));
        assertEquals("2/0", counts());
        assertFalse(a.redoBtn.isEnabled());
        history(R.id.btn_undo, 0);
        // At index -1 both strokes are undone and the undo button is disabled.
        history(R.id.btn_undo, -1);
        assertEquals(BLUE, at(0.1, 0.3));
        assertEquals("0/2", counts());
        assertFalse(a.undoBtn.isEnabled());
        // A new stroke after two undos drops both redo steps.
        stroke(0.9, 0.3);
        assertEquals("1/0", counts());
    }

    /** Two fingers on the screen at (x, y) and (x + from, y); the second moves to (x + to, y) and both lift. */
    static void pinch(View window, float x, float y, float from, float to) {
        touch(window, 0, x, y);
        // The second finger joins with pointer index 1 in the action bits. After the move it lifts
        // first, then the first finger lifts.
        touch(window, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, x, y, x + from, y);
        touch(window, 2, x, y, x + to, y);
        touch(window, MotionEvent.ACTION_POINTER_UP | 1 << 8, x, y, x + to, y);
        touch(window, 1, x, y);
    }

    void pinch(float from, float to) {
        // Point (100, 100) of the main layout in window coordinates is where the first finger
        // goes.
        float[] p = inWindow(a.mainLayout, 100, 100);
        pinch(v, p[0], p[1], from, to);
    }

    @Test
    public void zoomPinchesAndDragsThePhotoAndBrushAndOffsetStaySteadyOnScreen() throws Exception {
        open(false, true);
        click(R.id.zoom_btn);
        // Fingers 50 apart spreading to 100 double the layout's scale.
        pinch(50, 100);
        assertEquals(2f, a.mainLayout.getScaleX(), 0.05f);
        float tx = a.mainLayout.getTranslationX();
        float[] p = inWindow(a.mainLayout, 100, 100);
        // A one-finger drag of five 20 px steps moves the layout 100 px right and edits nothing,
        // so the history stays at -1.
        for (int i = 0; i <= 5; i++) {
            touch(v, i == 0 ? 0 : 2, p[0] + 20 * i, p[1]);
        }
        touch(v, 1, p[0] + 100, p[1]);
        assertEquals(tx + 100, a.mainLayout.getTranslationX(), 1f);
        assertEquals(-1, v.currentIndex);
        click(R.id.erase_btn_lay1);
        slide(a.radiusSeek, 8);
        // finger uses the current zoom and translation, so the tool still reaches the photo point.
        float[] f = finger(0.5, 0.35);
        touch(v, 0, f);
        // The seek bars hide while a finger is down and show again after the lift.
        assertEquals(View.GONE, a.seekContainerLayout.getVisibility());
        touch(v, 1, f);
        assertEquals(View.VISIBLE, a.seekContainerLayout.getVisibility());
        assertEquals(0, Color.alpha(at(0.5, 0.35)));
        // 10 photo px below, with outHeight converting pixels to a fraction, the disc is still
        // red, so the cleared spot does not reach that far.
        assertEquals(RED, at(0.5, 0.35 + 10.0 / outHeight));
    }

    @Test
    public void firstOpeningShowsTheTutorialFromAutoThroughLassoEraseRestoreToZoomAndSkipEndsIt() throws Exception {
        open(true, true);
        // With the flag unset, the screen opens on the up-arrow step.
        assertEquals(View.VISIBLE, a.arrowUpLayout.getVisibility());
        click(R.id.btn_up);
        assertEquals(View.VISIBLE, a.autoLayout.getVisibility());
        click(R.id.auto_btn);
        stroke(0.5, 0.5);
        // Using auto unlocks lasso and locks auto, moving the tutorial on.
        assertTrue(a.lassoBtn.isEnabled());
        assertFalse(a.autoBtn.isEnabled());
        // At each step its highlight layout must show, then its tool button is used for a stroke.
        int[][] steps = {{R.id.rel_lasso, R.id.lasso_btn}, {R.id.rel_color, R.id.erase_btn}, {R.id.rel_bw, R.id.restore_btn}};
        for (int[] step : steps) {
            assertEquals(View.VISIBLE, a.findViewById(step[0]).getVisibility());
            click(step[1]);
            stroke(0.2, 0.2, 0.4, 0.2, 0.4, 0.4);
        }
        assertEquals(View.VISIBLE, a.zoomLayout.getVisibility());
        click(R.id.zoom_btn);
        // A pinch ends the zoom step: the instruction layout shows and the zoom highlight hides.
        pinch(50, 80);
        assertEquals(View.VISIBLE, a.instructionLayout.getVisibility());
        assertEquals(View.GONE, a.zoomLayout.getVisibility());
        // Here the positive answer closes the screen, unlike in backAsksBeforeLeaving. The next
        // opening shows no tutorial, has auto enabled and has the photo untouched.
        a.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        open(true, true);
        assertEquals(View.GONE, a.arrowUpLayout.getVisibility());
        assertTrue(a.autoBtn.isEnabled());
        assertEquals(RED, at(0.5, 0.5));
    }

    @Test
    public void doneHandsTheCutWithATransparentBackgroundToSmooth() throws Exception {
        open(false, true);
        click(R.id.auto_btn);
        stroke(0.1, 0.1);
        click(R.id.done);
        // Two seconds of main-looper time let the hand-off run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Bitmap out = Activity_PhotoCutBackground.croppedBitmap;
        // The output has the photo's own outWidth x outHeight, without the 42 px border.
        assertEquals(outWidth + "x" + outHeight, out.getWidth() + "x" + out.getHeight());
        assertEquals(0, Color.alpha(out.getPixel(outWidth / 10, outHeight / 10)));
        assertEquals(RED, out.getPixel(outWidth / 2, outHeight / 2));
        // At the default threshold the darker band at 95 % of the height stays opaque.
        assertEquals(255, Color.alpha(out.getPixel(outWidth / 2, outHeight * 95 / 100)));
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Activity_PhotoSmooth.class.getName(), next.intent.getComponent().getClassName());
        // Smooth is started for a result with code 224. A result of -1, RESULT_OK, finishes this
        // screen.
        assertEquals(224, next.requestCode);
        shadowOf(a).receiveResult(next.intent, -1, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMissingPhotoClosesTheScreenWithAnError() throws Exception {
        // With no photo, the import fails, so the screen toasts and closes.
        open(false, false);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        open(false, true);
        click(R.id.btn_back);
        // Positive stays on the screen; negative leaves it.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.isFinishing());
        click(R.id.btn_back);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void turningTheScreenBeforeTheImportImportsOnlyIntoTheNewScreen() throws Exception {
        Activity_PhotoEdit.editedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Activity_PhotoEdit.editedBitmap.eraseColor(RED);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPassportVisaMaker", 0).edit().putBoolean("needForTut", false).commit();
        // The screen is recreated right after setup, before the import has delivered. The wait is
        // on the new instance.
        org.robolectric.android.controller.ActivityController<Activity_PhotoCutBackground> screen = Robolectric.buildActivity(Activity_PhotoCutBackground.class).setup();
        screen.recreate();
        a = screen.get();
        waitFor(() -> a.cutView != null);
        // Exactly one progress dialog has been shown across both instances.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.ProgressDialog).count());
    }

    @Test
    public void backgroundButtonCyclesTheSixBackgrounds() throws Exception {
        open(false, true);
        // Six backgrounds in cycle order, tbg1 to tbg5 and then tbg. The seventh click wraps back
        // to tbg1.
        for (int res : new int[] {R.drawable.tbg1, R.drawable.tbg2, R.drawable.tbg3, R.drawable.tbg4, R.drawable.tbg5, R.drawable.tbg, R.drawable.tbg1}) {
            click(R.id.btn_bg);
            // The expected image is the drawable scaled to the screen width and available height,
            // compared pixel for pixel with what bgImage shows.
            Bitmap want = BitmapUtils.loadScaledDrawable(a, res, a.screenWidth, a.availableHeight);
            assertTrue(want.sameAs(((BitmapDrawable) a.bgImage.getDrawable()).getBitmap()));
        }
    }
}
