/*
 * A mutable description of one backend call. Callers fill it in before NetClient.send, which reads
 * its path, body, headers and callback. Each instance takes the next number from a process-wide
 * counter as its id, so ids are unique within a process and rise in creation order.
 */
package app.net.model;

import com.google.protobuf.MessageLite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call to the backend: the path, the protobuf body, the callback and the per-request flags.
 * {@link NetClient#send(Request)} posts it.
 */
public class Request {

    /**
     * AtomicLong keeps ids distinct even when requests are built on several threads at once.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String path;
    /**
     * The first request in a process gets "1" and the next gets "2". The counter starts again in
     * every process, so ids repeat across launches.
     */
    private final String reqId = String.valueOf(SEQUENCE.incrementAndGet());
    /**
     * Insertion-ordered, so NetClient applies headers in the order they were added. Adding a name
     * again replaces its value but keeps its first position.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private MessageLite body;
    private RequestCallback callback;
    private boolean encrypt;
    private boolean needLogin;
    private boolean retryEnabled;

    public Request(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The method part of the path, e.g. "logingetvcode" for "zz/onboard/logingetvcode". */
    public String getServerName() {
        // With no slash, lastIndexOf gives -1 and the whole path is returned, so "ping" stays
        // "ping". A trailing slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getReqId() {
        return reqId;
    }

    /** Identifies this request among the ones in flight. */
    public String key() {
        // Returns the same value as getReqId(), so no two requests in one process share a key.
        return reqId;
    }

    public MessageLite getBody() {
        return body;
    }

    public void setBody(MessageLite body) {
        this.body = body;
    }

    /**
     * Returns the same object as getBody().
     */
    public MessageLite getReqBody() {
        return body;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    /** NetClient caches no response, so every request reaches the server whatever this says. */
    public void setCacheEnabled(boolean cacheEnabled) {
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "Request{" + path + " #" + reqId + "}";
    }
}
