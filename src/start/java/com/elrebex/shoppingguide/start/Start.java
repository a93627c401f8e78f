/*
 * Runs one app screen headlessly and reports it: main hands its arguments to a JUnit run of start
 * under Robolectric, which starts the API server, launches the named activity with its string
 * extras, lets the main looper work for about two seconds, then lays the window out at screen
 * size, prints its shown texts and writes a PNG screenshot. The server is stopped even when a step
 * fails, and the process exits with 0 only when the run succeeded.
 */
package com.elrebex.shoppingguide.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.elrebex.shoppingguide.server.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start: starts the API server stand-in, then an activity in Robolectric, its host, and
 * writes what the screen shows: the visible texts to standard output, a screenshot to
 * target/screen.png. Arguments: the activity's simple name, then its string extras as key=value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader: the arguments reach it as a property.
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 marks any failure, whose trace was printed to standard error above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            // With no arguments the joined property is empty, so the split yields one empty entry
            // and IndexActivity is chosen.
            String[] arguments = System.getProperty("start.args", "").split("\n");
            String activityName = arguments[0].isEmpty() ? "IndexActivity" : arguments[0];
            Intent intent = new Intent();
            intent.setClassName(RuntimeEnvironment.getApplication(), findActivity(activityName));
            for (int i = 1; i < arguments.length; i++) {
                String[] extra = arguments[i].split("=", 2);
                // Each extra is split at its first '=' only, so for "q=a=b" the key is q and the
                // value a=b; every entry needs an '='.
                intent.putExtra(extra[0], extra[1]);
            }
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Forty rounds of running queued main-thread work with 50 ms pauses give about two
            // seconds for server answers to arrive and be handled before the screen is read.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View decor = activity.getWindow().getDecorView();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Measuring and laying out the decor at exactly the screen size gives it real bounds,
            // so printTexts sees what is shown and the drawing fills the whole bitmap.
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            printTexts(decor);
            Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The manifest's activity whose simple name is the given one. */
    private static String findActivity(String simpleName) throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : packageManager.getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The leading dot makes the whole simple name match, so "Activity" cannot match
            // "IndexActivity"; the first match in manifest order wins.
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (!view.isShown()) {
            return;
        }
        // Texts are printed depth-first in child order, one per line, and empty ones are skipped.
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
