/*
 * Holds the login session and the sound setting as static methods over SharedPreferencesUtils,
 * keyed by the DATA_ constants. setAppContext must run before any getter, since each getter reads
 * through the stored context, and AiMathApplication.onCreate calls it first. logout removes the
 * session keys, posts LogoutEvent and then opens the login screen.
 */
package com.jalrarex.aimath.app.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jalrarex.aimath.app.events.LogoutEvent;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.ui.activity.LoginHomePageActivity;

import org.simple.eventbus.EventBus;

/**
 * The logged-in session and the app-wide settings, read from SharedPreferencesUtils.
 */
public class Config {
    private static final String DATA_TOKEN = "DATA_TOKEN";
    private static final String DATA_USER_INFO = "DATA_USER_INFO";
    private static final String DATA_USER_COMPLETED_STATUS = "DATA_USER_COMPLETED_STATUS";
    private static final String DATA_CLOSE_SOUND = "DATA_CLOSE_SOUND";

    private static Context appContext;

    public static void setAppContext(Context context) {
        // Keeps the application context rather than the caller's, so the static field never holds
        // on to an activity.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getUserToken() {
        // Gives an empty string when no token is saved, and the request interceptor then sends no
        // token header.
        return SharedPreferencesUtils.getString(appContext, DATA_TOKEN);
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static StudentUser getLoginUser() {
        return SharedPreferencesUtils.getObject(appContext, DATA_USER_INFO, StudentUser.class);
    }

    public static boolean isUserInfoCompleted() {
        // Reads false when the flag was never saved.
        return SharedPreferencesUtils.getBoolean(appContext, DATA_USER_COMPLETED_STATUS);
    }

    public static boolean isCloseSound() {
        return SharedPreferencesUtils.getBoolean(appContext, DATA_CLOSE_SOUND);
    }

    public static void closeSoundSet(Context context, boolean close) {
        SharedPreferencesUtils.putBoolean(context, DATA_CLOSE_SOUND, close);
    }

    /**
     * The click sound of the app's buttons, unless the user turned sound off.
     */
    public static void playSound() {
        if (!isCloseSound()) {
            ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    /**
     * Forgets the session, tells the open screens and shows the login screen.
     */
    public static void logout(Context context) {
        // The sound setting is not among these keys, so it survives a logout.
        SharedPreferencesUtils.remove(context, DATA_TOKEN, DATA_USER_INFO, DATA_USER_COMPLETED_STATUS);
        EventBus.getDefault().post(new LogoutEvent());
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen.
        context.startActivity(new Intent(context, LoginHomePageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
