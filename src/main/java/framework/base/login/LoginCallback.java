/*
 * Callers implement both methods, and a login flow reports its result through one of them.
 */
package framework.base.login;

/**
 * Outcome of a third-party login: the account's info, or an error code and message.
 */
public interface LoginCallback {

    void onSuccess(LoginInfo info);

    void onFail(int code, String msg);
}
