/*
 * Stand-in for the Midas billing wrapper's result listener (a billing service, not rebuilt).
 */
package pay.midas.wrapper;

public interface PayListener {
    void onPaySucceed(int code);

    void onPayFailed(int code, String msg);

    void onPayCancel();
}
