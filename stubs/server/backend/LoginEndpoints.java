/*
 * Backend stand-in: sign-in and the user's session. An SMS code is random, one per phone, and is
 * printed on standard output ("SMS <phone>: <code>") in place of a text message. The one-key
 * carrier gateway is stood in by paths of this server (gateway/<msgId>/<channel>) that answer for
 * the test phone number configured under "oneKey" in data.json. A session is a uid and its skey;
 * zz/user* and zz/userwallet* calls without a live one are refused with type 9005: an expired or
 * replaced session with code 10001; a call that carries none, or one whose own sign-out ended it,
 * with code 10002.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.login.mvp.MvpZtBaseLogin;
import common.user.mvp.MvpZtBaseUser;
import xplan.zz.login.fcgi.FcgiZzLogin;
import xplan.zz.user.fcgi.FcgiZzUserInfo;

class LoginEndpoints {

    static final int CODE_BAD_PHONE = 1001;
    static final int CODE_WRONG_VCODE = 1002;
    static final int CODE_BAD_TOKEN = 1003;
    static final int CODE_NO_USER = 1004;
    static final int CODE_EMPTY_NICKNAME = 1005;
    /** The session code the app's account-abnormal handling acts on. */
    static final int CODE_SESSION_EXPIRED = 10001;
    /** No session at all (signed out): not an abnormal account. */
    static final int CODE_NOT_SIGNED_IN = 10002;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        BackendData data = server.data;
        Map<String, String> smsCodes = data.smsCodes;
        // msgId -> the token its gateway answers; one-key login token -> phone
        Map<String, String> gatewayTokens = new ConcurrentHashMap<>();
        Map<String, String> loginTokens = new ConcurrentHashMap<>();

        server.on("zz/onboard/logingetvcode", call -> {
            String phone = call.parse(MvpZtBaseLogin.LoginGetVcodeReq.getDefaultInstance()).getPhoneNo();
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_PHONE, "Invalid phone number");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS " + phone + ": " + code);
            return MvpZtBaseLogin.LoginGetVcodeRsp.getDefaultInstance();
        });
        server.on("zz/onboard/loginandregistwithphoneno", call -> {
            MvpZtBaseLogin.LoginAndRegistWithPhoneNoReq req = call.parse(MvpZtBaseLogin.LoginAndRegistWithPhoneNoReq.getDefaultInstance());
            useCode(smsCodes, req.getPhoneNo(), req.getVCode());
            return login(data, req.getPhoneNo());
        });
        server.on("zz/onboard/LoginAndRegistPhoneNoWithCode", call -> {
            MvpZtBaseLogin.LoginAndRegistPhoneNoWithCodeReq req = call.parse(MvpZtBaseLogin.LoginAndRegistPhoneNoWithCodeReq.getDefaultInstance());
            if (req.getPhoneTokenType() == MvpZtBaseLogin.TokenTypeEnum.TOKEN_TYPE_ONE_KEY) {
                if (!req.getPhoneNo().equals(loginTokens.remove(req.getTokenOrVCode()))) {
                    throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_TOKEN, "One-key login expired, please try again");
                }
            } else {
                useCode(smsCodes, req.getPhoneNo(), req.getTokenOrVCode());
            }
            return login(data, req.getPhoneNo());
        });

        server.on("zz/onboard/GetOneKeyLoginGatewayUrlList", call -> {
            JsonObject oneKey = data.root.getAsJsonObject("oneKey");
            String msgId = token();
            String channel = oneKey.get("channel").getAsString();
            String gatewayToken = token();
            gatewayTokens.put(msgId, gatewayToken);
            // The carrier's gateway answers its token as text.
            server.on("gateway/" + msgId + "/" + channel, gateway -> MvpZtBaseLogin.LoginGatewayUrlList.newBuilder().setChannel(gatewayToken).build());
            return MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.newBuilder().setMsgId(msgId)
                    .addUrlList(MvpZtBaseLogin.LoginGatewayUrlList.newBuilder().setChannel(channel)
                            .setUrl(data.url("{server}/gateway/" + msgId + "/" + channel)))
                    .build();
        });
        server.on("zz/onboard/GetLoginOneKeyList", call -> {
            MvpZtBaseLogin.GetLoginOneKeyListReq req = call.parse(MvpZtBaseLogin.GetLoginOneKeyListReq.getDefaultInstance());
            String expected = gatewayTokens.remove(req.getMsgId());
            for (MvpZtBaseLogin.TokenList tokens : req.getTokenListList()) {
                String answer = new String(Base64.getMimeDecoder().decode(tokens.getData()), StandardCharsets.UTF_8);
                if (expected != null && answer.contains(expected)) {
                    JsonObject oneKey = data.root.getAsJsonObject("oneKey");
                    String loginToken = token();
                    loginTokens.put(loginToken, oneKey.get("phone").getAsString());
                    return MvpZtBaseLogin.GetLoginOneKeyListRsp.newBuilder().setPhoneNumber(oneKey.get("phone").getAsString())
                            .setToken(loginToken).setCarrierType(oneKey.get("carrierType").getAsInt()).build();
                }
            }
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_TOKEN, "One-key login is not available, log in with a code");
        });
        server.on("zz/onboard/LoginAndRegistWithTokenVerify", call -> {
            String phone = loginTokens.remove(call.parse(MvpZtBaseLogin.LoginAndRegistWithTokenVerifyReq.getDefaultInstance()).getLoginToken());
            if (phone == null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_TOKEN, "One-key login expired, please try again");
            }
            return login(data, phone);
        });

        // A session that is already gone (deleted, or replaced by another phone's login) has nothing to end.
        server.on("zz/onboard/FcgiSignOut", call -> {
            try {
                data.signedOut.add(session(data, call).remove("skey").getAsString());
            } catch (BackendServer.ApiError gone) {
                // signed out already
            }
            return FcgiZzLogin.FcgiSignOutRsp.getDefaultInstance();
        });
        // Account deletion: type 2 deletes the account, any type ends its session.
        server.on("zz/onboard/Logout", call -> {
            MvpZtBaseLogin.LogoutReq req = call.parse(MvpZtBaseLogin.LogoutReq.getDefaultInstance());
            JsonObject user = session(data, call);
            if (req.getUID() != user.get("uid").getAsLong()) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_USER, "Not your account");
            }
            data.signedOut.add(user.remove("skey").getAsString());
            if (req.getType() == 2) {
                data.array("users").remove(user);
            }
            return MvpZtBaseLogin.LogoutRsp.getDefaultInstance();
        });

        server.on("zz/user/GetUsersByUIDs", call -> users(data, call.parse(MvpZtBaseUser.GetUsersByUIDsReq.getDefaultInstance()), session(data, call)));
        server.on("zz/public/GetUsersByUIDs", call -> users(data, call.parse(MvpZtBaseUser.GetUsersByUIDsReq.getDefaultInstance()), null));
        server.on("zz/user/UpdateUser", call -> {
            MvpZtBaseUser.UserInfo info = call.parse(MvpZtBaseUser.UserCommonReq.getDefaultInstance()).getUser();
            JsonObject user = session(data, call);
            if (info.getNickName().trim().isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_EMPTY_NICKNAME, "The nickname can't be empty");
            }
            user.addProperty("nickName", info.getNickName());
            user.addProperty("userName", info.getUserName());
            user.addProperty("sex", info.getGender());
            user.addProperty("headerUrl", info.getAvatarUrl());
            user.addProperty("signature", info.getPersonalizedSignature());
            return MvpZtBaseUser.UserCommonRsp.getDefaultInstance();
        });
        server.on("zz/userwallet/QueryReceiverInfo", call -> {
            String key = call.parse(FcgiZzUserInfo.QueryReceiverInfoReq.getDefaultInstance()).getUIDOrAddress();
            session(data, call);
            JsonObject user = PresentEndpoints.receiver(data, key);
            return FcgiZzUserInfo.QueryReceiverInfoRsp.newBuilder().setUserInfo(FcgiZzUserInfo.ZZUserInfo.newBuilder()
                    .setUid(user.get("uid").getAsLong()).setNickName(user.get("nickName").getAsString())
                    .setHeadImg(data.url(user.get("headerUrl").getAsString()))).build();
        });
    }

    /**
     * The caller's user record when the uid and skey headers name a live session; else the 9005
     * refusal. Every zz/user* and zz/userwallet* endpoint starts with it.
     */
    static JsonObject session(BackendData data, BackendServer.Call call) throws BackendServer.ApiError {
        if (call.uid() == 0 || call.header("skey").isEmpty() || data.signedOut.contains(call.header("skey"))) {
            throw new BackendServer.ApiError(BackendServer.TYPE_SESSION, CODE_NOT_SIGNED_IN, "Please log in first");
        }
        JsonObject user = data.find("users", "uid", call.uid());
        if (user == null || !user.has("skey") || !user.get("skey").getAsString().equals(call.header("skey"))) {
            throw new BackendServer.ApiError(BackendServer.TYPE_SESSION, CODE_SESSION_EXPIRED, "Login expired, please log in again");
        }
        return user;
    }

    /** An SMS code is good once, for the phone it was sent to. */
    static void useCode(Map<String, String> smsCodes, String phone, String code) throws BackendServer.ApiError {
        if (code.isEmpty() || !smsCodes.remove(phone, code)) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_WRONG_VCODE, "Wrong verification code");
        }
    }

    /** Signs the phone's user in, registering the phone on its first login, with a new session. */
    private static MvpZtBaseLogin.LoginAndRegistRsp login(BackendData data, String phone) {
        JsonObject user = null;
        long maxUid = 10000;
        for (JsonElement e : data.array("users")) {
            JsonObject u = e.getAsJsonObject();
            maxUid = Math.max(maxUid, u.get("uid").getAsLong());
            if (u.get("phone").getAsString().equals(phone)) {
                user = u;
            }
        }
        boolean firstLogin = user == null;
        if (firstLogin) {
            long uid = maxUid + 1;
            user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "User " + phone.substring(phone.length() - 4));
            user.addProperty("userName", "user" + uid);
            user.addProperty("sex", 0);
            user.addProperty("headerUrl", "{server}/img/avatar-" + uid + ".png");
            user.addProperty("signature", "");
            user.addProperty("registerTime", System.currentTimeMillis() / 1000);
            user.addProperty("walletAddress", String.format("0x%040x", uid));
            data.array("users").add(user);
        }
        user.addProperty("skey", token());
        user.addProperty("imSig", token());
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
                .setUID(user.get("uid").getAsLong()).setSKey(user.get("skey").getAsString())
                .setIMUserSIG(user.get("imSig").getAsString()).setFirstLogin(firstLogin).setPhoneNo(phone)
                .setNickName(user.get("nickName").getAsString()).setHeadImgURL(data.url(user.get("headerUrl").getAsString()))
                .setSex(user.get("sex").getAsInt()).setUserName(user.get("userName").getAsString())
                .setPersonalizedSignature(user.get("signature").getAsString()).setRegistTime(user.get("registerTime").getAsLong())
                .build();
    }

    /** The users asked for, in order, leaving out unknown uids; the phone number only for self. */
    private static MvpZtBaseUser.GetUsersByUIDsRsp users(BackendData data, MvpZtBaseUser.GetUsersByUIDsReq req, JsonObject self) {
        MvpZtBaseUser.GetUsersByUIDsRsp.Builder rsp = MvpZtBaseUser.GetUsersByUIDsRsp.newBuilder();
        for (long uid : req.getUIDList()) {
            JsonObject user = data.find("users", "uid", uid);
            if (user == null) {
                continue;
            }
            MvpZtBaseUser.UserInfo.Builder info = MvpZtBaseUser.UserInfo.newBuilder().setUid(uid)
                    .setNickName(user.get("nickName").getAsString()).setUserName(user.get("userName").getAsString())
                    .setGender(user.get("sex").getAsInt()).setAvatarUrl(data.url(user.get("headerUrl").getAsString()))
                    .setPersonalizedSignature(user.get("signature").getAsString()).setBizID(req.getBizID())
                    .setCreateTime(user.get("registerTime").getAsLong());
            if (user == self) {
                info.setPhone(user.get("phone").getAsString());
            }
            rsp.addUser(info);
        }
        return rsp.build();
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }
}
