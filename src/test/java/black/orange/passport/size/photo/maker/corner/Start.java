/*
 * Runs the app's start-up under Robolectric from a plain main method. main hands Run to JUnit, and
 * Run's test calls launch, which opens the launcher activity and then every activity each screen
 * starts, until none is left. The test then draws the last screen's window into a bitmap and saves
 * it as a PNG named after that activity. The exit code tells whether the test passed.
 */
package black.orange.passport.size.photo.maker.corner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would: the launcher activity from the manifest,
 * then the activity it starts. Prints the screen shown and writes its picture under target/.
 */
public class Start {
    public static void main(String[] args) {
        // Run goes through JUnit because its RobolectricTestRunner annotation sets up the Android
        // environment that launch reads from RuntimeEnvironment.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when every test passed and 1 otherwise, so a script can check
        // it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Launches the launcher activity and follows what it starts; returns the screen shown. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity; the loop then never runs
        // and launch returns null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs work posted to the main thread, so an activity started from a posted task is
            // recorded before the next check.
            ShadowLooper.idleMainLooper();
            // Takes the next recorded start and removes it; null ends the loop, so the last
            // activity opened is the one returned.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return shown;
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Activity shown = launch();
            System.out.println("Screen shown: " + shown.getClass().getSimpleName());
            View root = shown.getWindow().getDecorView();
            // Uses the decor view's laid-out size; createBitmap throws if either side is zero.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target", shown.getClass().getSimpleName() + ".png");
            // Creates target/ under the working directory when it does not exist.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        }
    }
}
