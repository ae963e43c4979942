// Stand-in for androidx.activity's EdgeToEdge (served only as an AAR): the window draws behind
// transparent system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public class EdgeToEdge {

    /**
     * Unlike androidx, this sets no bar icon appearance or scrim.
     */
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
