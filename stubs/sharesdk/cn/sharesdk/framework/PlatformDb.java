/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls, written from its callers. */
package cn.sharesdk.framework;

import java.util.HashMap;

/** The authorised account of a platform: empty until Platform.showUser authorises. */
public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserName() {
        return values.get("userName");
    }

    public String getUserIcon() {
        return values.get("userIcon");
    }
}
