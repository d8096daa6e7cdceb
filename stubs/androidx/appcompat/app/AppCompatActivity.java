// Stand-in for AndroidX AppCompat's androidx.appcompat.app.AppCompatActivity, which is not
// available here. The screens use it as a plain activity base, so it hands everything on to
// the platform's android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The body is empty here; the real class adds AppCompat's delegate and action bar.
 */
public class AppCompatActivity extends Activity {
}
