/*
 * NetClient posts onSuccess or onFailure to the main looper and passes back the Request that was
 * sent.
 */
package app.net.model;

/**
 * Receives the outcome of a {@link Request}, on the main thread.
 */
public interface RequestCallback {

    void onSuccess(Request req, Response response);

    void onFailure(Request req, ErrorResponse response);
}
