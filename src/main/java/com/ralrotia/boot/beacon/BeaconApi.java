package com.ralrotia.boot.beacon;

import android.content.Context;

import java.util.Map;

/**
 * SDK facade that BeaconUploader holds as a field, which stays null until install succeeds.
 */
interface BeaconApi {

  boolean reportEvent(String str, Map<String, String> map, boolean z, boolean z2, long j, long j2);

  String getQIMEI();

  String getQimei36();

  void setAdditionalParams2(Map<String, String> map);

  void setChannelID(String str);

  void setDeviceInfo(DeviceInfo deviceInfo);

  void setUserId(String str);

  void start2(Context context, String str);

  void fetchQimei(QimeiCallback qimeiCallback);
}
