/*
 * Robolectric tests for the photo edit screen. They check how each filter tool previews, applies
 * or discards its change, how the result is trimmed to its content, and the Remove Background
 * round trip. Photos are handed over through static fields: the test puts the input in
 * Activity_PhotoCrop.resultBitmap before building the screen and reads the result back from
 * Activity_PhotoEdit.editedBitmap. The helpers here are static and shared with other test classes.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoEdit;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    /**
     * The two colours mirror each other in red and blue, with green fixed at 100. Each filter's
     * effect can then be read as a move away from 180 or 60.
     */
    static final int ORANGE = Color.rgb(180, 100, 60), BLUE = Color.rgb(60, 100, 180);

    /** A 24x24 photo: orange left half, blue right half, inside a 2 px transparent margin. */
    static Activity_PhotoEdit open() {
        Bitmap photo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(2, 2, 22, 22);
        canvas.drawColor(ORANGE);
        // Clips intersect, so the blue fill covers only x 12 to 21. Orange keeps x 2 to 11.
        canvas.clipRect(12, 2, 22, 22);
        canvas.drawColor(BLUE);
        // The photo must be in place before setup(), because the edit screen reads it while it is
        // being created.
        Activity_PhotoCrop.resultBitmap = photo;
        return Robolectric.buildActivity(Activity_PhotoEdit.class).setup().get();
    }

    static Bitmap preview(Activity_PhotoEdit edit) {
        return ((BitmapDrawable) edit.previewImage.getDrawable()).getBitmap();
    }

    static void slide(Activity_PhotoEdit edit, int toolId, int progress) {
        CutBackgroundTest.tap(edit.findViewById(toolId));
        CutBackgroundTest.slide(edit.seekBar, progress);
    }

    static void ok(Activity_PhotoEdit edit) throws Exception {
        CutBackgroundTest.tap(edit.okButton);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog must be captured right after the tap; waitFor then blocks until applying the
        // filter has dismissed it.
        CutBackgroundTest.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void eachToolOpensUnchangedAndChangesThePixelsItsOwnWay() throws Exception {
        Activity_PhotoEdit edit = open();
        int[] tools = {R.id.contrast, R.id.brightness, R.id.sharpness, R.id.saturation, R.id.exposure, R.id.whitebalance};
        int[] names = {R.string.contrast, R.string.brightness, R.string.sharpness, R.string.saturation, R.string.exposure, R.string.white_balance};
        int[][] orange = new int[6][], blue = new int[6][], edge = new int[6][];
        for (int t = 0; t < 6; t++) {
            CutBackgroundTest.tap(edit.findViewById(tools[t]));
            assertEquals(View.VISIBLE, edit.seekBarLayout.getVisibility());
            assertEquals(View.GONE, edit.buttonsLayout.getVisibility());
            assertEquals(edit.getString(names[t]), edit.headerText.getText().toString());
            // A tool opens neutral: the GPU image output still equals the stored bitmap.
            assertTrue(Activity_PhotoEdit.editedBitmap.sameAs(edit.gpuImage.capture()));
            // 70 lies above 50, the value the bar returns to after ok, so every tool pushes in its
            // stronger direction.
            CutBackgroundTest.slide(edit.seekBar, 70);
            Bitmap p = preview(edit);
            // x 4 is inside the orange half and x 19 inside the blue half. x 11 is the last orange
            // column, next to the edge.
            orange[t] = rgb(p.getPixel(4, 10));
            blue[t] = rgb(p.getPixel(19, 10));
            edge[t] = rgb(p.getPixel(11, 10));
            CutBackgroundTest.tap(edit.cancelButton);
            // Cancel puts the stored bitmap back into the preview.
            assertTrue(Activity_PhotoEdit.editedBitmap.sameAs(preview(edit)));
        }
        // contrast: away from mid grey
        assertTrue(orange[0][0] > 180 && orange[0][2] < 60 && blue[0][0] < 60 && blue[0][2] > 180);
        // brightness: every channel up by the same amount
        assertTrue(orange[1][0] - 180 == orange[1][2] - 60 && orange[1][2] > 60);
        // sharpness: flat areas stay, the edge moves away from its neighbours
        assertTrue(orange[2][0] == 180 && blue[2][2] == 180 && edge[2][0] > 180);
        // saturation: further from grey
        assertTrue(orange[3][0] > 180 && orange[3][2] < 60 && blue[3][0] < 60 && blue[3][2] > 180);
        // exposure: every channel times the same factor
        assertEquals(orange[4][1] / 100f, orange[4][2] / 60f, 0.03f);
        assertTrue(orange[4][1] > 100);
        // white balance: warmer, red up and blue down on both halves
        assertTrue(orange[5][0] > 180 && orange[5][2] < 60 && blue[5][0] > 60 && blue[5][2] < 180);
    }

    /** Remove background, and the cut screens return cutOut. */
    static ShadowActivity.IntentForResult cutReturns(Activity_PhotoEdit edit, Bitmap cutOut) {
        CutBackgroundTest.tap(edit.removeBgButton);
        ShadowActivity.IntentForResult cut = shadowOf(edit).getNextStartedActivityForResult();
        Activity_PhotoSmooth.mainBitmap = cutOut;
        // Result data is null because the cut-out comes back only through
        // Activity_PhotoSmooth.mainBitmap.
        shadowOf(edit).receiveResult(cut.intent, Activity.RESULT_OK, null);
        return cut;
    }

    static int[] rgb(int c) {
        return new int[] {Color.red(c), Color.green(c), Color.blue(c)};
    }

    @Test
    public void okBakesTheFilterInCroppedToItsContentAndCancelDropsIt() throws Exception {
        Activity_PhotoEdit edit = open();
        slide(edit, R.id.brightness, 20);
        ok(edit);
        Bitmap baked = Activity_PhotoEdit.editedBitmap;
        // The 24-pixel photo loses its 2-pixel transparent margin on each side, so 24 - 2 - 2 =
        // 20.
        assertEquals(20, baked.getWidth());
        assertEquals(20, baked.getHeight());
        // After trimming, pixel (2,2) is the old (4,4), which is orange. Brightness 20 is below
        // 50, so every channel drops.
        int darker = baked.getPixel(2, 2);
        assertTrue(Color.red(darker) < 180 && Color.green(darker) < 100 && Color.blue(darker) < 60);
        assertTrue(baked.sameAs(preview(edit)));
        // After ok the bar is back at 50, so the next tool starts neutral.
        assertEquals(50, edit.seekBar.getProgress());
        assertEquals(View.VISIBLE, edit.buttonsLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.doneButton.getVisibility());

        slide(edit, R.id.contrast, 100);
        assertFalse(baked.sameAs(preview(edit)));
        CutBackgroundTest.tap(edit.cancelButton);
        assertEquals(50, edit.seekBar.getProgress());
        // Cancel after a new slide keeps the same bitmap object, not a copy.
        assertTrue(baked == Activity_PhotoEdit.editedBitmap && baked.sameAs(preview(edit)));
        assertEquals(View.GONE, edit.seekBarLayout.getVisibility());
    }

    @Test
    public void okOnAFullyTransparentPhotoKeepsIt() throws Exception {
        Activity_PhotoEdit edit = open();
        // A fully transparent image has no content to trim to, so ok must keep it whole.
        Bitmap clear = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cutReturns(edit, clear);
        slide(edit, R.id.exposure, 60);
        ok(edit);
        assertTrue(clear.sameAs(Activity_PhotoEdit.editedBitmap));
    }

    @Test
    public void removeBackgroundOpensCutForItsResultAndDoneOpensBorder() {
        Activity_PhotoEdit edit = open();
        Bitmap cutOut = Bitmap.createBitmap(10, 12, Bitmap.Config.ARGB_8888);
        ShadowActivity.IntentForResult cut = cutReturns(edit, cutOut);
        assertEquals(Activity_PhotoCutBackground.class.getName(), cut.intent.getComponent().getClassName());
        // The result must carry request code 223 for the edit screen to accept the cut-out.
        assertEquals(223, cut.requestCode);
        // The returned bitmap becomes both the stored photo and the preview, with no copy made.
        assertTrue(cutOut == Activity_PhotoEdit.editedBitmap && cutOut == preview(edit));

        CutBackgroundTest.tap(edit.doneButton);
        assertEquals(Activity_PhotoBorder.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
