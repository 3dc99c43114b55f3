/*
 * Backend stand-in: the 3D showroom endpoints: the collectibles a user shows there (each with the
 * model config of its goods) and the showroom's scene archives, kept per user.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import xplan.zz.goods.comm.ZzGoodsCommon;
import xplan.zz.goods.mvp.MvpZzGoods;
import xplan.zz.user.fcgi.FcgiZzUserInfo;
import xplan.zz.user.mvp.MvpZzUserWallet;

class UnityEndpoints {

    static final int CODE_NOT_OWN_SHOWROOM = 1085001;

    static void register(BackendServer server) {
        BackendData data = server.data;
        server.on("zz/userwallet/QueryShowroomNFTList", call -> {
            FcgiZzUserInfo.QueryShowroomNFTListReq req = call.parse(FcgiZzUserInfo.QueryShowroomNFTListReq.getDefaultInstance());
            long self = LoginEndpoints.session(data, call).get("uid").getAsLong();
            return showroom(data, req.getUID() != 0 ? req.getUID() : self, req.getCursor(), req.getLimit());
        });
        server.on("zz/userwallet/ReportSceneArchives", call -> {
            FcgiZzUserInfo.FcgiReportSceneArchivesReq req = call.parse(FcgiZzUserInfo.FcgiReportSceneArchivesReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            if (req.getUID() != user.get("uid").getAsLong()) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NOT_OWN_SHOWROOM, "Only your own showroom can be saved");
            }
            if (!user.has("sceneArchives")) {
                user.add("sceneArchives", new JsonObject());
            }
            user.getAsJsonObject("sceneArchives").addProperty(req.getArchiveSceneName().name(), req.getArchivesStr());
            return FcgiZzUserInfo.FcgiReportSceneArchivesRsp.getDefaultInstance();
        });
    }

    /** The user's settled collectibles, newest first, from cursor (an index) on. */
    private static FcgiZzUserInfo.QueryShowroomNFTListRsp showroom(BackendData data, long uid, long cursor, int limit) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : data.array("nfts")) {
            JsonObject nft = e.getAsJsonObject();
            if (nft.get("uid").getAsLong() == uid && CollectEndpoints.status(nft) == MvpZzUserWallet.UserGoodsStatus.SettledBelong) {
                shown.add(0, nft);
            }
        }
        int from = (int) Math.min(Math.max(cursor, 0), shown.size());
        int to = Math.min(shown.size(), from + (limit > 0 ? limit : 20));
        FcgiZzUserInfo.QueryShowroomNFTListRsp.Builder rsp = FcgiZzUserInfo.QueryShowroomNFTListRsp.newBuilder();
        for (JsonObject nft : shown.subList(from, to)) {
            JsonObject goods = data.find("goods", "goodsId", nft.get("goodsId").getAsLong());
            int rarity = nft.get("rarity").getAsInt();
            rsp.addSkuViewInfos(FcgiZzUserInfo.ZZShowroomNFTInfo.newBuilder()
                    .setNftID(CollectEndpoints.nftId(nft)).setSpuID(goods.get("spuId").getAsLong())
                    .setSkuID(goods.get("skuId").getAsLong()).setBrandName(goods.get("brand").getAsString())
                    .setMediumHash(nft.get("hash").getAsString()).setBrandLogoUrl(data.url(goods.get("brandLogo").getAsString()))
                    .setTitle(goods.get("name").getAsString()).setChainMsg(nft.get("chain").getAsString())
                    .setGoodsKind(MvpZzGoods.ZZGoodsKind.TYPE_IMG).setSkuPreviewUrl(data.url(goods.get("pic").getAsString()))
                    .setPackIndexID(nft.get("id").getAsLong()).setExtraConfig(extraConfig(data, goods))
                    .setLevelName(levelName(data, rarity)).setRarity(ZzGoodsCommon.ZZGoodsRarity.forNumber(rarity)));
        }
        return rsp.setCursor(to).setIsMore(to < shown.size()).build();
    }

    /** The goods' model for the engine, as JSON ({"ModelURL": ...}); empty for goods without one. */
    private static String extraConfig(BackendData data, JsonObject goods) {
        if (!goods.has("model")) {
            return "";
        }
        JsonObject config = new JsonObject();
        config.addProperty("ModelURL", data.url(goods.get("model").getAsString()));
        return config.toString();
    }

    /** The rarity's name from the app config's rarity list. */
    private static String levelName(BackendData data, int rarity) {
        for (JsonElement e : data.root.getAsJsonObject("config").getAsJsonArray("GoodsRarityRes")) {
            if (e.getAsJsonObject().get("level").getAsInt() == rarity) {
                return e.getAsJsonObject().get("desc").getAsString();
            }
        }
        return "";
    }
}
