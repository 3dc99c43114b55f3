package com.ralrotia.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Transparent relay for ActionHelper.startAction: starts the system action for a result, hands the
 * result to ActionHelper.dispatchResult and finishes.
 */
public class ActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("KEY_REQUEST_CODE_NAME", 0);
        try {
            startActivityForResult(new Intent(getIntent().getStringExtra("KEY_ACTION")), requestCode);
        } catch (Exception e) {
            ActionHelper.dispatchResult(requestCode, RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActionHelper.dispatchResult(requestCode, resultCode, data);
        finish();
    }
}
