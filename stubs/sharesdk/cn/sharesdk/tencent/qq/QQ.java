/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls, written from its callers. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
