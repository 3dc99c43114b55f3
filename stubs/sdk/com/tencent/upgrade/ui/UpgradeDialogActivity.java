/*
 * Stand-in for the upgrade SDK's own dialog (not served), shown when the app sets no dialog
 * callback: the strategy's title and description, "Upgrade" starts the download, "Later" closes.
 */
package com.tencent.upgrade.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.UpgradeManager;

public class UpgradeDialogActivity extends Activity {

    public static void launch(Context context, UpgradeStrategy strategy) {
        Intent intent = new Intent(context, UpgradeDialogActivity.class)
                .putExtra("title", strategy.getClientInfo().getTitle())
                .putExtra("description", strategy.getClientInfo().getDescription())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("description"))
                .setPositiveButton("Upgrade", (dialog, which) -> {
                    UpgradeManager.getInstance().startDownload();
                    finish();
                })
                .setNegativeButton("Later", (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
