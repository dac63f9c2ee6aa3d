/*
 * Starts the app's real launcher screen under Robolectric with the shop server running, and gives
 * the image loader time to deliver pictures. It then lays the window out at a fixed 480x800 size,
 * prints the view hierarchy and writes a PNG of it. The launcher class is found through the
 * manifest rather than named in code.
 */
package com.jalvevex.chanafgngety;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.jalvevex.chanafgngety.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a regular test (its name matches none of surefire's patterns): starts the
 * launcher activity from the manifest, prints its view tree and saves a PNG.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Started before any activity, so the app's network client finds the server running when
        // the first screen loads.
        ShopServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolves the ACTION_MAIN / CATEGORY_LAUNCHER activity within this package; null means
        // the manifest declares none, and the assertion fails.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no launcher activity in the manifest", info);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        intent.setClassName(app, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Started " + cls.getName());
        // pictures are decoded on the image loader's threads: let them arrive
        for (int i = 0; i < 20; i++) {
            // About two seconds in all: 20 rounds of 100 ms, each followed by running what the
            // background threads posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // The qualifier sets mdpi (1 dp = 1 px) at 480x800 dp, so these pixel sizes match the
        // configured screen.
        int w = 480, h = 800;
        // Measured and laid out by hand with EXACTLY specs, so draw always has this size to paint
        // into.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The screenshot system property overrides the path; getAbsoluteFile makes getParentFile
        // non-null even for a bare file name.
        File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when encoding fails; for PNG the quality value is ignored.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screenshot: " + out);
    }

    /**
     * Prints one line per view, indented two spaces per depth, with a TextView's text in quotes.
     * For example, a TextView showing OK inside a FrameLayout prints FrameLayout and then two
     * spaces, TextView, and "OK".
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
