/*
 * Builds the feedback service URLs and parses a feedback id from a callback URL. getSubmitUrl,
 * getFeedbackUrl and getUploadAttachUrl each join the server base URL from EnvironmentManager with
 * a path and with a query built by buildSubmitParams or buildUploadParams. Those builders put
 * device or attachment details into a plain query string and URL-encode it. They then encrypt it
 * with an RSA public key via encryptRsa and Base64-encode the result into the data parameter, next
 * to clear appId and pid values. Any failure along that chain makes the URL methods return null.
 */
package com.ralrotia.boot.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ralrotia.bamboo.base.EnvironmentManager;
import com.ralrotia.commonutils.DeviceUtils;
import com.ralrotia.commonutils.FileUtils;
import com.ralrotia.commonutils.NetworkUtil;
import com.ralrotia.commonutils.log.Logger;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

import java.io.File;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class FeedbackHelper {
    /**
     * Copies a log file to a sibling named with a .tmp suffix and returns that path; for example,
     * /logs/a.log gives /logs/a.log.tmp. It returns an empty string when the path is empty or the
     * copy throws.
     */
    public static String copyLogFile(File srcFile) {
        String sourcePath = srcFile.getPath();
        if (sourcePath == null || sourcePath.length() == 0) {
            return "";
        }

        String destPath = sourcePath + ".tmp";
        File destFile = new File(destPath);
        try {
            FileUtils.copyFile(srcFile, destFile);
        } catch (Exception e) {
            Logger.error("FeedBackActivity", "copyLogFile exception: " + e.toString());
            return "";
        }
        return destPath;
    }

    /**
     * Returns null instead of throwing for a null or empty key, and encryptRsa passes that null on
     * as its own result.
     */
    public static byte[] decodeBase64(String key) throws Exception {
        if (TextUtils.isEmpty(key)) {
            Log.w("decryptBase64", "key is null");
            return null;
        }

        return Base64.decode(key, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] buf) throws Exception {
        if (buf == null || buf.length == 0) {
            Log.w("encryptBase64", "key is null");
            return null;
        }

        // NO_WRAP keeps the output on one line; the regex then removes any whitespace and any
        // literal '*' characters.
        return (new String(Base64.encode(buf, Base64.NO_WRAP), "UTF-8")).replaceAll("[\\s*\t\n\r]", "");
    }

    // Encrypts the data with the Base64-encoded X.509 RSA public key.
    public static byte[] encryptRsa(byte[] buf_data, String key) throws Exception {
        // A null decoded key ends encryption with a null result rather than an exception.
        byte[] buf = decodeBase64(key);
        if (buf == null) {
            return null;
        }

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(buf);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // PKCS#1 v1.5 limits the input to the key size in bytes
            // minus 11; for a 2048-bit key that is 245 bytes. Longer input throws
            // IllegalBlockSizeException, which makes the URL builders return null.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(buf_data);
        } catch (NoSuchAlgorithmException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (InvalidKeySpecException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (NoSuchPaddingException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (InvalidKeyException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (IllegalBlockSizeException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (BadPaddingException e) {
            Log.w("decryptData error!", e);
            throw e;
        } catch (Exception e) {
            Log.w("decryptData error!", e);
            throw e;
        }
    }

    /**
     * Builds the upload-attach query. For example, fid 42 at t=1000 gives the plaintext
     * t=1000&fid=42, which URL-encodes to t%3D1000%26fid%3D42 (19 bytes) before encryption. The
     * result is appId=<id>&pid=<os name>&data=<Base64 ciphertext>.
     */
    private static String buildUploadParams(String fid, String key, String appId) {
        AppInfoProvider appInfo = DeviceInfoManager.getInstance().getAppInfo();
        if (appInfo == null) {
            return null;
        }
        StringBuffer origContent = new StringBuffer();
        origContent.append("t=");
        origContent.append(new Date().getTime());
        origContent.append("&fid=");
        origContent.append(fid);
        // A null key falls back to the string from getDeviceModel(), which is then Base64-decoded
        // and parsed as the X.509 public key.
        if (key == null) {
            key = appInfo.getDeviceModel();
        }
        String encryptedContent = "";
        try {
            byte[] encryptRet = encryptRsa(URLEncoder.encode(origContent.toString(), "UTF-8").getBytes("UTF-8"), key);
            encryptedContent = encodeBase64(encryptRet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        StringBuffer retBuf = new StringBuffer();
        // A null appId is replaced by the app key from AppInfoProvider.
        if (appId == null) {
            retBuf.append("appId=");
            retBuf.append(appInfo.getAppKey());
        } else {
            retBuf.append("appId=");
            retBuf.append(appId);
        }

        retBuf.append("&pid=");
        retBuf.append(appInfo.getOsName());

        retBuf.append("&data=");
        retBuf.append(encryptedContent);
        return retBuf.toString();
    }

    /**
     * Uses the same encrypted query as getSubmitUrl but targets the /feedback/index path.
     */
    public static String getFeedbackUrl(Context context, String key, String appId) {
        String paramStr = buildSubmitParams(context, key, appId);
        if (paramStr == null) {
            return null;
        } else {
            return EnvironmentManager.INSTANCE.getServerUrl() + "/feedback/index?" + paramStr;
        }
    }

    /**
     * Builds the submit query from user and device details. The plaintext fields come in the order
     * userid, version, hardware, os, imei, brand, timestamp, root and then net; the encryption and
     * the outer query mirror buildUploadParams.
     */
    private static String buildSubmitParams(Context context, String key, String appId) {
        AppInfoProvider appInfo = DeviceInfoManager.getInstance().getAppInfo();
        if (appInfo == null) {
            return null;
        }
        StringBuffer origContent = new StringBuffer();
        // A positive UID is sent as userid; zero or a negative value falls back to the device UUID
        // from DeviceInfoManager.
        if (appInfo.getUID()>0) {
            origContent.append("userid=");
            origContent.append(appInfo.getUID());
        } else {
            origContent.append("userid=");
            origContent.append(DeviceInfoManager.getInstance().getUuid());
        }
        origContent.append("&version=");
        origContent.append(appInfo.getVersion());
        origContent.append("&hardware=");
        origContent.append(DeviceUtils.getSanitizedModel());
        origContent.append("&os=");
        origContent.append(DeviceUtils.getOsVersion());
        origContent.append("&imei=");
        origContent.append(appInfo.getIMEI());
        origContent.append("&brand=");
        origContent.append(DeviceUtils.getBrand());
        origContent.append("&timestamp=");
        origContent.append(new Date().getTime());
        origContent.append("&root=");
        origContent.append(DeviceUtils.isRooted(context));
        // net is added only for network types 1 to 4; any other value leaves the field out.
        if (NetworkUtil.getNetworkType(context) == 1) {
            origContent.append("&net=");
            origContent.append(1);
        } else if (NetworkUtil.getNetworkType(context) == 2) {
            origContent.append("&net=");
            origContent.append(2);
        } else if (NetworkUtil.getNetworkType(context) == 3) {
            origContent.append("&net=");
            origContent.append(3);
        } else if (NetworkUtil.getNetworkType(context) == 4) {
            origContent.append("&net=");
            origContent.append(4);
        }

        if (key == null) {
            key = appInfo.getDeviceModel();
        }
        String encryptedContent = "";
        try {
            byte[] encryptRet = encryptRsa(URLEncoder.encode(origContent.toString(), "UTF-8").getBytes("UTF-8"), key);
            encryptedContent = encodeBase64(encryptRet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        StringBuffer retBuf = new StringBuffer();
        if (appId == null) {
            retBuf.append("appId=");
            retBuf.append(appInfo.getAppKey());
        } else {
            retBuf.append("appId=");
            retBuf.append(appId);
        }

        retBuf.append("&pid=");
        retBuf.append(appInfo.getOsName());

        retBuf.append("&data=");
        retBuf.append(encryptedContent);
        return retBuf.toString();
    }

    /**
     * Passing null for key and appId makes buildSubmitParams use the device-model key and the app
     * key.
     */
    public static String getDefaultSubmitUrl(Context context) {
        return getSubmitUrl(context, null, null);
    }

    public static String getSubmitUrl(Context context, String key, String appId) {
        String paramStr = buildSubmitParams(context, key, appId);
        if (paramStr == null) {
            return null;
        } else {
            return EnvironmentManager.INSTANCE.getServerUrl() + "/feedback/submit?" + paramStr;
        }
    }

    /**
     * Applies the same defaults as getDefaultSubmitUrl to the upload-attach URL for the given
     * feedback id.
     */
    public static String getDefaultUploadAttachUrl(String fid) {
        return getUploadAttachUrl(fid, null, null);
    }

    public static String getUploadAttachUrl(String fid, String key, String appId) {
        String paramStr = buildUploadParams(fid, key, appId);
        if (paramStr == null) {
            return null;
        } else {
            return EnvironmentManager.INSTANCE.getServerUrl() + "/feedback/upload-attach?" + paramStr;
        }
    }

    /**
     * Returns the id field of the JSON that follows the fixed prefix; for example, the prefix
     * followed by {"id":"7"} gives 7. A URL without the prefix, with nothing after it, with
     * invalid JSON or without an id yields an empty string.
     */
    public static String parseFeedbackId(String strUrl){
        String feedBackId = "";
        String pattern = "aisee://feedback/info?data=";
        if (strUrl != null && strUrl.startsWith(pattern)) {

            String strTemp = strUrl.substring(pattern.length());
            if (strTemp != null && strTemp.length() > 0) {
                try {
                    JSONObject jsonObj = new JSONObject(strTemp);
                    feedBackId = jsonObj.getString("id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return feedBackId;
    }
}
