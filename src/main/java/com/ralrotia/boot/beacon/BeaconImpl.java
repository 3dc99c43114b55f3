/*
 * Implements BeaconApi by handing each call to the BeaconReport singleton of the Beacon SDK, so
 * this class keeps no state of its own. The QIMEI getters turn a missing Qimei object or a null id
 * into an empty string, and BeaconUploader tests those results with TextUtils.isEmpty rather than
 * null checks. fetchQimei answers at once from the Qimei the SDK already holds when either id is
 * present. Otherwise it registers an async listener, so the callback may run only later.
 */
package com.ralrotia.boot.beacon;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventType;
import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.Qimei;

import java.util.Map;

public class BeaconImpl implements BeaconApi {
    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void fetchQimei(final QimeiCallback qimeiCallback) {
        Qimei qimei = BeaconReport.getInstance().getQimei();
        // Either id being non-empty counts as ready: a cached qimei16 of "" with a qimei36 set
        // still calls back at once, passing the empty qimei16 through unchanged.
        if (qimei != null && (!TextUtils.isEmpty(qimei.getQimei16()) || !TextUtils.isEmpty(qimei.getQimei36()))) {
            qimeiCallback.onQimeiReady(qimei.getQimei16(), qimei.getQimei36());
        } else {
            BeaconReport.getInstance().getQimei(new IAsyncQimeiListener() {
                @Override // com.tencent.qimei.sdk.IAsyncQimeiListener
                public void onQimeiDispatch(Qimei dispatchedQimei) {
                    // Runs when the SDK dispatches a Qimei. The dispatched object is used
                    // directly, without the emptiness check of the cached path, so empty ids can
                    // reach the callback from here too.
                    qimeiCallback.onQimeiReady(dispatchedQimei.getQimei16(), dispatchedQimei.getQimei36());
                }
            });
        }
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public String getQimei36() {
        Qimei qimei = BeaconReport.getInstance().getQimei();
        String qimei36 = qimei != null ? qimei.getQimei36() : null;
        // A null Qimei or a null id both become "", so callers never receive null.
        return qimei36 == null ? "" : qimei36;
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public String getQIMEI() {
        Qimei qimei = BeaconReport.getInstance().getQimei();
        String qimei16 = qimei != null ? qimei.getQimei16() : null;
        // This uses the same null-to-empty rule as getQimei36. BeaconUploader treats an empty
        // result from this getter as meaning no QIMEI yet.
        return qimei16 == null ? "" : qimei16;
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public boolean reportEvent(String eventName, Map<String, String> params, boolean isRealtime, boolean isSucceed, long elapse, long size) {
        // isRealtime selects EventType.REALTIME, and false selects NORMAL. The returned boolean is
        // the isSuccess of the SDK's result for this single report.
        return BeaconReport.getInstance().report(BeaconEvent.builder().withCode(eventName).withParams(params).withType(isRealtime ? EventType.REALTIME : EventType.NORMAL).withIsSucceed(isSucceed).build()).isSuccess();
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void setUserId(String userId) {
        BeaconReport.getInstance().setUserID(userId);
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void setChannelID(String channelId) {
        BeaconReport.getInstance().setChannelID(channelId);
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void start(Context context, String appId) {
        // BeaconUploader.installBeacon calls this before any setter and passes the build number
        // from AppInfoProvider as appId.
        BeaconReport.getInstance().start(context, appId, BeaconConfig.builder().setNeedInitQimei(false).build());
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void setAdditionalParams(Map<String, String> params) {
        BeaconReport.getInstance().setAdditionalParams(null, params);
    }

    @Override // com.ralrotia.boot.beacon.BeaconApi
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        // A null DeviceInfo is ignored entirely. Each field is forwarded only when its getter
        // returns non-null, so a missing value makes no SDK call at all for that field.
        if (deviceInfo != null) {
            if (deviceInfo.getAndroidId() != null) {
                BeaconReport.getInstance().setAndroidID(deviceInfo.getAndroidId());
            }
            if (deviceInfo.getImei() != null) {
                BeaconReport.getInstance().setImei(deviceInfo.getImei());
            }
            if (deviceInfo.getImei2() != null) {
                BeaconReport.getInstance().setImei2(deviceInfo.getImei2());
            }
            if (deviceInfo.getImsi() != null) {
                BeaconReport.getInstance().setImsi(deviceInfo.getImsi());
            }
            if (deviceInfo.getMeid() != null) {
                BeaconReport.getInstance().setMeid(deviceInfo.getMeid());
            }
            if (deviceInfo.getModel() != null) {
                BeaconReport.getInstance().setModel(deviceInfo.getModel());
            }
            if (deviceInfo.getMac() != null) {
                BeaconReport.getInstance().setMac(deviceInfo.getMac());
            }
            if (deviceInfo.getWifiMacAddress() != null) {
                BeaconReport.getInstance().setWifiMacAddress(deviceInfo.getWifiMacAddress());
            }
            if (deviceInfo.getWifiSsid() != null) {
                BeaconReport.getInstance().setWifiSSID(deviceInfo.getWifiSsid());
            }
            if (deviceInfo.getOaid() != null) {
                BeaconReport.getInstance().setOAID(deviceInfo.getOaid());
            }
        }
    }
}
