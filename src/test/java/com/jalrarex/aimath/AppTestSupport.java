package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.server.StubServer;
import com.tianshaokai.mathkeyboard.KeyboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.art.utils.ArtUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the real app against the stand-in server, started in-process for each test class.
 */
public abstract class AppTestSupport {
    protected static StubServer server;
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("aimath.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        controllers.clear();
    }

    /** Logs in through the app's own service and saves the session as the login screen does. */
    protected static StudentUser loginAs(String mobile, String password) {
        BaseResponse<StudentUser> response = ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().createRetrofitService(UserService.class).mobileLogin(mobile, password, 1).blockingFirst();
        assertEquals(response.getMsg(), true, response.isSuccess());
        SharedPreferencesUtils.putString(Config.getAppContext(), "DATA_TOKEN", response.getData().token);
        SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", response.getData().isInfoCompleted());
        SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", response.getData());
        return response.getData();
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, null);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        A activity = controller.setup().get();
        controllers.add(controller);
        idle();
        return activity;
    }

    /** As the system does with screens that have finished: pauses, stops and destroys them. */
    protected static void destroyFinished() {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        idle();
    }

    /** As the system does on rotation: the screen is made anew and its fragments are restored with their no-arg constructors. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A recreate(A activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return (A) controller.get();
            }
        }
        throw new AssertionError("not started by start()");
    }

    /** The user grants the permissions that the screen asked for last. */
    protected static void grant(Activity activity) {
        answer(activity, true);
    }

    /** The user denies the permissions that the screen asked for last: it says so and does not ask again. */
    protected static void denyOnce(Activity activity) {
        ShadowToast.reset();
        ShadowActivity.PermissionsRequest request = answer(activity, false);
        waitForToast("需要开启权限");
        assertSame("asked again", request, shadowOf(activity).getLastRequestedPermission());
    }

    /** The system may still ask for a denied permission: only "don't ask again" stops it. */
    private static ShadowActivity.PermissionsRequest answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked for", request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        for (String permission : request.requestedPermissions) {
            if (granted) {
                shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        // As the system's delivery does, the screen may ask again from here on.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return request;
    }

    /** Waits until the app asks for a screen of this type (passing over others) and returns the request. */
    protected static Intent expectStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to open", () -> {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen of this type that the app asked for. */
    protected static <A extends Activity> A next(Class<A> type) {
        return start(type, expectStarted(type));
    }

    /** Runs the main looper until the condition holds (the server answers on other threads); a view not there yet is "not yet". */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 15_000, condition);
    }

    /** As waitFor, for as long as this many milliseconds. */
    protected static void waitFor(String what, long millis, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + millis;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException | IndexOutOfBoundsException notThereYet) {
            return false;
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** A finger's tap at the view's centre, sent through the window: a popup over the view takes it instead. */
    protected static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id));
    }

    protected static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        swipe(activity, x, y, x, y);
    }

    /** A finger going down on the screen at (x0, y0), moving to (x1, y1) and lifting. */
    protected static void swipe(Activity activity, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The views of a type shown on the screen, popups included. */
    protected static <V extends View> List<V> find(Activity activity, Class<V> type) {
        return views(activity.getWindow().getDecorView(), type);
    }

    /** The views of a type under root, root included. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    /** The button under root that shows this label. */
    protected static Button button(View root, String label) {
        for (Button button : views(root, Button.class)) {
            if (button.getText().toString().equals(label)) return button;
        }
        throw new AssertionError("no button " + label);
    }

    /** Presses keys of the maths keyboard that the screen opened. */
    protected static void keys(FragmentActivity activity, String... keys) {
        waitFor("the keyboard", () -> activity.getSupportFragmentManager().findFragmentByTag(KeyboardFragment.TAG) != null);
        DialogFragment keyboard = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(KeyboardFragment.TAG);
        for (String key : keys) {
            button(keyboard.getDialog().getWindow().getDecorView(), key).performClick();
            idle();
        }
    }

    protected static <V extends View> V waitForView(Activity activity, Class<V> type) {
        waitFor(type.getSimpleName(), () -> !find(activity, type).isEmpty());
        return find(activity, type).get(0);
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
