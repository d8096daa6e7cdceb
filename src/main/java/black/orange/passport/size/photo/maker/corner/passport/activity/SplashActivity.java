/*
 * Forwards straight to Activity_Home without a layout of its own, and exposes two static URL
 * lookups.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the home screen and closes itself. It also hands out the more-apps and privacy
 * server URLs, which are set as the Java system properties passport.exit.url and
 * passport.privacy.url; an unset property gives an empty string.
 */
public class SplashActivity extends AppCompatActivity {

    public static String stringOrangeJNIExit() {
        // Because of the default, callers always get a string, never null.
        return System.getProperty("passport.exit.url", "");
    }

    public static String stringOrangeJNIPrivacy() {
        return System.getProperty("passport.privacy.url", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right after starting the home screen means Back from home does not land here.
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }
}
