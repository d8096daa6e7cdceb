/*
 * Robolectric tests for the later steps of the flow: smoothing and background colour, border,
 * single or tiled photo type, paper size, and the print screen that saves and shares a JPEG. Each
 * screen is given its input through the static bitmap fields that the previous screen fills, and
 * its output is read back from the next field or started intent. pickOnWheel drives the colour
 * picker dialog that the smooth and border screens share. Tests that change
 * ConnectivityChecker.folderName or the FileProvider cache put them back or clear them.
 */
package black.orange.passport.size.photo.maker.corner;

import static black.orange.passport.size.photo.maker.corner.CutBackgroundTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.ListView;

import black.orange.passport.size.photo.maker.corner.passport.activity.*;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import com.flask.colorpicker.ColorPickerView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** Smooth -> border -> photo type -> paper size -> print, save and share. */
@RunWith(RobolectricTestRunner.class)
public class SmoothToPrintTest {
    /** A gradient, so that its JPEG is not trivially small. */
    static Bitmap photo(int w, int h) {
        // Red rises and blue falls row by row. For example, with h = 350, row 175 gets red
        // 175*255/350 = 127 and blue 128.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        for (int y = 0; y < h; y++) {
            p.setColor(Color.rgb(y * 255 / h, 90, 255 - y * 255 / h));
            new Canvas(b).drawRect(0, y, w, y + 1, p);
        }
        return b;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        // The search is depth first and can return the root itself. It returns null when no view
        // of that type exists.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Touches the open picker's wheel at its right rim (pure red) and presses the given button. */
    static void pickOnWheel(int button) {
        // The picker dialog must be shown and laid out first, or the wheel's width would be zero.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        CutBackgroundTest.touch(wheel, MotionEvent.ACTION_DOWN, CutBackgroundTest.inWindow(wheel, wheel.getWidth() - 2, wheel.getHeight() / 2f));
        CutBackgroundTest.tap(dialog.getButton(button));
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextScreen(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static void press(int button) {
        CutBackgroundTest.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    static Activity_PrintPhoto printSingle() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_PrintPhoto.class).putExtra("Photo_Type", "single");
        return Robolectric.buildActivity(Activity_PrintPhoto.class, in).setup().get();
    }

    @Test
    public void smoothSwatchAndPickerChangeThePictureAndDoneOpensBorder() throws Exception {
        Bitmap original = photo(272, 350);
        Bitmap cut = Bitmap.createBitmap(272, 350, Bitmap.Config.ARGB_8888);
        // The cut-out keeps a 20-pixel transparent border around a 232x310 copy of the original's
        // interior, since 272 - 40 = 232 and 350 - 40 = 310.
        new Canvas(cut).drawBitmap(Bitmap.createBitmap(original, 20, 20, 232, 310), 20, 20, null);
        Activity_PhotoCutBackground.originalBitmap = original;
        Activity_PhotoCutBackground.croppedBitmap = cut;
        Activity_PhotoSmooth smooth = Robolectric.buildActivity(Activity_PhotoSmooth.class).setup().get();
        ShadowLooper.idleMainLooper();

        CutBackgroundTest.tap(smooth.findViewById(R.id.smooth_lay));
        CutBackgroundTest.slide(smooth.seekBar, 5);
        // Smoothing replaces mainBitmap off the main thread, so the test waits until it is no
        // longer the cut bitmap.
        waitFor(() -> Activity_PhotoSmooth.mainBitmap != cut);
        assertFalse(Activity_PhotoSmooth.mainBitmap.sameAs(cut));
        CutBackgroundTest.tap(smooth.findViewById(R.id.btn_seek_ok));

        CutBackgroundTest.tap(smooth.findViewById(R.id.color_lay));
        CutBackgroundTest.tap(smooth.findViewById(R.id.b4));
        CutBackgroundTest.tap(smooth.findViewById(R.id.btn_color_plate));
        // The picker is dismissed with its negative button, so the b4 swatch chosen before it
        // stays in effect.
        pickOnWheel(DialogInterface.BUTTON_NEGATIVE);
        CutBackgroundTest.tap(smooth.findViewById(R.id.done));
        waitFor(() -> shadowOf(smooth).peekNextStartedActivity() != null);
        assertEquals(Activity_PhotoBorder.class.getName(), nextScreen(smooth));
        Bitmap handed = Activity_PhotoEdit.editedBitmap;
        assertEquals("272x350", handed.getWidth() + "x" + handed.getHeight());
        // Pixel (2,2) was transparent in the cut, so the blue there is the background filled in on
        // done. The centre at (136,175) is still photo.
        assertEquals(Color.BLUE, handed.getPixel(2, 2));
        assertNotEquals(Color.BLUE, handed.getPixel(136, 175));

        CutBackgroundTest.tap(smooth.findViewById(R.id.btn_color_plate));
        pickOnWheel(DialogInterface.BUTTON_POSITIVE);
        // Picking with the positive button puts the wheel's red on the background layout.
        assertEquals(Color.RED, ((ColorDrawable) smooth.mainImageBgLayout.getBackground()).getColor());
        smooth.onBackPressed();
        // The first back only closes the colour panel. The second finishes the screen.
        assertEquals(View.GONE, smooth.colorLayout.getVisibility());
        smooth.onBackPressed();
        assertTrue(smooth.isFinishing());
    }

    @Test
    public void borderPickerFramesThePhotoInThePickedColourAndDoneOpensPhotoType() throws Exception {
        Activity_PhotoEdit.editedBitmap = photo(100, 125);
        Activity_PhotoBorder border = Robolectric.buildActivity(Activity_PhotoBorder.class).setup().get();
        CutBackgroundTest.tap(border.findViewById(R.id.btn_border_color));
        pickOnWheel(DialogInterface.BUTTON_NEGATIVE);
        // A dismissed picker leaves the border screen's bitmap as the very same object.
        assertSame(Activity_PhotoEdit.editedBitmap, border.bitmap);
        CutBackgroundTest.tap(border.findViewById(R.id.btn_border_color));
        pickOnWheel(DialogInterface.BUTTON_POSITIVE);
        Bitmap framed = border.bitmap;
        assertEquals(Color.RED, framed.getPixel(0, 0));
        // Pixel (4,4) holds the photo's (0,0), so the frame is 4 pixels wide. The framed image is
        // 100 + 4 + 4 = 108 wide, and x 107 is its right frame.
        assertEquals(Color.RED, framed.getPixel(107, 70));
        assertEquals(Activity_PhotoEdit.editedBitmap.getPixel(0, 0), framed.getPixel(4, 4));
        CutBackgroundTest.tap(border.findViewById(R.id.done));
        assertSame(framed, ConnectivityChecker.finalBitmap);
        assertEquals(SelectPhotoTypeImageActivity.class.getName(), nextScreen(border));
        CutBackgroundTest.tap(border.findViewById(R.id.btn_back));
        assertTrue(border.isFinishing());
    }

    @Test
    public void photoTypeSingleOpensPrintAndMultipleTilesThePickedPaper() throws Exception {
        ConnectivityChecker.finalBitmap = photo(100, 120);
        SelectPhotoTypeImageActivity type = Robolectric.buildActivity(SelectPhotoTypeImageActivity.class).setup().get();
        CutBackgroundTest.tap(type.findViewById(R.id.single_lay));
        // Online, the single choice waits 1500 ms of main-looper time before it starts printing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("single", next(type).getStringExtra("Photo_Type"));
        assertFalse(type.progressDialog.isShowing());

        // Offline, the multiple choice opens the paper list at once.
        shadowOf((ConnectivityManager) type.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CutBackgroundTest.tap(type.findViewById(R.id.multiple_lay));
        Intent pick = next(type);
        Activity_PaperSize paper = Robolectric.buildActivity(Activity_PaperSize.class, pick).setup().get();
        CutBackgroundTest.tap(paper.findViewById(R.id.imgBack));
        // Back on the paper screen returns a result that makes the type screen start nothing.
        type.onActivityResult(1, shadowOf(paper).getResultCode(), shadowOf(paper).getResultIntent());
        assertNull(next(type));

        paper = Robolectric.buildActivity(Activity_PaperSize.class, pick).setup().get();
        ListView list = paper.findViewById(R.id.lvPrint);
        assertEquals(8, list.getAdapter().getCount());
        CutBackgroundTest.tap(list.getChildAt(0));
        assertTrue(paper.isFinishing());
        // Picking row 0 finishes the paper screen. Its result is then delivered to the type
        // screen, which builds the page.
        shadowOf(type).receiveResult(pick, shadowOf(paper).getResultCode(), shadowOf(paper).getResultIntent());
        Bitmap page = ConnectivityChecker.multiplePhotoBitmap;
        assertEquals(1200, page.getWidth());
        assertEquals(1800, page.getHeight());
        int tiles = 0;
        // The sample points form a 9 by 12 grid. Only row 0 of photo(100,120) has the colour
        // rgb(0,90,255), so the test expects exactly 8 by 11 of those points to land on a tile's
        // top row.
        for (int x = 20; x < 1200; x += 140) {
            for (int y = 20; y < 1800; y += 160) {
                tiles += page.getPixel(x, y) == ConnectivityChecker.finalBitmap.getPixel(0, 0) ? 1 : 0;
            }
        }
        assertEquals(8 * 11, tiles);
        // (10,10) lies outside every tile and stays white.
        assertEquals(Color.WHITE, page.getPixel(10, 10));
        Intent print = next(type);
        assertEquals("multiple", print.getStringExtra("Photo_Type"));
        Activity_PrintPhoto shown = Robolectric.buildActivity(Activity_PrintPhoto.class, print).setup().get();
        // The print screen shows the page bitmap object itself, not a copy.
        assertSame(page, ((BitmapDrawable) shown.photoView.getDrawable()).getBitmap());

        CutBackgroundTest.tap(type.findViewById(R.id.btn_back));
        assertEquals(Activity_Home.class.getName(), nextScreen(type));
        assertTrue(type.isFinishing());
    }

    @Test
    public void printAsksSavesAJpegInTheAppFolderAndSharesIt() throws Exception {
        MyCreationsTest.forgetFileProviderRoots();
        ConnectivityChecker.finalBitmap = photo(300, 400);
        Activity_PrintPhoto print = printSingle();
        CutBackgroundTest.tap(print.findViewById(R.id.btn_back));
        // Back asks for confirmation first, and the negative answer keeps the screen open.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(print.isFinishing());
        CutBackgroundTest.tap(print.findViewById(R.id.done));
        press(DialogInterface.BUTTON_POSITIVE);
        // Saving finishes off the main thread, so the test waits for the saved flag.
        waitFor(() -> print.saved);
        File file = print.photoFile;
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), ConnectivityChecker.folderName);
        assertEquals(new File(Environment.getExternalStorageDirectory(), ConnectivityChecker.folderName), file.getParentFile());
        // The gradient keeps the JPEG above 1 KB.
        assertTrue(file.getName().endsWith(".jpg") && file.length() > 1024);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        assertEquals(View.VISIBLE, print.shareLayout.getVisibility());

        int[] ids = {R.id.lay_whatsApp, R.id.lay_facebook, R.id.lay_instagram, R.id.lay_more};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < 4; i++) {
            // The three named apps start uninstalled, so the first tap only shows a toast.
            // Installing the package then lets the second tap send.
            if (apps[i] != null) {
                CutBackgroundTest.tap(print.findViewById(ids[i]));
                assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" is not Installed"));
                PackageInfo info = new PackageInfo();
                info.packageName = apps[i];
                shadowOf(print.getPackageManager()).installPackage(info);
            }
            CutBackgroundTest.tap(print.findViewById(ids[i]));
            Intent share = next(print);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The "more" entry has a null package, so its send intent is not tied to one app.
            assertEquals(apps[i], share.getPackage());
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The URI comes from the app's provider authority, and its last segment is the saved
            // file's name.
            assertEquals("content://black.orange.passport.size.photo.maker.corner.provider", uri.getScheme() + "://" + uri.getAuthority());
            assertEquals(file.getName(), uri.getLastPathSegment());
        }
        print.onBackPressed();
        assertEquals(Activity_Home.class.getName(), nextScreen(print));
        assertTrue(print.isFinishing());
    }

    @Test
    public void saveToastsAndKeepsTheScreenWhenTheFolderCannotBeMadeOrTheFileWritten() throws Exception {
        ConnectivityChecker.finalBitmap = photo(60, 80);
        // A plain file named "file" at the storage root causes both failures below.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "file").createNewFile());
        String folder = ConnectivityChecker.folderName;
        // "file/<folder>" cannot be made because its parent is a plain file, which gives
        // create_dir_err. "file" already exists but is not a folder, so writing into it gives
        // save_error.
        String[] folders = {"file/" + folder, "file"};
        int[] errors = {R.string.create_dir_err, R.string.save_error};
        try {
            for (int i = 0; i < 2; i++) {
                ConnectivityChecker.folderName = folders[i];
                Activity_PrintPhoto print = printSingle();
                CutBackgroundTest.tap(print.findViewById(R.id.done));
                press(DialogInterface.BUTTON_POSITIVE);
                android.app.Dialog progress = ShadowDialog.getLatestDialog();
                waitFor(() -> !progress.isShowing());
                assertEquals(print.getString(errors[i]), ShadowToast.getTextOfLatestToast());
                assertFalse(print.saved);
                assertNull(print.photoFile);
                assertEquals(View.GONE, print.shareLayout.getVisibility());
                assertEquals(View.VISIBLE, print.doneView.getVisibility());
            }
        } finally {
            // The static folder name is restored even when an assertion fails, so later tests use
            // the real folder.
            ConnectivityChecker.folderName = folder;
        }
    }
}
