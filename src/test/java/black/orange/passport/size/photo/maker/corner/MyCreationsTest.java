/*
 * Robolectric tests for the My Creations album: opening it from Home, which image files it lists
 * and in what order, its row menu for details and rename, and handing a photo to the share screen.
 * Each test writes its files into the app folder on external storage that the album reads. The
 * app's static list ConnectivityChecker.imagePaths and FileProvider's static root cache carry over
 * between tests, so setUp clears the cache and the tests check how the list is cleared.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;
import black.orange.passport.size.photo.maker.corner.passport.activity.SharePassportActivity;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    private Application app;
    /**
     * The folder is the external storage directory plus ConnectivityChecker.folderName, the same
     * path the album scans.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granting both storage permissions up front means no permission request stops the album
        // from reading the folder.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        folder = new File(Environment.getExternalStorageDirectory(), ConnectivityChecker.folderName);
        // A root cached by an earlier test would point to an old storage directory, and content
        // URIs built here would then fail to resolve.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The private field is looked up by name, so if the library renames it this throws
        // NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Writes a noisy photo (well over 1 KB), a 10-byte file and a large text file. */
    private void writePhotos(String... names) throws Exception {
        folder.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            // Each of the 4800 pixels gets its own colour from its index, so even the JPEG stays
            // well above the album's size floor.
            for (int i = 0; i < 60 * 80; i++) bitmap.setPixel(i % 60, i / 60, Color.rgb(i * 7, i * 13, i * 31));
            // & binds tighter than |, so the name's hash supplies the low 24 colour bits under a
            // fixed 0x40 alpha. Different names therefore give different images.
            new Canvas(bitmap).drawColor(0x40000000 | name.hashCode() & 0xFFFFFF);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Files ending in .png are written as PNG. Every other name, including .jpg and
                // .jpeg, is written as JPEG at quality 100.
                bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // The 10-byte file has an image extension but is not a real photo. Together with the text
        // file it is what the album must leave out.
        Files.write(new File(folder, "tiny.jpg").toPath(), new byte[10]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[5000]);
    }

    private RecyclerView grid(Activity_MyPassportPhoto album) {
        // Idling runs the RecyclerView's posted layout, so children exist before they are read.
        ShadowLooper.idleMainLooper();
        return album.findViewById(R.id.recycler_view);
    }

    private String name(RecyclerView recycler, int i) {
        return ((TextView) recycler.getChildAt(i).findViewById(R.id.tvImageName)).getText().toString();
    }

    @Test
    public void myCreationsOpensAlbumAtOnceOfflineAndAfterTheAdDelayOnline() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        CutBackgroundTest.tap(home.findViewById(R.id.creation_photo_img));
        // Online, the tap only shows a progress dialog at first, and the album opens once 1500 ms
        // of main-looper time has passed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(home.progressDialog.isShowing());
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Activity_MyPassportPhoto.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!home.progressDialog.isShowing());

        // Offline, the same tap opens the album at once with no delay.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CutBackgroundTest.tap(home.findViewById(R.id.creation_photo_img));
        assertEquals(Activity_MyPassportPhoto.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumShowsOnlyValidPhotosInDescendingOrderInTwoColumns() throws Exception {
        writePhotos("a.jpg", "b.png", "c.jpeg");
        Activity_MyPassportPhoto album = Robolectric.buildActivity(Activity_MyPassportPhoto.class).setup().get();
        RecyclerView recycler = grid(album);
        // Five files are written, but only the three real photos are counted.
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        // The files were written in ascending name order, so the list shows them reversed: c.jpeg,
        // b.png, a.jpg.
        assertEquals("c.jpeg", name(recycler, 0));
        assertEquals("b.png", name(recycler, 1));
        assertEquals("a.jpg", name(recycler, 2));
        Bitmap shown = ((BitmapDrawable) ((ImageView) recycler.getChildAt(0).findViewById(R.id.imgPhoto)).getDrawable()).getBitmap();
        // A width of 60 matches the written bitmap, so the thumbnail is not downscaled.
        assertEquals(60, shown.getWidth());
        assertEquals(View.GONE, album.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyViewAndBackClearsTheListAndCloses() throws Exception {
        Activity_MyPassportPhoto album = Robolectric.buildActivity(Activity_MyPassportPhoto.class).setup().get();
        assertEquals(View.VISIBLE, album.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.recycler_view).getVisibility());

        writePhotos("a.jpg");
        album = Robolectric.buildActivity(Activity_MyPassportPhoto.class).setup().get();
        // The album keeps its paths in the static list. Back must empty it, or the next album
        // would start with stale entries.
        assertEquals(1, ConnectivityChecker.imagePaths.size());
        CutBackgroundTest.tap(album.findViewById(R.id.imgBack));
        assertTrue(ConnectivityChecker.imagePaths.isEmpty());
        assertTrue(album.isFinishing());
    }

    @Test
    public void rowMenuShowsDetailsAndRenamesTheFileRefusingAnEmptyNameANameInUseAndAMissingFile() throws Exception {
        writePhotos("a.jpg", "b.png");
        Activity_MyPassportPhoto album = Robolectric.buildActivity(Activity_MyPassportPhoto.class).setup().get();
        RecyclerView recycler = grid(album);
        // Row 1 is a.jpg because of the descending order.
        View more = recycler.getChildAt(1).findViewById(R.id.layLast);

        CutBackgroundTest.tap(more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly, which does the same as picking that item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_details));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Image Name : a.jpg", ((TextView) details.findViewById(R.id.tvImageName)).getText().toString());
        assertEquals("Location : " + new File(folder, "a.jpg").getAbsolutePath(), ((TextView) details.findViewById(R.id.tvImagePath)).getText().toString());
        CutBackgroundTest.tap(details.findViewById(R.id.btn_ok));
        assertTrue(!details.isShowing());

        CutBackgroundTest.tap(more);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = rename.findViewById(R.id.etRename);
        CutBackgroundTest.tap(rename.findViewById(R.id.ren_ok));
        // An empty name sets an error on the field and leaves the dialog and the file as they
        // were.
        assertNotNull(field.getError());
        assertTrue(rename.isShowing());
        assertTrue(new File(folder, "a.jpg").exists());

        // Surrounding spaces are trimmed and the new file gets a .jpeg extension, even though it
        // was a.jpg.
        field.setText(" passport ");
        CutBackgroundTest.tap(rename.findViewById(R.id.ren_ok));
        assertTrue(!rename.isShowing());
        assertTrue(!new File(folder, "a.jpg").exists());
        assertTrue(new File(folder, "passport.jpeg").exists());
        recycler = grid(album);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("passport.jpeg", name(recycler, 0));
        assertEquals("b.png", name(recycler, 1));

        // A name in use is refused; so is a photo that left the folder after the list loaded.
        long size = new File(folder, "passport.jpeg").length();
        for (int i = 0; i < 2; i++) {
            CutBackgroundTest.tap(recycler.getChildAt(1).findViewById(R.id.layLast));
            popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_rename));
            rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.etRename)).setText(i == 0 ? "passport" : "c");
            CutBackgroundTest.tap(rename.findViewById(R.id.ren_ok));
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.rename_error), ShadowToast.getTextOfLatestToast());
            // Delete returns true only in pass 0, when b.png still exists. In pass 1 it is already
            // gone, which is the missing-file case.
            assertEquals(i == 0, new File(folder, "b.png").delete());
        }
        assertEquals(size, new File(folder, "passport.jpeg").length());
        // The refused rename of the missing file creates nothing.
        assertTrue(!new File(folder, "c.jpeg").exists());
    }

    @Test
    public void tapOpensShareScreenWithThePhotoWhichSharesItThroughAChooser() throws Exception {
        writePhotos("a.jpg", "b.png");
        Activity_MyPassportPhoto album = Robolectric.buildActivity(Activity_MyPassportPhoto.class).setup().get();
        RecyclerView recycler = grid(album);
        // Child 1 is a.jpg. Its tap opens the share screen at once.
        CutBackgroundTest.tap(recycler.getChildAt(1));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(new File(folder, "a.jpg").getPath(), open.getStringExtra("ImagePath"));
        CutBackgroundTest.tap(recycler.getChildAt(0));
        // The second tap starts nothing until 1500 ms of main-looper time have passed.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(new File(folder, "b.png").getPath(), shadowOf(app).getNextStartedActivity().getStringExtra("ImagePath"));

        // The share screen is built from the first intent, so it shows a.jpg.
        SharePassportActivity share = Robolectric.buildActivity(SharePassportActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(80, shown.getHeight());
        CutBackgroundTest.tap(share.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The photo is shared as a content URI, and the stream behind it must hold exactly the
        // file's bytes.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(folder, "a.jpg").toPath()), in.readAllBytes());
        }
        CutBackgroundTest.tap(share.findViewById(R.id.btn_back));
        assertTrue(share.isFinishing());
    }
}
