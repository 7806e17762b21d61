/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls, written from its callers. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Sign-in is the platform's service: this stand-in authorises as the local account its settings
 * give, read from the system properties sharesdk.<name lower-case>.userId, .token, .userName,
 * .userIcon, .unionid and .openid, each with a fixed local default.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private static final String[] KEYS = {"userId", "token", "userName", "userIcon", "unionid", "openid"};

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** There is no client app to sign in through, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Authorises and reports the user's fields to the listener on the main thread. */
    public void showUser(String account) {
        final String prefix = name.toLowerCase();
        final HashMap<String, Object> res = new HashMap<>();
        for (String key : KEYS) {
            String value = System.getProperty("sharesdk." + prefix + "." + key, defaultValue(prefix, key));
            db.put(key, value);
            res.put(key, value);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    private static String defaultValue(String prefix, String key) {
        if ("userName".equals(key)) {
            return prefix + "用户";
        }
        if ("userIcon".equals(key)) {
            return "";
        }
        return prefix + "_local_" + key.toLowerCase();
    }
}
