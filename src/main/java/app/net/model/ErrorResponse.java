/*
 * An immutable outcome of a failed call. NetClient builds it and RequestCallback.onFailure
 * receives it on the main thread.
 */
package app.net.model;

/**
 * A failed call. type tells where it failed ({@link #TYPE_NETWORK} when the server was not
 * reached), code and msg are the server's.
 */
public class ErrorResponse {

    /** The server could not be reached or answered with no readable result. */
    public static final int TYPE_NETWORK = 9002;

    private final int type;
    /**
     * Set by NetClient to -1 when no HTTP status exists, to the HTTP status on a non-2xx answer,
     * and otherwise to the err-code header, which reads as 0 when absent.
     */
    private final int code;
    private final String msg;

    public ErrorResponse(int type, int code, String msg) {
        this.type = type;
        this.code = code;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorResponse{type=" + type + ", code=" + code + ", msg=" + msg + "}";
    }
}
