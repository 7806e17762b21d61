/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls, written from its callers. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
