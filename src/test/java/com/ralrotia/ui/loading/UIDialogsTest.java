/*
 * Shows a standard confirm dialog and the loading overlay on a Robolectric activity and drives
 * them as a user would. The dialog is reached through its static mDialog field. After its texts
 * are checked, a down and an up touch on the confirm button must run onConfirm, close the dialog
 * and clear that static field. The loading view is then shown and its label emptied, which must
 * hide the label; dismissing it must end the loading state.
 */
package com.ralrotia.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrotia.commonutils.AppContextHolder;
import com.tencent.bamboo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIDialogsTest {

    /**
     * Sends a synthetic touch at (1, 1) with no meta state; a down followed by an up on the same
     * view is what the view system handles as a click.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void standardDialogConfirmsAndDismissesLoadingLabelHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setAppContext(activity.getApplication());
        StandardDialog.Params params = new StandardDialog.Params();
        params.title = "Delete";
        params.message = "Delete this item?";
        params.cancelText = "Cancel";
        params.confirmText = "Delete";
        // With dismiss set, the dialog closes itself after confirming, and the assertions after
        // the tap rely on that.
        params.dismiss = true;
        boolean[] confirmed = {false};
        StandardDialog.show(activity, params, new StandardDialog.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });

        StandardDialog dialog = StandardDialog.mDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Delete", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Delete this item?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.cancel.getVisibility());
        assertEquals("Cancel", dialog.cancel.getText().toString());
        touch(dialog.confirm, MotionEvent.ACTION_DOWN);
        touch(dialog.confirm, MotionEvent.ACTION_UP);
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
        assertNull(StandardDialog.mDialog);

        UILoadingView.show(activity, "Loading");
        TextView label = UILoadingView.loadingView.findViewById(R.id.loading_message);
        assertEquals("Loading", label.getText().toString());
        UILoadingView.updateText("");
        assertEquals(View.GONE, label.getVisibility());
        UILoadingView.dismissLoading();
        assertFalse(UILoadingView.isLoading());
    }
}
