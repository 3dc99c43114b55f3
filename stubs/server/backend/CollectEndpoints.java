/*
 * Backend stand-in: the collection. Owned collectibles are the seed's "nfts" (each with its owner
 * uid, current orderId, status, the time it was acquired, traits and trade records); purchases,
 * redeem codes and gifts add to them through addNft. Own (zz/userwallet) and public (zz/public)
 * variants of the list, count, detail and trade records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.user.comm.CommZtBaseUser;
import xplan.zz.goods.comm.ZzGoodsCommon;
import xplan.zz.goods.mvp.MvpZzGoods;
import xplan.zz.user.fcgi.FcgiZzUserInfo;
import xplan.zz.user.mvp.MvpZzUserWallet;

/**
 * The zz/userwallet endpoints take the uid from LoginEndpoints.session and the zz/public ones from
 * the request; detail and trade-record lookups go through owned, which answers CODE_NO_NFT unless
 * that uid holds the collectible, except public trade records, which need only an existing
 * orderId. addNft appends to nfts with one above the largest id and orderId present, floored at
 * 30000 and 40000: an empty array gives 30001 and 40001, and ids 30002 and 30005 give id 30006.
 * ownList reverses array order, so later entries come first, treats the cursor as an index clamped
 * to the list, and takes 20 items when limit is zero or less: 25 owned with cursor 0 give the
 * first 20, cursor 20 and isMore true. The count covers only SettledBelong entries, while the
 * lists show every status. Trade-record prices read 0 and hidden for users whom
 * ProfileEndpoints.showsPurchases rejects, and dates print as yyyy-MM-dd in the JVM's default time
 * zone.
 */
class CollectEndpoints {

    static final int CODE_NO_NFT = 1083001;

