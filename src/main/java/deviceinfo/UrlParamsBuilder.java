/*
 * Turns device, app and identifier values into one key=value string joined by ampersands. The
 * fixed keys come first, in a set order, and DV, PL and APPOS carry constant values. QIMEI, IMEI
 * and QIMEI36 are added only when non-empty. Values are appended as given, with no URL encoding,
 * so a null argument becomes the text "null".
 */
package deviceinfo;

import android.content.Context;
import android.text.TextUtils;

import com.ralrotia.commonutils.DeviceUtils;

public class UrlParamsBuilder {

    public static String buildParams(Context context, String ppvn, String channelId, String versionName, String qimei, String imei, String oaid, String qimei36) {

        // The resolution is width*height, for example 1080*2400.
        String resolution = DeviceUtils.getScreenWidth(context) + "*" + DeviceUtils.getScreenHeight(context);

        StringBuilder params = new StringBuilder();
        params.append("DV").append("=").append("1");
        params.append("&");
        params.append("PP").append("=").append(DeviceUtils.getPackageName(context));
        params.append("&");
        params.append("PPVN").append("=").append(ppvn);
        params.append("&");
        params.append("PL").append("=").append("ADR");
        params.append("&");
        params.append("CHID").append("=").append(channelId);
        params.append("&");
        params.append("RL").append("=").append(resolution);
        params.append("&");
        params.append("MO").append("=").append(DeviceUtils.getSanitizedModel());
        params.append("&");
        params.append("VE").append("=").append(versionName);

        params.append("&");
        params.append("OS").append("=").append(DeviceUtils.getOsVersion());

        params.append("&");
        params.append("API").append("=").append(DeviceUtils.getSdkVersion());

        params.append("&");
        params.append("CPU").append("=").append(DeviceUtils.getCpuAbi());

        params.append("&");
        // OAID is always written, even when empty, unlike the optional keys at the end.
        params.append("OAID").append("=").append(oaid);

        params.append("&");
        params.append("ADID").append("=").append(DeviceUtils.getAndroidId(context));

        params.append("&");
        params.append("APPOS").append("=").append("android");


        // TextUtils.isEmpty treats null and "" the same way, so either one leaves out both the key
        // and its leading ampersand.
        if (!TextUtils.isEmpty(qimei)) {
            params.append("&");
            params.append("QIMEI").append("=").append(qimei);
        }
        if (!TextUtils.isEmpty(imei)) {
            params.append("&");
            params.append("IMEI").append("=").append(imei);
        }
        if (!TextUtils.isEmpty(qimei36)) {
            params.append("&");
            params.append("QIMEI36").append("=").append(qimei36);
        }

        return params.toString();
    }
}
