/*
 * Walks the app from SplashActivity through each screen it asks to open, starting each one with
 * the intent that the screen before it sent. It stops at the first screen that opens nothing more.
 * It then prints every visible, non-empty text under that screen's window and draws the window
 * into a PNG named after the activity. Through AppTestSupport, the StubServer and the granted
 * permissions are in place before the walk starts.
 */
package com.jalrarex.aimath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarex.aimath.mvp.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs stubs/server, launches the app from its launcher in Robolectric with the
 * real AiMathApplication, follows the screens it opens, then prints the screen reached and saves
 * its picture to target/screenshots. It asserts nothing; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity activity = start(SplashActivity.class);
        // getNextStartedActivity takes the request off the current activity's queue, so the loop
        // ends once the newest screen has asked for none.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            // The sleep lets replies on the server's threads arrive, so that idle() can run the
            // callbacks they post.
            Thread.sleep(500);
            idle();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + "\nTexts:" + texts);
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw()
        // paint real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone hides its whole subtree, so none of the texts below it
        // are collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