    static void register(BackendServer server) {
        BackendData data = server.data;
        server.on("zz/userwallet/FcgiQueryOwnNFT", call -> {
            FcgiZzUserInfo.FcgiQueryOwnNFTReq req = call.parse(FcgiZzUserInfo.FcgiQueryOwnNFTReq.getDefaultInstance());
            return ownList(data, LoginEndpoints.session(data, call).get("uid").getAsLong(), req.getCursor(), req.getLimit());
        });
        server.on("zz/public/FcgiQueryOwnNFT", call -> {
            FcgiZzUserInfo.FcgiQueryOwnNFTReq req = call.parse(FcgiZzUserInfo.FcgiQueryOwnNFTReq.getDefaultInstance());
            return ownList(data, req.getUID(), req.getCursor(), req.getLimit());
        });
        server.on("zz/userwallet/FcgiGetUserNFTCount", call -> {
            call.parse(FcgiZzUserInfo.FcgiGetUserNFTCountReq.getDefaultInstance());
            return count(data, LoginEndpoints.session(data, call).get("uid").getAsLong());
        });
        server.on("zz/public/FcgiGetUserNFTCount", call ->
                count(data, call.parse(FcgiZzUserInfo.FcgiGetUserNFTCountReq.getDefaultInstance()).getUID()));
        server.on("zz/userwallet/FcgiQueryNFTDetail", call -> {
            long id = call.parse(FcgiZzUserInfo.FcgiQueryNFTDetailReq.getDefaultInstance()).getId();
            return detail(data, owned(data, "id", id, LoginEndpoints.session(data, call).get("uid").getAsLong()));
        });
        server.on("zz/userwallet/FcgiQueryNFTDetailByOrderID", call -> {
            long orderId = call.parse(FcgiZzUserInfo.FcgiQueryNFTDetailByOrderIDReq.getDefaultInstance()).getOrderID();
            return detail(data, owned(data, "orderId", orderId, LoginEndpoints.session(data, call).get("uid").getAsLong()));
        });
        server.on("zz/public/FcgiQueryNFTDetailByOrderID", call -> {
            FcgiZzUserInfo.FcgiQueryNFTDetailByOrderIDReq req = call.parse(FcgiZzUserInfo.FcgiQueryNFTDetailByOrderIDReq.getDefaultInstance());
            return detail(data, owned(data, "orderId", req.getOrderID(), req.getUID()));
        });
        server.on("zz/userwallet/GetTransactionRecordList", call -> {
            long orderId = call.parse(FcgiZzUserInfo.GetTransactionRecordListReq.getDefaultInstance()).getOrderID();
            return records(data, owned(data, "orderId", orderId, LoginEndpoints.session(data, call).get("uid").getAsLong()));
        });
        server.on("zz/public/GetTransactionRecordList", call -> {
            long orderId = call.parse(FcgiZzUserInfo.GetTransactionRecordListReq.getDefaultInstance()).getOrderID();
            JsonObject nft = data.find("nfts", "orderId", orderId);
            if (nft == null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_NFT, "No such collectible");
            }
            return records(data, nft);
        });
    }

    /** A new collectible of the goods for the user, acquired now with a trade record at price (cents). */
    static JsonObject addNft(BackendData data, long uid, JsonObject goods, String status, int price) {
        long id = 30000;
        long orderId = 40000;
        for (JsonElement e : data.array("nfts")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            orderId = Math.max(orderId, e.getAsJsonObject().get("orderId").getAsLong());
        }
        JsonObject nft = new JsonObject();
        nft.addProperty("id", id + 1);
        nft.addProperty("uid", uid);
        nft.addProperty("goodsId", goods.get("goodsId").getAsLong());
        nft.addProperty("orderId", orderId + 1);
        nft.addProperty("status", status);
        nft.addProperty("acquired", System.currentTimeMillis() / 1000);
        nft.addProperty("rarity", goods.has("rarity") ? goods.get("rarity").getAsInt() : 1);
        nft.addProperty("chain", "Bamboo Chain");
        nft.addProperty("hash", Long.toHexString(System.nanoTime()));
        nft.add("traits", new JsonArray());
        nft.add("records", new JsonArray());
        addRecord(nft, uid, price);
        data.array("nfts").add(nft);
        return nft;
    }

    static void addRecord(JsonObject nft, long uid, int price) {
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("price", price);
        record.addProperty("time", System.currentTimeMillis() / 1000);
        nft.getAsJsonArray("records").add(record);
    }

    /** The collectible whose field equals value and that uid owns; else refused. */
    static JsonObject owned(BackendData data, String field, long value, long uid) throws BackendServer.ApiError {
        JsonObject nft = data.find("nfts", field, value);
        if (nft == null || nft.get("uid").getAsLong() != uid) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_NFT, "No such collectible");
        }
        return nft;
    }

    /** The user's collectibles, newest first, from cursor (an index) on. */
    private static FcgiZzUserInfo.FcgiQueryOwnNFTRsp ownList(BackendData data, long uid, long cursor, int limit) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.array("nfts")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        int from = (int) Math.min(Math.max(cursor, 0), mine.size());
        int to = Math.min(mine.size(), from + (limit > 0 ? limit : 20));
        FcgiZzUserInfo.FcgiQueryOwnNFTRsp.Builder rsp = FcgiZzUserInfo.FcgiQueryOwnNFTRsp.newBuilder();
        for (JsonObject nft : mine.subList(from, to)) {
            rsp.addSkuViewInfos(FcgiZzUserInfo.ZZUserSkuViewInfo.newBuilder()
                    .setSkuView(skuView(data, nft)).setId(nft.get("id").getAsLong())
                    .setOrderID(nft.get("orderId").getAsLong()).setGoodsStatus(status(nft))
                    .setCreateDate(date(nft.get("acquired").getAsLong())));
        }
        return rsp.setCursor(to).setIsMore(to < mine.size()).build();
    }

    private static FcgiZzUserInfo.FcgiGetUserNFTCountRsp count(BackendData data, long uid) {
        long count = 0;
        for (JsonElement e : data.array("nfts")) {
            JsonObject nft = e.getAsJsonObject();
            if (nft.get("uid").getAsLong() == uid && status(nft) == MvpZzUserWallet.UserGoodsStatus.SettledBelong) {
                count++;
            }
        }
        return FcgiZzUserInfo.FcgiGetUserNFTCountRsp.newBuilder().setCount(count).build();
    }

    private static FcgiZzUserInfo.FcgiQueryNFTDetailRsp detail(BackendData data, JsonObject nft) {
        JsonObject owner = data.find("users", "uid", nft.get("uid").getAsLong());
        return FcgiZzUserInfo.FcgiQueryNFTDetailRsp.newBuilder()
                .setGoodsView(goodsInfo(data, data.find("goods", "goodsId", nft.get("goodsId").getAsLong())))
                .setNftInfo(MvpZzUserWallet.NFTInfoStruct.newBuilder().setId(nft.get("id").getAsLong())
                        .setNftID(nftId(nft)).setNftOrderID(String.valueOf(nft.get("orderId").getAsLong())))
                .setSkuView(skuView(data, nft))
                .setCurrentUser(FcgiZzUserInfo.ZZUserInfo.newBuilder().setUid(owner.get("uid").getAsLong())
                        .setNickName(owner.get("nickName").getAsString()).setHeadImg(data.url(owner.get("headerUrl").getAsString())))
                .setPresentStatus(PresentEndpoints.presentable(data, nft)
                        ? FcgiZzUserInfo.PresentStatusType.PresentValid : FcgiZzUserInfo.PresentStatusType.PresentStatusUnknown)
                .build();
    }

    /** The trade records, oldest first; the price is hidden for users who did not turn the purchase record on. */
    private static FcgiZzUserInfo.GetTransactionRecordListRsp records(BackendData data, JsonObject nft) {
        FcgiZzUserInfo.GetTransactionRecordListRsp.Builder rsp = FcgiZzUserInfo.GetTransactionRecordListRsp.newBuilder();
        for (JsonElement e : nft.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = data.find("users", "uid", record.get("uid").getAsLong());
            boolean hidden = !ProfileEndpoints.showsPurchases(user);
            rsp.addTransactionRecords(FcgiZzUserInfo.ZZTransactionRecord.newBuilder().setUid(user.get("uid").getAsLong())
                    .setNickName(user.get("nickName").getAsString()).setHeadImg(data.url(user.get("headerUrl").getAsString()))
                    .setPrice(hidden ? 0 : record.get("price").getAsInt()).setHiddenPrice(hidden)
                    .setPurchaseTime(date(record.get("time").getAsLong()))
                    .setUserStatus(user.has("banned") ? CommZtBaseUser.UserStatus.UserStatusUnknown : CommZtBaseUser.UserStatus.Normal));
        }
        return rsp.build();
    }

    private static MvpZzGoods.ZZSkuViewInfo skuView(BackendData data, JsonObject nft) {
        JsonObject goods = data.find("goods", "goodsId", nft.get("goodsId").getAsLong());
        MvpZzGoods.ZZNftInfo.Builder info = MvpZzGoods.ZZNftInfo.newBuilder()
                .setMediumHash(nft.get("hash").getAsString()).setChainName(nft.get("chain").getAsString());
        for (JsonElement e : nft.getAsJsonArray("traits")) {
            JsonObject trait = e.getAsJsonObject();
            info.addMetaDataList(MvpZzGoods.MetaData.newBuilder().setTraitType(trait.get("type").getAsString())
                    .setValue(trait.get("value").getAsString()).setPercent(trait.get("percent").getAsFloat()));
        }
        return MvpZzGoods.ZZSkuViewInfo.newBuilder().setSkuID(goods.get("skuId").getAsLong())
                .setGoodsID(goods.get("goodsId").getAsLong()).setPrice(goods.get("price").getAsInt())
                .setCurrentQty(goods.get("stock").getAsInt()).setTotalQty(goods.get("totalStock").getAsLong())
                .setSkuPreviewUrl(data.url(goods.get("pic").getAsString())).setSkuTitle(goods.get("name").getAsString())
                .setRarity(ZzGoodsCommon.ZZGoodsRarity.forNumber(nft.get("rarity").getAsInt()))
                .setNftInfo(info).build();
    }

    /** The goods as the detail pages show it: an image collectible with its brand, share link, tags, level and release. */
    static MvpZzGoods.ZZGoodsInfo goodsInfo(BackendData data, JsonObject goods) {
        String pic = data.url(goods.get("pic").getAsString());
        return GoodsEndpoints.seeded(data, goods, MvpZzGoods.ZZGoodsInfo.newBuilder()).setId(goods.get("spuId").getAsLong())
                .setGoodsID(goods.get("goodsId").getAsLong()).setGoodsNo("NO." + goods.get("goodsId").getAsLong())
                .setGoodsName(goods.get("name").getAsString()).setPrice(goods.get("price").getAsInt())
                .setTotalStock(goods.get("totalStock").getAsInt()).setRemainStock(goods.get("stock").getAsInt())
                .setSkuID(goods.get("skuId").getAsLong()).setGoodsKind(MvpZzGoods.ZZGoodsKind.TYPE_IMG)
                .setPreview(MvpZzGoods.ZZGoodsDetailPreview.newBuilder().setImage(MvpZzGoods.ZZDetailPreviewImage.newBuilder().addImages(pic)))
                .addImgUrls(pic).addMediaInfos(MvpZzGoods.ZZMediaInfo.newBuilder().setImage(MvpZzGoods.ZZMediaItem.newBuilder().setMediaUrl(pic)))
                .setBrandInfo(MvpZzGoods.ZZGoodsBrandInfo.newBuilder().setName(goods.get("brand").getAsString())
                        .setLogoUrl(data.url(goods.get("brandLogo").getAsString())))
                .build();
    }

    static MvpZzUserWallet.UserGoodsStatus status(JsonObject nft) {
        return MvpZzUserWallet.UserGoodsStatus.valueOf(nft.get("status").getAsString());
    }

    static String nftId(JsonObject nft) {
        return String.format(Locale.ROOT, "#%06d", nft.get("id").getAsLong());
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }
}
