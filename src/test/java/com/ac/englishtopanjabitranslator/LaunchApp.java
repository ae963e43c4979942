/*
 * Acts as a runnable entry point built on a JUnit test. main runs this class through JUnitCore,
 * and the test resolves the launcher activity, brings it fully up and lets the background version
 * check finish. It then collects the visible text from the window and from any shown dialogs. The
 * screenshot is drawn with Robolectric's native graphics at the configured 360 by 640 dp screen.
 */
package com.ac.englishtopanjabitranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the manifest's LAUNCHER activity under Robolectric, prints the texts on
 * screen, its dialogs' too, and saves a PNG of the activity. Run by
 * `mvn -q test-compile exec:exec@start`; `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        // The exit status is 0 only when the test passes, so a caller can tell a failed launch
        // from the status alone.
        System.exit(new JUnitCore().run(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity is looked up through the package manager, so whichever class the manifest
        // marks LAUNCHER is the one started.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("=== " + activity.getTitle() + " ===\n");
        dump(root, out);
        Thread.sleep(500); // the version check reads its feed off the main thread
        // Runs the tasks posted to the main thread, including any update dialog the version check
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            out.append("--- dialog ---\n");
            dump(dialog.getWindow().getDecorView(), out);
        }
        // After setup the root has its laid-out size, which becomes the bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.print(out.append("(screenshot: ").append(png).append(")\n"));
    }

    private static void dump(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so returning here also skips its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // An empty box shows its hint in parentheses, such as [(Text to translate)]; a filled
            // box shows its text in brackets.
            out.append("[").append(edit.length() == 0 ? "(" + edit.getHint() + ")" : edit.getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
