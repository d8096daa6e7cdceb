// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated as a.b.k.h), which is not
// available here. The screens use it as a plain activity base, so it hands everything on to
// the platform's android.app.Activity.
package a.b.k;

import android.app.Activity;

public class h extends Activity {
}
