/*
 * Brings the app up for a look rather than checking anything. It starts a Backend, adds one
 * driver, points the app's hosts at that backend through system properties, and builds the
 * launcher activity. It then prints the visible texts of the window and draws the window into a
 * PNG. The properties are set before the activity is built so they are in place when the app reads
 * its hosts.
 */
package com.quavotia.taxidriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quavotia.common.model.net.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.Backend;

/**
 * Not a test: the README's start command. Starts the app from its launcher intent under
 * Robolectric with the backend stand-in running, prints the texts on the first screen and saves it as target/first-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        backend.addDriver("13800000000", "张师傅", "123456", 2);
        System.setProperty(Hosts.LOCAL_API_HOST, backend.baseUrl());
        System.setProperty(Hosts.LOCAL_H5_HOST, backend.baseUrl() + "h5Web/#/");
        System.setProperty(Hosts.LOCAL_TCP_HOST, "127.0.0.1");
        // The TCP host and port point at the socket the backend opened.
        System.setProperty(Hosts.LOCAL_TCP_PORT, String.valueOf(backend.socket.port()));
        System.out.println("== backend stand-in at " + backend.baseUrl() + " (driver 13800000000, password 123456)");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is taken from the intent, so the run follows whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcherClass.getSimpleName());
        printTexts(root);
        // The window is not on a real display, so it is measured and laid out at exactly 1080x1920
        // before drawing. The class's NATIVE graphics mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory.
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth first and prints the text of each non-empty TextView, which includes
     * buttons and edit fields. A view that is not VISIBLE is skipped together with its whole
     * subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
