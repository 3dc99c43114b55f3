/*
 * Contract that BeaconUploader uses to reach the analytics SDK, implemented by BeaconImpl.
 * BeaconUploader calls start first, then the setters, and reads QIMEI ids only after a successful
 * start.
 */
package com.ralrotia.boot.beacon;

import android.content.Context;

import java.util.Map;

interface BeaconApi {

  boolean reportEvent(String eventName, Map<String, String> params, boolean isRealtime, boolean isSucceed, long elapse, long size);

  String getQIMEI();

  String getQimei36();

  void setAdditionalParams(Map<String, String> params);

  void setChannelID(String channelId);

  void setDeviceInfo(DeviceInfo deviceInfo);

  void setUserId(String userId);

  void start(Context context, String appId);

  void fetchQimei(QimeiCallback qimeiCallback);
}
