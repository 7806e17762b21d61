/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls, written from its callers. */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
