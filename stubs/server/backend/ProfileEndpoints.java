/*
 * Backend stand-in: the signed-in user's preferences (kept in the user's "preferences" by type
 * name, "On" or "Off"; a switch never set is Off), the phone change and the image upload
 * gateway. A phone change needs the SMS codes of both the current and the new phone checked first
 * (zz/user/CheckUserPhoneIdentifyCode). An upload asks gw/uploadfaceicon or gw/uploadpic for a
 * one-time signed URL; the raw bytes PUT there are stored in memory and served at the CDN address
 * the gateway returned.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import common.node.mvp.MvpZtNodeRelation.NodeType;
import common.user.comm.CommZtBaseUser;
import common.user.mvp.MvpZtBaseUser;
import xplan.FcgiGw;
import xplan.zz.user.fcgi.FcgiZzUserInfo;

class ProfileEndpoints {

    static final int CODE_PHONE_TAKEN = 1101;
    static final int CODE_PHONE_NOT_VERIFIED = 1102;
    static final int CODE_BAD_UPLOAD = 1103;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        BackendData data = server.data;
        // uid -> the phones whose SMS code that user has passed since the last change
        Map<Long, Set<String>> verifiedPhones = new ConcurrentHashMap<>();
        // one-time upload sign -> the CDN path its bytes are served at
        Map<String, String> pendingUploads = new ConcurrentHashMap<>();

        server.on("zz/user/GetUserPreference", call -> {
            FcgiZzUserInfo.GetUserPreferenceReq req = call.parse(FcgiZzUserInfo.GetUserPreferenceReq.getDefaultInstance());
            JsonObject prefs = preferences(LoginEndpoints.session(data, call));
            CommZtBaseUser.PreferenceSwitch value = preference(prefs, req.getType());
            return FcgiZzUserInfo.GetUserPreferenceRsp.newBuilder().addPreferenceList(MvpZtBaseUser.PreferenceInfo.newBuilder()
                    .setType(req.getType()).setPreference(value)).build();
        });
        server.on("zz/user/BatchSetUserPreference", call -> {
            FcgiZzUserInfo.BatchSetUserPreferenceReq req = call.parse(FcgiZzUserInfo.BatchSetUserPreferenceReq.getDefaultInstance());
            JsonObject prefs = preferences(LoginEndpoints.session(data, call));
            for (MvpZtBaseUser.PreferenceInfo info : req.getPreferenceListList()) {
                prefs.addProperty(info.getType().name(), info.getPreference().name());
            }
            return FcgiZzUserInfo.BatchSetUserPreferenceRsp.getDefaultInstance();
        });

        server.on("zz/user/CheckUserPhoneIdentifyCode", call -> {
            FcgiZzUserInfo.CheckUserPhoneIdentifyCodeReq req = call.parse(FcgiZzUserInfo.CheckUserPhoneIdentifyCodeReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            LoginEndpoints.useCode(data.smsCodes, req.getPhone(), req.getIdentifyCode());
            verifiedPhones.computeIfAbsent(user.get("uid").getAsLong(), uid -> ConcurrentHashMap.newKeySet()).add(req.getPhone());
            return FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp.getDefaultInstance();
        });
        server.on("zz/user/CheckPhoneNoExist", call -> {
            String phone = call.parse(MvpZtBaseUser.CheckPhoneNoExistReq.getDefaultInstance()).getPhoneNo();
            LoginEndpoints.session(data, call);
            return MvpZtBaseUser.CheckPhoneNoExistRsp.newBuilder().setExist(owner(data, phone) != null).build();
        });
        server.on("zz/user/ChangeUserPhone", call -> {
            String phone = call.parse(FcgiZzUserInfo.ChangeUserPhoneReq.getDefaultInstance()).getPhone();
            JsonObject user = LoginEndpoints.session(data, call);
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, LoginEndpoints.CODE_BAD_PHONE, "Invalid phone number");
            }
            if (owner(data, phone) != null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_PHONE_TAKEN, "This phone number is already registered");
            }
            Set<String> verified = verifiedPhones.get(user.get("uid").getAsLong());
            if (verified == null || !verified.contains(phone) || !verified.contains(user.get("phone").getAsString())) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_PHONE_NOT_VERIFIED, "Verify both phone numbers first");
            }
            verified.clear();
            user.addProperty("phone", phone);
            return FcgiZzUserInfo.ChangeUserPhoneRsp.newBuilder().setIsSuccess(true).build();
        });

        for (String kind : new String[] {"uploadfaceicon", "uploadpic"}) {
            server.on("gw/" + kind, call -> {
                FcgiGw.UploadFaceIconReq req = call.parse(FcgiGw.UploadFaceIconReq.getDefaultInstance());
                JsonObject user = LoginEndpoints.session(data, call);
                if (req.getFile().isEmpty()) {
                    throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_UPLOAD, "No file name");
                }
                String sign = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                String cdnPath = "cdn/" + req.getBIZID() + "/" + kind + "/" + user.get("uid").getAsString() + "-"
                        + sign.substring(0, 8) + "-" + req.getFile().replaceAll("[^A-Za-z0-9._-]", "_");
                pendingUploads.put(sign, cdnPath);
                server.onRaw("upload/" + sign, upload -> {
                    String path = pendingUploads.remove(sign);
                    if (path == null || upload.body.length == 0) {
                        throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_UPLOAD, "Upload refused");
                    }
                    byte[] stored = upload.body;
                    server.onRaw(path, get -> stored);
                    return new byte[0];
                });
                return FcgiGw.UploadFaceIconRsp.newBuilder().setCDNUrl(data.url("{server}/" + cdnPath))
                        .setSign(data.url("{server}/upload/" + sign)).build();
            });
        }
    }

    /** The user's switch of that type. */
    static CommZtBaseUser.PreferenceSwitch preference(JsonObject preferences, NodeType type) {
        return preferences.has(type.name())
                ? CommZtBaseUser.PreferenceSwitch.valueOf(preferences.get(type.name()).getAsString()) : CommZtBaseUser.PreferenceSwitch.Off;
    }

    /** Whether the user shows purchases by name (the NFT_PURCHASE_RECORD switch). */
    static boolean showsPurchases(JsonObject user) {
        return preference(preferences(user), NodeType.NFT_PURCHASE_RECORD) == CommZtBaseUser.PreferenceSwitch.On;
    }

    private static JsonObject preferences(JsonObject user) {
        if (!user.has("preferences")) {
            user.add("preferences", new JsonObject());
        }
        return user.getAsJsonObject("preferences");
    }

    private static JsonObject owner(BackendData data, String phone) {
        for (com.google.gson.JsonElement e : data.array("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
