/*
 * Built-in "common" module. It answers three bridge actions with app, device and user identifiers
 * taken from DeviceInfoManager, replying through sendSuccess, or through sendError with the
 * exception text. It also fires an "onShow" DOM event when the page is shown.
 */
package webview.jsbridge.plugin;

import com.tencent.smtt.sdk.WebView;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;
import webview.jsbridge.JsPlugin;
import webview.jsbridge.JsRequest;

import org.json.JSONObject;

public class CommonPlugin extends JsPlugin {
    public CommonPlugin(String module) {
        super(module);
    }

    @Override
    public Boolean handleRequest(JsRequest request) {
        super.handleRequest(request);
        Boolean isHandle = false;

        // Requests from the engine always carry an action, since its pattern requires one; unknown
        // actions return false.
        switch (request.action) {
            case "getAppInfo":
                getAppInfo(request);
                isHandle = true;
                break;
            case "getDeviceInfo":
                getDeviceInfo(request);
                isHandle = true;
                break;

            case "getUserInfo":
                getUserInfo(request);
                isHandle = true;
                break;
        }

        return isHandle;
    }

    @Override
    public void onPageShown(WebView webView) {
        super.onPageShown(webView);
        // With a null detail, the page's listener receives an event built from an empty "{}" init
        // object.
        dispatchEvent(webView, "onShow", null);
    }

    // 获取应用程序信息
    public void getAppInfo(JsRequest request) {
        JSONObject params = new JSONObject();
        try {
            // The page reads these '#'-prefixed keys; sendCallback URL-encodes the whole object.
            params.put("#DUA", DeviceInfoManager.getInstance().getParams());
            sendSuccess(request, params);
        } catch (Exception e) {
            e.printStackTrace();
            // The error reply carries only errMsg, since errCode is null.
            sendError(request, null, e.toString());
        }
    }

    // 获取设备信息
    public void getDeviceInfo(JsRequest request) {
        JSONObject params = new JSONObject();
        try {
            AppInfoProvider appInfo = DeviceInfoManager.getInstance().getAppInfo();

            // Any exception from these lookups discards the partly filled object and sends an
            // error reply instead.
            params.put("#imei", appInfo.getIMEI());
            params.put("#qimei", appInfo.getQIMEI());
            params.put("#D-UA", DeviceInfoManager.getInstance().getParams());
            params.put("#BIZ", DeviceInfoManager.getInstance().getAppKey());
            sendSuccess(request, params);
        } catch (Exception e) {
            e.printStackTrace();
            sendError(request, null, e.toString());
        }
    }

    //获取用户信息
    public void getUserInfo(JsRequest request) {
        JSONObject params = new JSONObject();
        try {
            AppInfoProvider appInfo = DeviceInfoManager.getInstance().getAppInfo();
            // Same reply shape as the other actions: one '#'-prefixed key per value, with errors
            // reported as errMsg only.
            params.put("#UID", appInfo.getUID());
            params.put("#SKEY", appInfo.getSKey());
            params.put("#UUID", DeviceInfoManager.getInstance().getUuid());
            sendSuccess(request, params);
        } catch (Exception e) {
            e.printStackTrace();
            sendError(request, null, e.toString());
        }
    }
}
