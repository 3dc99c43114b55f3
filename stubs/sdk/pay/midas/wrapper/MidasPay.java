/*
 * Stand-in for the Midas billing wrapper (a billing service, not rebuilt). No payment is taken
 * here: pay() answers that the user cancelled, unless a test's own call (answerNextPaid or
 * answerNextFailed) set the next answer. A paid answer first gives the merchant backend the
 * billing service's notice, POST <bamboo.server>/midas/notify with the bill's prepay parameters,
 * and fails with the backend's refusal if the backend does not take it.
 */
package pay.midas.wrapper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class MidasPay {

    private static boolean nextPaid;
    private static int nextFailCode;
    private static String nextFailMsg;

    private MidasPay() {
    }

    public static void init(Activity activity, boolean sandbox, boolean logEnable, PayRequest request) {
    }

    /** Test hook: the next pay() is paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    /** Test hook: the next pay() fails with this code and message. */
    public static void answerNextFailed(int code, String msg) {
        nextFailCode = code;
        nextFailMsg = msg;
    }

    public static void pay(Activity activity, int payType, PayRequest request, String channel, PayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean paid = nextPaid;
        int failCode = nextFailCode;
        String failMsg = nextFailMsg;
        nextPaid = false;
        nextFailCode = 0;
        nextFailMsg = null;
        if (failCode != 0) {
            main.post(() -> listener.onPayFailed(failCode, failMsg));
        } else if (!paid) {
            main.post(listener::onPayCancel);
        } else {
            new Thread(() -> {
                String refusal = notifyBackend(request.prepayId);
                main.post(() -> {
                    if (refusal == null) {
                        listener.onPaySucceed(0);
                    } else {
                        listener.onPayFailed(-1, refusal);
                    }
                });
            }).start();
        }
    }

    /** Null when the backend took the notice, else its message. */
    private static String notifyBackend(String prepayId) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("bamboo.server", "") + "/midas/notify").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(prepayId.getBytes(StandardCharsets.UTF_8));
            }
            String msg = http.getHeaderField("err-msg");
            int status = http.getResponseCode();
            http.disconnect();
            if (msg != null) {
                return URLDecoder.decode(msg, "UTF-8");
            }
            return status == 200 ? null : "payment notice refused: " + status;
        } catch (Exception e) {
            return String.valueOf(e);
        }
    }
}
