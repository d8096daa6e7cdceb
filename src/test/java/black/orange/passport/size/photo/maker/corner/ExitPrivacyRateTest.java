/*
 * Robolectric tests for the exit screen's app list, its store links, the privacy page and the rate
 * buttons, run against a local MoreAppsServer. Before each test the server's exit and privacy URLs
 * are put into system properties, and AsyncTask work is sent to one background thread; after each
 * test all of this is undone. Each test reaches the exit screen the same way: back on Home, then
 * build ExitActivity from the intent that was started. exitScreen then waits for the background
 * load and the icon drawing before any assertion runs. Offline cases are made by clearing the
 * shadow ConnectivityManager's active network.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoPolicy;
import black.orange.passport.size.photo.maker.corner.passport.activity.ExitActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.MoreAppsServer;

@RunWith(RobolectricTestRunner.class)
public class ExitPrivacyRateTest {
    /**
     * There is only one thread, so tasks run in the order they were submitted. Submitting an empty
     * task and blocking on it therefore waits out every AsyncTask queued before it.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private MoreAppsServer server;

    @Before
    public void startServer() throws Exception {
        server = MoreAppsServer.start(0);
        // These properties are set before any activity is built, so the screens can pick up the
        // local server's URLs. The privacy test checks this through the URL that gets loaded.
        System.setProperty("passport.exit.url", server.exitUrl());
        System.setProperty("passport.privacy.url", server.privacyUrl());
        // This sends AsyncTask background work to the test's own executor, which makes the
        // empty-task wait in exitScreen possible.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop();
        // shutdownNow interrupts any load still running, so it cannot outlive the test that
        // started it.
        background.shutdownNow();
        // The properties are cleared so that the URLs do not leak into other test classes in the
        // same JVM.
        System.clearProperty("passport.exit.url");
        System.clearProperty("passport.privacy.url");
    }

    private static void goOffline() {
        // With a null active network, the app's connectivity checks report that there is no
        // connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static Activity_Home home() {
        return Robolectric.buildActivity(Activity_Home.class).setup().get();
    }

    private static Intent next() {
        // Each call removes one intent from the queue of started activities and returns null when
        // the queue is empty. Two calls in a row therefore see two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clickYes(AlertDialog dialog) {
        CutBackgroundTest.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Idling the main looper runs the click handler and the dismissal that it posts before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageView icon(ListView list, int row) {
        // The row index is a ListView child index, so it only reaches rows that are laid out.
        return list.getChildAt(row).findViewById(R.id.exit_page_appicon);
    }

    /** Home's back opens the exit screen; waits for its app list and row icons. */
    private ExitActivity exitScreen() throws Exception {
        home().onBackPressed();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next()).setup().get();
        // Because the executor has one thread, this returns only after the list request started by
        // setup() has finished in the background.
        background.submit(() -> { }).get();
        ListView list = exit.findViewById(R.id.listView_exit);
        // This polls up to 500 times with a 10 ms sleep, about five seconds in all, for the
        // main-thread results. On timeout it returns anyway and leaves the failure to the test's
        // assertions.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A null adapter means the load failed and there is nothing to wait for. An adapter
            // with no rows yet keeps the loop going.
            boolean shown = list.getAdapter() == null || list.getChildCount() > 0;
            for (int c = 0; c < list.getChildCount(); c++) {
                // An icon may arrive after its row, so every laid-out row must have a drawable
                // before the loop stops.
                shown &= icon(list, c).getDrawable() != null;
            }
            if (shown) {
                break;
            }
            Thread.sleep(10);
        }
        return exit;
    }

    @Test
    public void exitListShowsEveryOtherAppWithItsNameAndIcon() throws Exception {
        ListView list = exitScreen().findViewById(R.id.listView_exit);
        // The server records the package name of the last request, which shows that the app
        // identified itself.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), server.lastPackageName());
        Map<String, String> expected = new HashMap<>();
        for (MoreAppsServer.App app : server.apps()) {
            // The app's own entry is left out because the exit list skips it.
            if (!app.packageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                expected.put(app.name(), app.iconFile());
            }
        }
        // This assumes every expected row fits on screen, since only laid-out children are
        // counted.
        assertEquals(expected.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.exit_page_appname)).getText().toString();
            // Each name is removed when it is seen, so the final isEmpty check proves every other
            // app appears exactly once.
            String icon = expected.remove(name);
            Bitmap shown = ((BitmapDrawable) icon(list, i).getDrawable()).getBitmap();
            Bitmap file = BitmapFactory.decodeFile("stubs/server/icons/" + icon);
            // The centre pixel of the shown bitmap is used so that a scaled drawable still
            // compares.
            assertEquals(file.getPixel(24, 24), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
        assertTrue(expected.isEmpty());
    }

    @Test
    public void unreachableServerLeavesTheListEmpty() throws Exception {
        // With the server stopped before the screen opens, the request fails. The screen stays
        // open with no adapter.
        server.stop();
        ExitActivity exit = exitScreen();
        assertNull(((ListView) exit.findViewById(R.id.listView_exit)).getAdapter());
        assertFalse(exit.isFinishing());
    }

    @Test
    public void rowTapAsksAndYesOpensTheStorePageOrElseTheWebPage() throws Exception {
        ListView list = exitScreen().findViewById(R.id.listView_exit);
        String pkg = ((ExitActivity.ExitPageAdapter) list.getAdapter()).getItem(0).packageName;
        CutBackgroundTest.tap(list.getChildAt(0).findViewById(R.id.exit_card_view));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(((ExitActivity.ExitPageAdapter) list.getAdapter()).getItem(0).name));
        clickYes(dialog);
        assertEquals("market://details?id=" + pkg, next().getDataString());

        // From here on, starting an intent that nothing resolves fails. The market: link now has
        // no handler, so the code has to fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // The fake browser handles http VIEW intents, so the fallback link resolves and is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        CutBackgroundTest.tap(list.getChildAt(0).findViewById(R.id.exit_card_view));
        clickYes((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("http://play.google.com/store/apps/details?id=" + pkg, next().getDataString());
    }

    @Test
    public void exitScreenRateOpensThisAppsStorePageAndBackReturnsHome() throws Exception {
        ExitActivity exit = exitScreen();
        CutBackgroundTest.tap(exit.findViewById(R.id.orange_rate));
        assertEquals("market://details?id=" + exit.getPackageName(), next().getDataString());
        exit.onBackPressed();
        // Back from the exit screen starts Home and finishes the exit screen.
        assertEquals(Activity_Home.class.getName(), next().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitOfflineShowsTheAlertThatOkCloses() {
        goOffline();
        home().onBackPressed();
        Robolectric.buildActivity(ExitActivity.class, next()).setup();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        clickYes(alert);
        assertFalse(alert.isShowing());
        // A null last package name shows that no request reached the server while offline.
        assertNull(server.lastPackageName());
    }

    @Test
    public void privacyLoadsThePrivacyUrlWhenOnlineAndToastsWhenOffline() {
        CutBackgroundTest.tap(home().findViewById(R.id.img_privacy));
        Activity_PhotoPolicy policy = Robolectric.buildActivity(Activity_PhotoPolicy.class, next()).setup().get();
        assertEquals(server.privacyUrl(), shadowOf(policy.webView).getLastLoadedUrl());

        goOffline();
        CutBackgroundTest.tap(home().findViewById(R.id.img_privacy));
        // Offline, tapping privacy starts nothing and shows a toast instead.
        assertNull(next());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeRateOpensTheStorePageOrToastsWhenNothingHandlesIt() {
        Activity_Home home = home();
        CutBackgroundTest.tap(home.findViewById(R.id.img_rate));
        assertEquals("market://details?id=" + home.getPackageName(), next().getDataString());
        // With activity checking on, nothing handles the market: link, so the rate button falls
        // back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CutBackgroundTest.tap(home.findViewById(R.id.img_rate));
        assertNull(next());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
