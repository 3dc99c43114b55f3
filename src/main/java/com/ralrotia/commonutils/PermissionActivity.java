/*
 * Started by PermissionUtils.startPermissionActivity. It reads the request code and the permission
 * array from its intent and asks the system for those permissions. It then passes the outcome to
 * PermissionUtils.onPermissionResult and finishes.
 */
package com.ralrotia.commonutils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int requestCode = getIntent().getIntExtra(PermissionUtils.KEY_REQUEST_CODE, 0);
        String[] permissions = getIntent().getStringArrayExtra(PermissionUtils.KEY_PERMISSONS);
        // A missing or empty list is reported at once with an empty result array.
        // onPermissionResult then skips its listener loop for a null array.
        if (permissions == null || permissions.length == 0) {
            PermissionUtils.onPermissionResult(requestCode, permissions, new int[0]);
            finish();
            return;
        }

        if (Build.VERSION.SDK_INT < 23) {//API 23:Android 6.0
            // Below API 23, runtime requests are not made. A new int array holds zeros, and
            // PERMISSION_GRANTED is 0, so every permission is reported as granted.
            PermissionUtils.onPermissionResult(requestCode, permissions, new int[permissions.length]);
            finish();
        } else {
            // The activity stays open until the system calls onRequestPermissionsResult with this
            // same request code.
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onPermissionResult(requestCode, permissions, grantResults);
        finish();
    }
}
