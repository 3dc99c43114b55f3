/*
 * Turns a Request into an OkHttp call and turns its answer into a callback. send builds the call
 * on the caller's thread and enqueues it. OkHttp's worker thread then sorts the answer into an
 * HTTP failure, a server-reported error or a success. Every outcome, including a URL rejected
 * before any network use, is handed to the main looper through MAIN. The client, media type and
 * handler are static and shared by all requests.
 */
package app.net.model;

import android.os.Handler;
import android.os.Looper;

import com.ralrotia.bamboo.base.EnvironmentManager;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Sends a {@link Request} as an HTTP POST of its protobuf bytes to {@code <server>/<path>}, with
 * the session and the app identity in headers, and hands the outcome to its callback on the main
 * thread. A failure is answered with the headers {@code err-type}, {@code err-code} and
 * {@code err-msg} (URL-encoded).
 */
public class NetClient {

    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
    /**
     * One client for the whole process, so all calls reuse its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback runs where UI code may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void send(Request req) {
        okhttp3.Request.Builder builder;
        try {
            // A request with no body still posts, with zero bytes.
            byte[] body = req.getBody() == null ? new byte[0] : req.getBody().toByteArray();
            builder = new okhttp3.Request.Builder()
                    .url(EnvironmentManager.INSTANCE.getServerUrl() + "/" + req.getPath())
                    .post(RequestBody.create(body, PROTOBUF));
        } catch (IllegalArgumentException e) {
            // OkHttp rejects a malformed URL with IllegalArgumentException. For example, with
            // serverUrl empty the URL becomes "/zz/onboard/x", which has no scheme, so the request
            // ends as a network-type failure with code -1 and never reaches the network.
            deliverFailure(req, new ErrorResponse(ErrorResponse.TYPE_NETWORK, -1, e.getMessage()));
            return;
        }
        DeviceInfoManager info = DeviceInfoManager.getInstance();
        AppInfoProvider app = info.getAppInfo();
        // Without app info the uid, skey and appid headers are left off, and the request is still
        // sent.
        if (app != null) {
            builder.header("uid", String.valueOf(app.getUID()));
            builder.header("skey", String.valueOf(app.getSKey()));
            builder.header("appid", String.valueOf(app.getAppId()));
        }
        builder.header("biz", info.getAppKey());
        // Request headers are applied last, and header() replaces any earlier value of the same
        // name, so a request can override uid, skey, appid or biz.
        for (Map.Entry<String, String> header : req.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // enqueue returns at once. The methods below run later on an OkHttp worker thread, never
        // on the caller's thread.
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(req, new ErrorResponse(ErrorResponse.TYPE_NETWORK, -1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read to the end here on the worker thread, so the Response built
                // below already holds every byte.
                byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
                String type = response.header("err-type");
                // A non-2xx status becomes a network-type failure that carries the HTTP status and
                // reason phrase, for example 500 with its message. The err headers are not
                // consulted in that case.
                if (!response.isSuccessful()) {
                    deliverFailure(req, new ErrorResponse(ErrorResponse.TYPE_NETWORK, response.code(), response.message()));
                } else if (type != null) {
                    // A 2xx answer that carries err-type is an error reported by the server. A
                    // missing err-code reads as 0, and a missing err-msg decodes to an empty
                    // string.
                    deliverFailure(req, new ErrorResponse(Integer.parseInt(type),
                            Integer.parseInt(response.header("err-code", "0")),
                            URLDecoder.decode(response.header("err-msg", ""), StandardCharsets.UTF_8.name())));
                } else {
                    // Only a 2xx answer without err-type counts as success. Parsing is left to the
                    // caller through Response.parse.
                    Response rsp = new Response(data);
                    MAIN.post(() -> {
                        // The callback is read when the posted task runs, so a callback set after
                        // send still receives the outcome, and a null callback drops it silently.
                        if (req.getCallback() != null) {
                            req.getCallback().onSuccess(req, rsp);
                        }
                    });
                }
            }
        });
    }

    /**
     * All three failure paths share this method, so failures, like successes, reach the callback
     * on the main thread and are skipped when no callback is set.
     */
    private static void deliverFailure(Request req, ErrorResponse error) {
        MAIN.post(() -> {
            if (req.getCallback() != null) {
                req.getCallback().onFailure(req, error);
            }
        });
    }
}
