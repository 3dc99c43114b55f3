/*
 * Base activity for the picker screens: it makes the status bar translucent, attaches a
 * StatusBarTinter, and offers permission checks and toast forwarding. onCreate sets up the tinter
 * after super.onCreate, so a subclass can change the tint once its own super call returns.
 */
package com.ralrotia.mediaPicker.ui;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralrotia.core_lib.callback.ToastCallbacks;
import com.ralrotia.mediaPicker.ResourceIds;
import com.ralrotia.mediaPicker.ui.widget.StatusBarTinter;
import com.ralrotia.ui.base.BaseActivity;

public class ImageBaseActivity extends BaseActivity {

    protected StatusBarTinter statusBarTinter;

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only this bit and leaves the window's other flags unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public boolean checkPermission(@NonNull String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        // True only for PERMISSION_GRANTED; any other result counts as not granted.
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status flag exists from API 19 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        statusBarTinter = new StatusBarTinter(this);
        statusBarTinter.setTintEnabled(true);
        statusBarTinter.setTintResource(ResourceIds.errorStateText);
    }

    /**
     * Shows nothing itself. The message is passed to the callback from
     * ToastCallbacks.getToastCallback().
     */
    public void showToast(String msg) {
        ToastCallbacks.getToastCallback().invoke(msg);
    }
}
