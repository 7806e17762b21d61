/* Stand-in for ZbPermission (com.unistrong.yang.zb_permission), which no registry serves: only the members this app calls, written from its callers. */
package com.unistrong.yang.zb_permission;

import android.Manifest;

/** Permission groups to pass to ZbPermission.needPermission. */
public final class Permission {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    private Permission() {
    }
}
