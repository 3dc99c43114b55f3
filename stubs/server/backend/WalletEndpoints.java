/*
 * Backend stand-in: identity verification, wallet addresses and the payment password. A user's
 * wallet on the seeded chain has no address until the identity is verified, by the three elements
 * (name, ID number and the account's phone: PhoneValid) or by a face check (Valid). A face check
 * is an order this server issues for a name and a well-formed ID number; submitting it verifies the
 * identity, and resetting the payment password spends one. The identity, wallet status and payment
 * password are kept on the user's record (identityName, identityCard, walletStatus, payPassword).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import xplan.zz.user.fcgi.FcgiZzUserInfo;
import xplan.zz.user.mvp.MvpZzUserWallet;

class WalletEndpoints {

    static final int CODE_BAD_IDENTITY = 2001;
    static final int CODE_NOT_VERIFIED = 2002;
    static final int CODE_BAD_ORDER = 2003;
    static final int CODE_BAD_PASSWORD = 2004;
    static final int CODE_WRONG_PASSWORD = 2005;
    static final int CODE_PASSWORD_EXISTS = 2006;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String FACE_VERSION = "1.0.0";

    static void register(BackendServer server) {
        BackendData data = server.data;
        // face order number -> {uid, name, card}
        Map<String, String[]> faceOrders = new ConcurrentHashMap<>();

        server.on("zz/userwallet/FcgiQueryWalletList", call -> {
            call.parse(FcgiZzUserInfo.FcgiQueryWalletListReq.getDefaultInstance());
            return walletList(data, LoginEndpoints.session(data, call));
        });
        server.on("zz/public/FcgiQueryWalletList", call -> {
            JsonObject user = data.find("users", "uid", call.parse(FcgiZzUserInfo.FcgiQueryWalletListReq.getDefaultInstance()).getUID());
            if (user == null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, LoginEndpoints.CODE_NO_USER, "No such user");
            }
            return walletList(data, user);
        });

        server.on("zz/userwallet/SubmitThreeElementInfo", call -> {
            FcgiZzUserInfo.SubmitThreeElementInfoReq req = call.parse(FcgiZzUserInfo.SubmitThreeElementInfoReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            checkIdentity(user, req.getName(), req.getIDCardNo());
            String phone = user.get("phone").getAsString();
            if (!phone.substring(phone.indexOf('-') + 1).equals(req.getPhone())) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_IDENTITY, "The phone is not this account's");
            }
            verify(user, req.getName(), req.getIDCardNo(), MvpZzUserWallet.UserWalletStatus.PhoneValid);
            return FcgiZzUserInfo.SubmitThreeElementInfoRsp.getDefaultInstance();
        });
        server.on("zz/userwallet/QueryTencentCloudFaceId", call -> {
            FcgiZzUserInfo.QueryTencentCloudFaceIdReq req = call.parse(FcgiZzUserInfo.QueryTencentCloudFaceIdReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            checkIdentity(user, req.getName(), req.getIDCardNo());
            String appId = data.root.getAsJsonObject("face").get("appId").getAsString();
            String order = token();
            String nonce = token();
            faceOrders.put(order, new String[]{user.get("uid").getAsString(), req.getName(), req.getIDCardNo()});
            return FcgiZzUserInfo.QueryTencentCloudFaceIdRsp.newBuilder().setToken(order).setAppId(appId)
                    .setNonce(nonce).setVersion(FACE_VERSION)
                    .setSign(sha256(appId + user.get("uid").getAsString() + nonce + FACE_VERSION + order)).build();
        });
        server.on("zz/userwallet/SubmitTencentCloudFaceId", call -> {
            String orderNo = call.parse(FcgiZzUserInfo.SubmitTencentCloudFaceIdReq.getDefaultInstance()).getOrderNo();
            JsonObject user = LoginEndpoints.session(data, call);
            String[] order = useOrder(faceOrders, orderNo, user);
            verify(user, order[1], order[2], MvpZzUserWallet.UserWalletStatus.Valid);
            return FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp.getDefaultInstance();
        });

        server.on("zz/userwallet/GetPayPasswordStatus", call -> {
            call.parse(FcgiZzUserInfo.GetPayPasswordStatusReq.getDefaultInstance());
            return FcgiZzUserInfo.GetPayPasswordStatusRsp.newBuilder().setStatus(LoginEndpoints.session(data, call).has("payPassword")
                    ? MvpZzUserWallet.PayPasswordStatus.PayPasswordValid : MvpZzUserWallet.PayPasswordStatus.PayPasswordUnknown).build();
        });
        server.on("zz/userwallet/CreatePayPassword", call -> {
            String password = call.parse(FcgiZzUserInfo.CreatePayPasswordReq.getDefaultInstance()).getPayPassword();
            JsonObject user = verifiedUser(data, call);
            if (user.has("payPassword")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_PASSWORD_EXISTS, "The payment password is already set");
            }
            setPassword(user, password);
            return FcgiZzUserInfo.CreatePayPasswordRsp.getDefaultInstance();
        });
        server.on("zz/userwallet/ModifyPayPassword", call -> {
            FcgiZzUserInfo.ModifyPayPasswordReq req = call.parse(FcgiZzUserInfo.ModifyPayPasswordReq.getDefaultInstance());
            JsonObject user = verifiedUser(data, call);
            if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(req.getOldPayPassword())) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_WRONG_PASSWORD, "Wrong payment password");
            }
            setPassword(user, req.getNewPayPassword());
            return FcgiZzUserInfo.ModifyPayPasswordRsp.getDefaultInstance();
        });
        server.on("zz/userwallet/ResetPayPassword", call -> {
            FcgiZzUserInfo.ResetPayPasswordReq req = call.parse(FcgiZzUserInfo.ResetPayPasswordReq.getDefaultInstance());
            JsonObject user = verifiedUser(data, call);
            if (!req.getNewPayPassword().matches("\\d{6}")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_PASSWORD, "The payment password is six digits");
            }
            useOrder(faceOrders, req.getFaceOrderNo(), user);
            setPassword(user, req.getNewPayPassword());
            return FcgiZzUserInfo.ResetPayPasswordRsp.getDefaultInstance();
        });
    }

    /** The user's wallets on the seeded chain; an address only once the identity is verified. */
    private static FcgiZzUserInfo.FcgiQueryWalletListRsp walletList(BackendData data, JsonObject user) {
        JsonObject chain = data.root.getAsJsonObject("walletChain");
        boolean verified = user.has("walletStatus");
        FcgiZzUserInfo.WalletItem.Builder item = FcgiZzUserInfo.WalletItem.newBuilder()
                .setChainName(chain.get("chainName").getAsString()).setChainType(chain.get("chainType").getAsInt());
        if (verified) {
            item.setWalletStatusValue(user.get("walletStatus").getAsInt()).setWalletAddress(user.get("walletAddress").getAsString());
        }
        return FcgiZzUserInfo.FcgiQueryWalletListRsp.newBuilder().addWalletList(item).setIsSubmitLegalInfo(verified).build();
    }

    /**
     * A name and an 18-character ID number whose last character is its check code; once verified,
     * only the same identity passes.
     */
    private static void checkIdentity(JsonObject user, String name, String card) throws BackendServer.ApiError {
        boolean ok = !name.trim().isEmpty() && card.matches("\\d{17}[\\dXx]");
        if (ok) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (card.charAt(i) - '0') * weights[i];
            }
            ok = "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
        }
        if (ok && user.has("identityCard")) {
            ok = user.get("identityName").getAsString().equals(name) && user.get("identityCard").getAsString().equalsIgnoreCase(card);
        }
        if (!ok) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_IDENTITY, "Name or ID number is wrong");
        }
    }

    private static void verify(JsonObject user, String name, String card, MvpZzUserWallet.UserWalletStatus status) {
        user.addProperty("identityName", name);
        user.addProperty("identityCard", card.toUpperCase());
        user.addProperty("walletStatus", status.getNumber());
    }

    /** A face order is good once, for the user it was issued to. */
    private static String[] useOrder(Map<String, String[]> orders, String orderNo, JsonObject user) throws BackendServer.ApiError {
        String[] order = orders.get(orderNo);
        if (order == null || !order[0].equals(user.get("uid").getAsString()) || !orders.remove(orderNo, order)) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_ORDER, "Face verification not found, please try again");
        }
        return order;
    }

    private static JsonObject verifiedUser(BackendData data, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject user = LoginEndpoints.session(data, call);
        if (!user.has("walletStatus")) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NOT_VERIFIED, "Verify your identity first");
        }
        return user;
    }

    private static void setPassword(JsonObject user, String password) throws BackendServer.ApiError {
        if (!password.matches("\\d{6}")) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_BAD_PASSWORD, "The payment password is six digits");
        }
        user.addProperty("payPassword", password);
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
