package com.elrebex.shoppingguide;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

/**
 * Base of the tests: the API server stand-in runs for each test, and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * A fresh server per test, started before and stopped after each one.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive there. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 25 ms, about five seconds, before the test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so work queued on the main looper runs before the check.
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("condition not met");
    }

    /** The texts that the view shows, each followed by "|". */
    protected static String texts(View view) {
        // A hidden view and all its children add nothing.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView ends the walk; buttons and edit boxes count as texts, and an empty one
            // still adds "|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Once its page has gone, no static field of the class holds one of its objects. */
    protected static void assertNoStaticObjects(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            // Primitives are skipped; final fields are checked too, so a checked class cannot keep
            // object constants.
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                assertNull(field.getName(), field.get(null));
            }
        }
    }

    /** A one-move drag on the view, from fromY down to toY. */
    protected static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        // All three events share one time and x 10, so the move is a single jump.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** The page that the pager shows, or the pager itself while it shows none. */
    protected static View shownPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).isShown()) {
                return pager.getChildAt(i);
            }
        }
        // The pager instead of null, so callers can pass the result to texts or findViewById at
        // once.
        return pager;
    }

    /** Fills the login page's boxes and taps its button. */
    protected static UserLoginActivity logIn(Intent intent, String name, String password) {
        // setup() brings the page to resumed before the boxes are filled.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.edt_user_password)).setText(password);
        // Only taps; callers wait for the login answer themselves.
        login.findViewById(R.id.btn_user_login).performClick();
        return login;
    }
}
