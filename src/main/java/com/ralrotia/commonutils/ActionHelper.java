/*
 * Launches ActionActivity with a new request code and an action string, and stores the caller's
 * ActionCallback under that code. dispatchResult later delivers the result that matches the code
 * and drops the stored entry. The code counter and the callback table are both static, so every
 * caller in the process shares them.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

public class ActionHelper {
	public interface ActionCallback {
		void onResult(int resultCode, Intent data);
	}

	private static int nextRequestCode;

	/**
	 * Maps each request code to its callback. An entry is removed only after it has fired, so a
	 * code that is never dispatched keeps its entry here.
	 */
	private static final SparseArray<ActionCallback> callbacks = new SparseArray();//不同的操作创立不同的ActionCallback

	/**
	 * A request code with no stored callback is ignored. The callback runs before its entry is
	 * removed.
	 */
	public static void dispatchResult(int requestCode, int resultCode, Intent data) {
		SparseArray<ActionCallback> callbackSparseArray = callbacks;
		ActionCallback callback = callbackSparseArray.get(requestCode);
		if (callback != null) {
			callback.onResult(resultCode, data);
			callbackSparseArray.remove(requestCode);
		}
	}

	public static void startAction(String action, ActionCallback callback) {
		Context context = AppContextHolder.getAppContext();
		if (context == null) {
			return;
		}

		// The counter is post-incremented, so the first call uses 0 and the next uses 1.
		int requestCode = nextRequestCode++;

		Intent intent = new Intent(context, ActionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_REQUEST_CODE_NAME", requestCode);
		intent.putExtra("KEY_ACTION", action);
		context.startActivity(intent);
		// The callback is stored only after the launch. When no app context is set, the method
		// returns early at the null check, nothing is stored, and the callback never runs.
		callbacks.put(requestCode, callback);
	}
}
