/*
 * Checks that the app's launch path lands on Activity_Home and that each of the home screen's four
 * buttons has that activity itself as its click listener.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensHomeWithItsFourButtonsWired() throws Exception {
        Activity home = Start.launch();
        assertEquals(Activity_Home.class, home.getClass());
        for (int id : new int[] {R.id.create_photo_img, R.id.creation_photo_img, R.id.img_privacy, R.id.img_rate}) {
            // This compares identity, not equality, so each button must route its clicks to the
            // home activity object.
            assertTrue(shadowOf((android.view.View) home.findViewById(id)).getOnClickListener() == home);
        }
    }
}
