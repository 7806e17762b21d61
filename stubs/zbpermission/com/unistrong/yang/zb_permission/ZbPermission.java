/* Stand-in for ZbPermission (com.unistrong.yang.zb_permission), which no registry serves: only the members this app calls, written from its callers. */
package com.unistrong.yang.zb_permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Runs the callback's permissionSuccess at once when every permission is held (always before API 23);
 * otherwise asks the user.
 */
public final class ZbPermission {
    private ZbPermission() {
    }

    /**
     * The activities pass their permission results elsewhere, so the request goes through a small
     * fragment of this class that takes the answer: success when all are granted, failure only when
     * the system will ask again (so a caller that asks again on failure asks the user, not itself in
     * a loop), nothing otherwise.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions, ZbPermissionCallback callback) {
        if (isGranted(activity, permissions)) {
            callback.permissionSuccess(requestCode);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    /** The request is the fragment's own: its onRequestPermissionsResult takes the answer. */
    public static void needPermission(Fragment fragment, int requestCode, String[] permissions, ZbPermissionCallback callback) {
        if (isGranted(fragment.getContext(), permissions)) {
            callback.permissionSuccess(requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    private static boolean isGranted(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public interface ZbPermissionCallback {
        void permissionSuccess(int requestCode);

        void permissionFail(int requestCode);
    }

    /** Asks for the permissions on behalf of an activity and reports the answer once, then removes itself. */
    public static class RequestFragment extends Fragment {
        private ZbPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            boolean askAgain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (shouldShowRequestPermissionRationale(permissions[i])) askAgain = true;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // After a re-creation the callback is gone, and the request is dropped.
            if (callback == null) return;
            if (granted) {
                callback.permissionSuccess(requestCode);
            } else if (askAgain) {
                callback.permissionFail(requestCode);
            }
        }
    }
}
