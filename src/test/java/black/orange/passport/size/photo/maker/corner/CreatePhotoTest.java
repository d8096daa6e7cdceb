/*
 * Drives the photo-making path screen by screen. Home picks a gallery photo, orientation flips and
 * rotates it, align face scales and moves it inside a frame, and crop cuts it to a standard,
 * custom or ratio size before edit opens. The screens pass bitmaps through static fields, so each
 * test sets the static input of the screen it builds (sourceBitmap, alignedBitmap) and reads the
 * static output. A started intent is popped from the application shadow and used to build the next
 * activity. Loopers are idled by hand so that clicks, list filters and delayed hand-offs complete.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.*;

import black.orange.passport.size.photo.maker.corner.passport.activity.*;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CreatePhotoTest {
    /**
     * The pick test grants these. The denial test leaves them ungranted so that the Dexter screen
     * opens and gets a mixed answer.
     */
    private static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * These are the quarter colours of the photo that photo() writes. The colour now at the top
     * left shows which flips and rotations were applied.
     */
    private static final int TL = Color.RED, TR = Color.BLUE, BL = Color.GREEN, BR = Color.YELLOW;
    private Application app;
    private ConnectivityManager cm;
    /**
     * Holds the device's own active network so that a test can bring it back after setUp has
     * removed it.
     */
    private NetworkInfo network;

    /** The media store: a row's _data is the app's file of that name. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {new File(getContext().getFilesDir(), uri.getLastPathSegment() + ".png").getPath()});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = cm.getActiveNetworkInfo();
        // With no active network, the orientation screen's done button opens the next screen at
        // once. The orientation test restores the saved network to see the ad dialog and its delay
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The app's file 7.png: a w x h photo with a colour in each quarter. */
    private File photo(int w, int h) throws Exception {
        int[] pixels = new int[w * h], colours = {TL, TR, BL, BR};
        // Integer division runs left to right: the row half times 2 plus the column half picks the
        // quarter. For w 600, h 400 and pixel 200 * 600 + 450, the row gives 200 * 2 / 400 * 2 = 2
        // and the column 450 * 2 / 600 = 1, so the index is 3, yellow.
        for (int i = 0; i < pixels.length; i++) pixels[i] = colours[i / w * 2 / h * 2 + i % w * 2 / w];
        File file = new File(app.getFilesDir(), "7.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the screen decodes exactly the quarter colours written here.
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    private static int topLeft() {
        // This pixel sits one step in from the corner, inside whichever quarter ended up at the
        // top left.
        return Activity_PhotoOrientation.sourceBitmap.getPixel(1, 1);
    }

    private Intent started(Class<?> screen) {
        // With nothing started, the comparison is against null, so the assertion also fails. The
        // intent is returned so that the screen can be built from it, with its data.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static Activity_PhotoCrop crop(int w, int h) {
        // Crop reads this static field on creation, so it must be set before the build. A blank
        // bitmap is enough because the crop tests check only sizes and the dialogs.
        Activity_PhotoAlignFace.alignedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(Activity_PhotoCrop.class).setup().get();
    }

    private static Dialog click(Activity screen, int id) {
        CutBackgroundTest.tap(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
        // This may be a dialog an earlier step opened, or null; only callers whose click opens a
        // dialog use the result.
        return ShadowDialog.getLatestDialog();
    }

    /** Types a search and waits for the list filter's thread, then for its results. */
    private static void search(EditText field, String text) {
        field.setText(text);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Without idling the non-main loopers, the main looper alone would leave the previous
            // search's child counts in place.
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homePicksPhotoThroughDexterIntoOrientation() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // Attaches the Media provider under the authority media, so the pick result's URI resolves
        // to 7.png.
        Robolectric.buildContentProvider(Media.class).create("media");
        photo(600, 400);
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        click(home, R.id.create_photo_img);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // With the permissions granted, the click's next for-result start is the gallery pick with
        // request code 111.
        assertEquals(111, pick.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The URI's last segment, 7, names the file written above.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Activity_PhotoOrientation screen = Robolectric.buildActivity(Activity_PhotoOrientation.class, started(Activity_PhotoOrientation.class)).setup().get();
        Bitmap shown = Activity_PhotoOrientation.sourceBitmap;
        // The 600 x 400 photo is scaled to the screen width, keeping its 3:2 shape. A 1080 px wide
        // screen gives 1080x720.
        assertEquals(screen.screenWidth + "x" + screen.screenWidth * 2 / 3, size(shown));
        // Red at the top left shows the photo arrived unturned.
        assertEquals(TL, topLeft());
        // The image view shows the very bitmap instance held in the static field.
        assertSame(shown, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap());
    }

    @Test
    public void deniedPermissionOpensNoPicker() {
        // No permissions are granted, so the click starts DexterActivity to ask for them.
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        click(home, R.id.create_photo_img);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started(DexterActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // Reports read as granted (0) and write as denied (-1), the Android grant codes.
        dexter.onRequestPermissionsResult(42, PERMS, new int[] {0, -1});
        ShadowLooper.idleMainLooper();
        // Drains every activity started afterwards; none of them may be a pick.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, i.getAction());
        }
    }

    @Test
    public void orientationFlipsRotatesAndDoneOpensAlignFaceAndAFileThatIsNoImageCloses() throws Exception {
        // A file URI of a 300 x 200 photo, reused for three openings of the screen.
        Intent intent = new Intent().setData(Uri.fromFile(photo(300, 200)));
        Activity_PhotoOrientation screen = Robolectric.buildActivity(Activity_PhotoOrientation.class, intent).setup().get();
        // Keeps the displayed size so the left rotation can be checked for swapping it.
        String wide = size(Activity_PhotoOrientation.sourceBitmap);
        click(screen, R.id.horizontalflip);
        // A horizontal flip brings the top-right quarter to the top left. The vertical flip after
        // it then brings the bottom-right one.
        assertEquals(TR, topLeft());
        click(screen, R.id.verticalflip);
        assertEquals(BR, topLeft());
        // Rotating the half-turned image a quarter to the left brings its top right, which holds
        // green, to the top left. It also swaps width and height.
        click(screen, R.id.leftrotate);
        // The regex swaps the two numbers, so for example 1080x720 must become 720x1080.
        assertEquals(wide.replaceAll("(\\d+)x(\\d+)", "$2x$1"), size(Activity_PhotoOrientation.sourceBitmap));
        assertEquals(BL, topLeft());
        // Each right rotation brings the former bottom left to the top left: first yellow, undoing
        // the left rotation, then blue.
        click(screen, R.id.rightrotate);
        assertEquals(BR, topLeft());
        click(screen, R.id.rightrotate);
        assertEquals(TR, topLeft());
        // With no network, done starts align face at once and finishes this screen.
        click(screen, R.id.done);
        started(Activity_PhotoAlignFace.class);
        assertTrue(screen.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        screen = Robolectric.buildActivity(Activity_PhotoOrientation.class, intent).setup().get();
        // With the network back, done shows a dialog and starts no screen until 1500 ms of
        // main-looper time pass. Only then does it open align face and dismiss the dialog.
        Dialog ad = click(screen, R.id.done);
        assertTrue(ad.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        started(Activity_PhotoAlignFace.class);
        assertFalse(ad.isShowing());
        screen = Robolectric.buildActivity(Activity_PhotoOrientation.class, intent).setup().get();
        // Back simply finishes the screen.
        click(screen, R.id.btn_back);
        assertTrue(screen.isFinishing());

        // A zero-byte file decodes to no bitmap, so the screen toasts the import error and closes
        // itself.
        File empty = new File(app.getFilesDir(), "empty.png");
        assertTrue(empty.createNewFile());
        screen = Robolectric.buildActivity(Activity_PhotoOrientation.class, new Intent().setData(Uri.fromFile(empty))).setup().get();
        assertEquals(app.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alignFacePinchesAndDragsPhotoWithTheFingerAndDoneRendersFrameForCrop() {
        // A 50 x 50 red square, placed as the orientation screen's output, is the align screen's
        // input.
        Activity_PhotoOrientation.sourceBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Activity_PhotoOrientation.sourceBitmap.eraseColor(Color.RED);
        Activity_PhotoAlignFace screen = Robolectric.buildActivity(Activity_PhotoAlignFace.class).setup().get();
        int w = screen.alignFrame.getWidth(), h = screen.alignFrame.getHeight();
        // The frame's centre in window coordinates is the origin for both the pinch and the drag.
        float[] c = CutBackgroundTest.inWindow(screen.alignFrame, w / 2f, h / 2f);
        // The fingers start 50 px either side of the centre, and the right one moves in to the
        // centre. Their distance halves from 100 to 50, so the photo's scale must fall to 0.5.
        CutBackgroundTest.pinch(screen.photoView, c[0] - 50, c[1], 100, 50);
        assertEquals(0.5f, screen.photoView.getScaleX(), 0.01f);
        // Down at the centre, then ten moves of 6 px right and 8 px up, 60 and -80 in all. The
        // lift comes at the last point, and the photo must follow the finger by that much.
        for (int i = 0; i <= 10; i++) {
            CutBackgroundTest.touch(screen.photoView, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, c[0] + 6 * i, c[1] - 8 * i);
        }
        CutBackgroundTest.touch(screen.photoView, MotionEvent.ACTION_UP, c[0] + 60, c[1] - 80);
        click(screen, R.id.done);
        // The red square, w / 2 wide at half scale, now centred at (x, y).
        Bitmap aligned = Activity_PhotoAlignFace.alignedBitmap;
        int x = w / 2 + 60, y = h / 2 - 80, half = w / 4;
        // The probes sit 3 px either side of the square's left and bottom edges: the frame's white
        // background outside, red inside.
        assertEquals(Color.WHITE, aligned.getPixel(x - half - 3, y));
        assertEquals(Color.RED, aligned.getPixel(x - half + 3, y));
        assertEquals(Color.RED, aligned.getPixel(x, y + half - 3));
        assertEquals(Color.WHITE, aligned.getPixel(x, y + half + 3));
        // Crop opens on the whole rendered frame, so its first cropped image equals the aligned
        // bitmap pixel for pixel.
        Activity_PhotoCrop crop = Robolectric.buildActivity(Activity_PhotoCrop.class, started(Activity_PhotoCrop.class)).setup().get();
        assertTrue(aligned.sameAs(crop.cropView.getCroppedImage()));
    }

    @Test
    public void cropStandardSizeIsSavedReadBackAndScaledTo12PxPerMm() {
        // A square 700 x 700 input, so the chosen standard size's shape decides the crop.
        Activity_PhotoCrop screen = crop(700, 700);
        Dialog dialog = click(screen, R.id.standard);
        ExpandableListView list = screen.countryList;
        assertEquals("Choose your country", screen.countryNames.get(3));
        // The dialog opens with groups 0 and 3 expanded and 1 collapsed. The searches below are
        // checked on group 3's child counts.
        assertTrue(list.isGroupExpanded(0) && !list.isGroupExpanded(1) && list.isGroupExpanded(3));
        EditText box = dialog.findViewById(R.id.etSearchCountry);
        // The search narrows group 3 from 12 countries to 4 for in and 1 for ind. An empty search
        // restores all 12.
        search(box, "ind");
        assertEquals(1, screen.countryAdapter.getChildrenCount(3));
        search(box, "in");
        assertEquals(4, screen.countryAdapter.getChildrenCount(3));
        search(box, "");
        assertEquals(12, screen.countryAdapter.getChildrenCount(3));
        search(box, "ind");
        // Flat position of group 3's first child, the only match for ind. setSelection scrolls it
        // into view so that its row view exists to be tapped.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        list.setSelection(row);
        ShadowLooper.idleMainLooper();
        // Child views are numbered from the first visible row, hence the subtraction.
        CutBackgroundTest.tap(list.getChildAt(row - list.getFirstVisiblePosition()));
        assertFalse(dialog.isShowing());
        click(screen, R.id.done);
        // 420 x 540 px is 35 x 45 mm at 12 px per mm.
        assertEquals("420x540", size(Activity_PhotoCrop.resultBitmap));
        started(Activity_PhotoEdit.class);

        screen = crop(700, 700);
        // A fresh crop screen shows the country chosen before. It crops the square input to that
        // size's shape: 700 high and 700 * 35 / 45 = 544 wide.
        assertEquals("India", screen.headView.getText().toString());
        assertEquals("544x700", size(screen.cropView.getCroppedImage()));
        click(screen, R.id.change);
        // Collapse shuts all four groups, including the ones that opened expanded.
        CutBackgroundTest.tap(click(screen, R.id.standard).findViewById(R.id.btn_collapse));
        for (int g = 0; g < 4; g++) {
            assertFalse(screen.countryList.isGroupExpanded(g));
        }
    }

    @Test
    public void customSizeChecksLimitsKeepsDialogOnBadNumberAndKeepsUnit() {
        Activity_PhotoCrop screen = crop(400, 400);
        Dialog dialog = click(screen, R.id.cutom);
        Spinner unit = dialog.findViewById(R.id.unit_spinner);
        // Width limits for unit positions 0 to 3, in the spinner's order. Each is checked through
        // the error text, which ends with the limit.
        int[] limits = {screen.maxWidthPixels, screen.widthMilliLimit, screen.widthCentiLimit, screen.widthInchLimit};
        for (int u = 0; u < 4; u++) {
            unit.setSelection(u);
            screen.widthEdit.setText(String.valueOf(limits[u] + 1));
            assertTrue(screen.widthEdit.getError().toString().endsWith(" " + limits[u]));
            // The error is cleared before the in-limit value is typed, so any error left
            // afterwards could only come from that value.
            screen.widthEdit.setError(null);
            screen.widthEdit.setText(String.valueOf(limits[u]));
            assertNull(screen.widthEdit.getError());
        }
        // 3.5 parses but x does not, so OK toasts fill_details and keeps the dialog open.
        screen.widthEdit.setText("3.5");
        screen.heightEdit.setText("x");
        CutBackgroundTest.tap(dialog.findViewById(R.id.button_ok));
        assertEquals(app.getString(R.string.fill_details), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Position 2 is the unit paired with widthCentiLimit. 3.5 by 4.5 in that unit is stored in
        // currentSize as 35x45.
        unit.setSelection(2);
        screen.heightEdit.setText("4.5");
        CutBackgroundTest.tap(dialog.findViewById(R.id.button_ok));
        assertFalse(dialog.isShowing());
        assertEquals("35x45", screen.currentSize.width + "x" + screen.currentSize.height);
        // Reopening the dialog keeps the last height text and the unit position.
        dialog = click(screen, R.id.cutom);
        unit = dialog.findViewById(R.id.unit_spinner);
        assertEquals("4.5", screen.heightEdit.getText().toString());
        assertEquals(2, unit.getSelectedItemPosition());
        // Position 0 is paired with maxWidthPixels, so 100 by 150 yields a result of exactly 100 x
        // 150 px.
        unit.setSelection(0);
        screen.widthEdit.setText("100");
        screen.heightEdit.setText("150");
        CutBackgroundTest.tap(dialog.findViewById(R.id.button_ok));
        click(screen, R.id.done);
        assertEquals("100x150", size(Activity_PhotoCrop.resultBitmap));
        started(Activity_PhotoEdit.class);
    }

    @Test
    public void ratioDialogSetsEachRatioFreeRestoresWholeImageAndNullCropAlerts() {
        // The expected sizes are the largest boxes that fit 360 x 480 for the shapes 1:1, 2:3, 4:3
        // and 9:16. Free gives back the whole image.
        Activity_PhotoCrop screen = crop(360, 480);
        int[] ids = {R.id.ratio1, R.id.ratio2, R.id.ratio3, R.id.ratio4, R.id.free};
        String[] sizes = {"360x360", "320x480", "360x270", "270x480", "360x480"};
        for (int i = 0; i < ids.length; i++) {
            // Choosing a ratio closes the dialog, so it is reopened each round.
            Dialog dialog = click(screen, R.id.ratio);
            CutBackgroundTest.tap(dialog.findViewById(ids[i]));
            assertFalse(dialog.isShowing());
            assertEquals(sizes[i], size(screen.cropView.getCroppedImage()));
        }
        click(screen, R.id.done);
        // After free, done hands on the whole 360 x 480 image.
        assertEquals("360x480", size(Activity_PhotoCrop.resultBitmap));
        started(Activity_PhotoEdit.class);

        screen = crop(360, 480);
        click(screen, R.id.cutom);
        // A width of 0 gives a ratio with nothing to crop, so done raises the invalid ratio alert
        // and starts no screen.
        screen.widthEdit.setText("0");
        screen.heightEdit.setText("10");
        CutBackgroundTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        click(screen, R.id.done);
        assertEquals(app.getString(R.string.invalid_ratio_title), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
