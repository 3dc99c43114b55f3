/*
 * A runnable whose run method does nothing when executed.
 */
package com.ralrotia.ui.toast;

final class ToastTask implements Runnable {

    @Override
    public void run() {
    }
}
