/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: the app only creates one and hands it on; it calls no method. */
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.FragmentActivity;

public class RxPermissions {
    public RxPermissions(FragmentActivity activity) {
    }
}
