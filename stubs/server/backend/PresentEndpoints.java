/*
 * Backend stand-in: giving a collectible to another user and the collection messages. A gift
 * needs the giver's payment password (kept on the user record by the wallet endpoints), a settled
 * collectible held for the config's NFTPresentConfig.limitDay days, and stays under the seed's
 * present.dailyLimit gifts a day; it moves the collectible to the receiver and leaves the receiver
 * a message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import xplan.zz.user.fcgi.FcgiZzUserInfo;
import xplan.zz.user.mvp.MvpZzUserWallet;

class PresentEndpoints {

    static final int CODE_NOT_PRESENTABLE = 1083002;
    static final int CODE_WRONG_PASSWORD = 1083003;
    static final int CODE_COUNT_LIMIT = 1083004;
    static final int CODE_SELF = 1083005;
    static final int CODE_NO_PASSWORD = 1083006;
    private static final long DAY = 86400;

    static void register(BackendServer server) {
        BackendData data = server.data;
        server.on("zz/userwallet/PresentNFT", call -> {
            FcgiZzUserInfo.PresentNFTReq req = call.parse(FcgiZzUserInfo.PresentNFTReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            long uid = user.get("uid").getAsLong();
            JsonObject nft = CollectEndpoints.owned(data, "id", req.getNftID(), uid);
            JsonObject receiver = receiver(data, req.getReceiver());
            if (receiver == user) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_SELF, "You cannot give a collectible to yourself");
            }
            if (!user.has("payPassword")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_PASSWORD, "Set a payment password first");
            }
            if (!user.get("payPassword").getAsString().equals(req.getPayPassword())) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_WRONG_PASSWORD, "Wrong payment password");
            }
            if (!presentable(data, nft)) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NOT_PRESENTABLE, "This collectible cannot be given yet");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonArray times = user.has("presentTimes") ? user.getAsJsonArray("presentTimes") : new JsonArray();
            int today = 0;
            for (JsonElement e : times) {
                if (e.getAsLong() / DAY == now / DAY) {
                    today++;
                }
            }
            if (today >= data.root.getAsJsonObject("present").get("dailyLimit").getAsInt()) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_COUNT_LIMIT, "No more gifts today");
            }
            times.add(now);
            user.add("presentTimes", times);

            long receiverUid = receiver.get("uid").getAsLong();
            long orderId = 0;
            for (JsonElement e : data.array("nfts")) {
                orderId = Math.max(orderId, e.getAsJsonObject().get("orderId").getAsLong());
            }
            nft.addProperty("uid", receiverUid);
            nft.addProperty("orderId", orderId + 1);
            nft.addProperty("acquired", now);
            CollectEndpoints.addRecord(nft, receiverUid, 0);
            JsonObject goods = data.find("goods", "goodsId", nft.get("goodsId").getAsLong());
            JsonObject message = new JsonObject();
            message.addProperty("uid", receiverUid);
            message.addProperty("title", goods.get("name").getAsString() + " arrived");
            message.addProperty("source", "Gift from " + user.get("nickName").getAsString());
            message.addProperty("pic", goods.get("pic").getAsString());
            message.addProperty("time", System.currentTimeMillis());
            data.array("nftMessages").add(message);
            return FcgiZzUserInfo.PresentNFTRsp.getDefaultInstance();
        });
        server.on("zz/user/GetNFTMessageList", call -> {
            FcgiZzUserInfo.GetNFTMessageListReq req = call.parse(FcgiZzUserInfo.GetNFTMessageListReq.getDefaultInstance());
            long uid = LoginEndpoints.session(data, call).get("uid").getAsLong();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data.array("nftMessages")) {
                if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            int from = (int) Math.min(Math.max(req.getCursor(), 0), mine.size());
            int to = Math.min(mine.size(), from + (req.getSize() > 0 ? req.getSize() : 20));
            FcgiZzUserInfo.GetNFTMessageListRsp.Builder rsp = FcgiZzUserInfo.GetNFTMessageListRsp.newBuilder();
            for (JsonObject m : mine.subList(from, to)) {
                rsp.addNftMessageInfoList(FcgiZzUserInfo.NFTMessageInfo.newBuilder().setTitle(m.get("title").getAsString())
                        .setSource(m.get("source").getAsString()).setPreviewUrl(data.url(m.get("pic").getAsString()))
                        .setCreateTime(m.get("time").getAsLong()));
            }
            // cursor 0: no further page
            return rsp.setCursor(to < mine.size() ? to : 0).build();
        });
    }

    /** Settled and held for the configured number of days, while giving is switched on. */
    static boolean presentable(BackendData data, JsonObject nft) {
        JsonObject config = data.root.getAsJsonObject("config").getAsJsonObject("NFTPresentConfig");
        long held = System.currentTimeMillis() / 1000 - nft.get("acquired").getAsLong();
        return config.get("enable").getAsBoolean() && CollectEndpoints.status(nft) == MvpZzUserWallet.UserGoodsStatus.SettledBelong
                && held >= config.get("limitDay").getAsLong() * DAY;
    }

    /** The user with this uid or wallet address; else refused. */
    static JsonObject receiver(BackendData data, String key) throws BackendServer.ApiError {
        for (JsonElement e : data.array("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("uid").getAsString().equals(key) || key.equalsIgnoreCase(user.get("walletAddress").getAsString())) {
                return user;
            }
        }
        throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, LoginEndpoints.CODE_NO_USER, "No user with this ID or address");
    }
}
