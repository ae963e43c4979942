// Stand-in for androidx.appcompat (served only as an AAR): a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike androidx, this adds no support action bar.
 */
public class AppCompatActivity extends Activity {
}
