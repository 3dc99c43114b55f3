/*
 * Reads the device's Wi-Fi MAC address and returns a value cached in the "zz_device" shared
 * preferences when one is there. On a cache miss, getMacAddress picks one source by API level:
 * WifiManager connection info below M, the wlan0 sysfs address read through a shell command on M,
 * and enumeration of network interfaces for wlan0 from N onward. Each reader logs any failure and
 * returns an empty string instead of throwing. A non-empty result is written back to the cache so
 * that later calls skip the lookup, and results from M onward are lowercased with the default
 * locale.
 */
package com.ralrotia.bamboo.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import com.ralrotia.commonutils.log.Logger
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

@SuppressLint("HardwareIds", "NewApi")
fun getMacAddress(context: Context): String {
    //先尝试读取缓存
    val sp = context.getSharedPreferences("zz_device", Context.MODE_PRIVATE)
    val macSP = sp.getString("mac_address", null)
    // A blank or absent cached value falls through to a fresh lookup, so a stored empty string
    // never stops a retry.
    if (!macSP.isNullOrBlank()) {
        Log.i(TAG, "use cache $macSP")
        return macSP
    }
    var macLocal = ""
    when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
            macLocal = getMacFromWifi(context)
        }
        // The three ranges together cover every SDK level, so exactly one source runs.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
            macLocal = getMacFromShell().lowercase(Locale.getDefault())
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            val macFromHard = getMacFromHardware()
            macLocal = macFromHard.lowercase(Locale.getDefault())
        }
    }
    // Only non-empty results are cached, so an empty string is returned without being stored and
    // the next call tries the lookup again.
    if (macLocal.isNotEmpty()) {
        val editor = sp.edit()
        editor.putString("mac_address", macLocal)
        // commit writes synchronously, so the value is saved before the function returns.
        @Suppress("ApplySharedPref")
        editor.commit()
    }

    return macLocal
}

/**
 * 通过shell命令获取mac，通常在android6上用
 * @return macAddress
 */
private fun getMacFromShell(): String {
    var mac: String?
    try {
        // Only the first line of the command's output is used, trimmed; with no output the line is
        // null and the function returns "".
        mac = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            .inputStream.let {
                val inputReader = InputStreamReader(it)
                val lineNumberReader = LineNumberReader(inputReader)

                val line: String? = lineNumberReader.readLine()
                line?.trim()?.toString()
            }
    } catch (err: IOException) {
        Logger.error(TAG, "getMacAddress err:${err.localizedMessage}")
        mac = null
    }
    Logger.info(TAG, "getMacAddress get mac :$mac")
    return mac ?: ""
}

/*
*wifi
 */
@SuppressLint("HardwareIds")
private fun getMacFromWifi(context: Context): String {
    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val info = wifi.connectionInfo
    if (!wifi.isWifiEnabled) {
        wifi.isWifiEnabled = true
    }
    val macDgt = info.macAddress
    Logger.info(TAG, "getMacDefault get mac $macDgt")
    return macDgt ?: ""
}

private const val TAG = "MAC_ADDRESS_UTIL"
/**
 * 获取mac地址
 *
 * @return mac
 */
private fun getMacFromHardware(): String {
    try {
        // Only an interface named wlan0, ignoring case, is used; if none matches or enumeration
        // throws, the function returns "".
        for (nif in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.name.equals(other = "wlan0", ignoreCase = true)) {
                continue
            }
            // An interface without a hardware address gives "" at once rather than trying other
            // interfaces.
            val macBytes = nif.hardwareAddress ?: return ""
            val res1 = StringBuilder()
            for (b in macBytes) {
                // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A, 0xFF
                // build "0A:FF:", and the trailing colon is then removed to give "0A:FF".
                res1.append(String.format("%02X:", b))
            }
            if (res1.isNotEmpty()) {
                res1.deleteCharAt(res1.length - 1)
            }
            Logger.info(TAG, "getMacFromHardware get mac:$res1")
            return res1.toString()
        }
    } catch (e: Exception) {
        Logger.error(TAG, "getMacFromHardware err:${e.localizedMessage}")
    }
    return ""
}
