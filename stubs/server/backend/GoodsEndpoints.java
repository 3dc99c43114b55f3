/*
 * Backend stand-in: the goods endpoints (home feed, detail, purchase records), orders, redeem codes,
 * the purchase end-page panel and share details. The sale state of a goods is worked out from the
 * clock: before its "saleStart" it counts down to the sale, until its "saleEnd" (when set) it is on
 * sale, and its stock decides whether it is sold out. An order is created unpaid; the billing
 * stand-in's notice (midas/notify with the order's payment parameters) pays it, which takes one
 * from the stock and gives the buyer an owned collectible ("nfts") and a purchase record.
 * A redeem code is good once and gives its goods the same way.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.user.comm.CommZtBaseUser;
import xplan.zz.goods.fcgi.FcgiZzGoods;
import xplan.zz.goods.mvp.MvpZzGoods;
import xplan.zz.order.fcgi.FcgiZzOrder;
import xplan.zz.user.comm.ZzUserInfoCommon;
import xplan.zz.user.fcgi.FcgiZzUserInfo;

class GoodsEndpoints {

    static final int CODE_NO_GOODS = 1080001;
    static final int CODE_NEED_IDENTITY = 1080100;
    static final int CODE_SOLD_OUT = 1080300;
    static final int CODE_NOT_ON_SALE = 1080301;
    static final int CODE_SALE_ENDED = 1080305;
    static final int CODE_NO_ORDER = 1080201;
    static final int CODE_NO_PANEL = 1080202;
    static final int CODE_NO_CODE = 1083001;
    static final int CODE_CODE_USED = 1083006;
    static final int CODE_NO_SHARE = 1084001;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        BackendData data = server.data;
        server.on("zz/goods/GetGoodsHomePageCards", call -> {
            MvpZzGoods.GetGoodsHomePageCardsReq req = call.parse(MvpZzGoods.GetGoodsHomePageCardsReq.getDefaultInstance());
            JsonArray cards = data.array("homeCards");
            int from = Math.max(0, req.getCursor());
            int to = Math.min(cards.size(), from + (req.getLimit() > 0 ? req.getLimit() : 10));
            MvpZzGoods.GetGoodsHomePageCardsRsp.Builder rsp = MvpZzGoods.GetGoodsHomePageCardsRsp.newBuilder();
            for (int i = from; i < to; i++) {
                rsp.addCards(homeCard(data, cards.get(i).getAsJsonObject()));
            }
            return rsp.setCursor(to).setIsMore(to < cards.size()).build();
        });
        server.on("zz/goods/GetGoodsDetailViewByGoodsAndSkuID", call -> {
            FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDReq req = call.parse(FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDReq.getDefaultInstance());
            JsonObject goods = goods(data, req.getGoodsID());
            return FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp.newBuilder().setGoodsDetail(FcgiZzGoods.CGIZZGoodsDetail.newBuilder()
                    .setGoodsInfo(goodsInfo(data, goods)).setSaleInfo(saleInfo(goods))).build();
        });
        server.on("zz/goods/GoodsPurchaseRecordList", call -> records(data, call.parse(FcgiZzGoods.GoodsPurchaseRecordListReq.getDefaultInstance())));
        server.on("zz/order/createordernotify", call -> {
            FcgiZzOrder.CreateOrderNotifyReq req = call.parse(FcgiZzOrder.CreateOrderNotifyReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            if (!user.has("walletStatus")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NEED_IDENTITY, "Verify your identity before buying");
            }
            JsonObject goods = goods(data, req.getGoodsID());
            checkOnSale(goods);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", nextOrderId(data));
            order.addProperty("uid", req.getToUID() != 0 ? req.getToUID() : user.get("uid").getAsLong());
            order.addProperty("goodsId", goods.get("goodsId").getAsLong());
            order.addProperty("price", goods.get("price").getAsLong());
            order.addProperty("payParams", "prepay_id=" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
            order.addProperty("status", "dealing");
            data.array("orders").add(order);
            return FcgiZzOrder.CreateOrderNotifyRsp.newBuilder().setPriceCent(order.get("price").getAsLong())
                    .setOrderID(order.get("orderId").getAsLong())
                    .setMidasInfo(FcgiZzOrder.MidasBuyGoodsRspInfo.newBuilder().setUrlParams(order.get("payParams").getAsString())).build();
        });
        // The billing service's notice that an order's payment went through.
        server.onRaw("midas/notify", call -> {
            String params = new String(call.body, StandardCharsets.UTF_8);
            for (JsonElement e : data.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("payParams").getAsString().equals(params) && order.get("status").getAsString().equals("dealing")) {
                    JsonObject goods = goods(data, order.get("goodsId").getAsLong());
                    checkOnSale(goods);
                    goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
                    order.addProperty("status", "paid");
                    give(data, goods, order);
                    JsonObject record = new JsonObject();
                    record.addProperty("goodsId", goods.get("goodsId").getAsLong());
                    record.addProperty("skuId", goods.get("skuId").getAsLong());
                    record.addProperty("uid", order.get("uid").getAsLong());
                    record.addProperty("time", now());
                    data.array("purchases").add(record);
                    return "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_ORDER, "No unpaid order with these parameters");
        });
        server.on("zz/order/QueryPurchaseEndPagePanelInfo", call -> {
            FcgiZzOrder.QueryPurchaseEndPagePanelInfoReq req = call.parse(FcgiZzOrder.QueryPurchaseEndPagePanelInfoReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            JsonObject order = data.find("orders", "orderId", parseLong(req.getOrderID()));
            if (order == null || order.get("uid").getAsLong() != user.get("uid").getAsLong()) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_ORDER, "No such order");
            }
            JsonObject panel = goods(data, order.get("goodsId").getAsLong()).getAsJsonObject("payPanel");
            if (panel == null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_PANEL, "This goods has no end-page panel");
            }
            return FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp.newBuilder().setCoverImg(data.url(panel.get("cover").getAsString()))
                    .setJumpContent(panel.get("text").getAsString()).setJumpUrl(data.url(panel.get("url").getAsString())).build();
        });
        server.on("zz/order/exchangebyredeemcode", call -> {
            FcgiZzOrder.ExchangeByRedeemCodeReq req = call.parse(FcgiZzOrder.ExchangeByRedeemCodeReq.getDefaultInstance());
            JsonObject user = LoginEndpoints.session(data, call);
            JsonObject code = null;
            for (JsonElement e : data.array("redeemCodes")) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(req.getRedeemCode().trim())) {
                    code = e.getAsJsonObject();
                }
            }
            if (code == null) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_CODE, "This redeem code does not exist");
            }
            if (code.has("usedBy")) {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_CODE_USED, "This redeem code has already been used");
            }
            JsonObject goods = goods(data, code.get("goodsId").getAsLong());
            code.addProperty("usedBy", user.get("uid").getAsLong());
            JsonObject order = new JsonObject();
            order.addProperty("orderId", nextOrderId(data));
            order.addProperty("uid", user.get("uid").getAsLong());
            order.addProperty("goodsId", goods.get("goodsId").getAsLong());
            order.addProperty("price", 0);
            order.addProperty("payParams", "");
            order.addProperty("status", "paid");
            data.array("orders").add(order);
            give(data, goods, order);
            return FcgiZzOrder.ExchangeByRedeemCodeRsp.newBuilder().setSkuViewInfo(MvpZzGoods.ZZSkuViewInfo.newBuilder()
                    .setSkuID(goods.get("skuId").getAsLong()).setGoodsID(goods.get("goodsId").getAsLong())
                    .setPrice(goods.get("price").getAsInt()).setCurrentQty(goods.get("stock").getAsInt())
                    .setTotalQty(goods.get("totalStock").getAsLong()).setSkuPreviewUrl(data.url(goods.get("pic").getAsString()))
                    .setSkuTitle(goods.get("name").getAsString())).setOrderID(order.get("orderId").getAsLong()).build();
        });
        server.on("zz/public/FcgiOpenShareDetail", call -> {
            FcgiZzUserInfo.FcgiOpenShareDetailReq req = call.parse(FcgiZzUserInfo.FcgiOpenShareDetailReq.getDefaultInstance());
            MvpZzGoods.ZZShareContent.Builder content = MvpZzGoods.ZZShareContent.newBuilder();
            if (req.getShareScene() == ZzUserInfoCommon.ZZShareSceneEnum.NFTDetail) {
                JsonObject nft = data.find("nfts", "id", req.getShareNFTDetail().getID());
                JsonObject owner = nft == null ? null : data.find("users", "uid", nft.get("uid").getAsLong());
                if (owner == null || owner.get("uid").getAsLong() != req.getShareNFTDetail().getUID()) {
                    throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_SHARE, "This collectible cannot be shared");
                }
                JsonObject goods = goods(data, nft.get("goodsId").getAsLong());
                content.setTitle(goods.get("name").getAsString()).setPicUrl(data.url(goods.get("pic").getAsString()))
                        .setDesc(owner.get("nickName").getAsString() + " " + CollectEndpoints.nftId(nft))
                        .setLinkUrl(data.url("{server}/share/nft?id=" + nft.get("id").getAsLong()));
            } else if (req.getShareScene() == ZzUserInfoCommon.ZZShareSceneEnum.VisitUserProperty) {
                JsonObject user = data.find("users", "uid", req.getShareVisitorUserProperty().getUID());
                if (user == null) {
                    throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_SHARE, "No such user");
                }
                content.setTitle(user.get("nickName").getAsString()).setPicUrl(data.url(user.get("headerUrl").getAsString()))
                        .setDesc(user.get("signature").getAsString())
                        .setLinkUrl(data.url("{server}/share/user?uid=" + user.get("uid").getAsLong()));
            } else {
                throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_SHARE, "Unknown share scene");
            }
            return FcgiZzUserInfo.FcgiOpenShareDetailRsp.newBuilder().setShareContent(content).build();
        });
    }

    private static JsonObject goods(BackendData data, long goodsId) throws BackendServer.ApiError {
        JsonObject goods = data.find("goods", "goodsId", goodsId);
        if (goods == null) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NO_GOODS, "This goods does not exist");
        }
        return goods;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long opt(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static String opt(JsonObject o, String key, String fallback) {
        return o.has(key) ? o.get(key).getAsString() : fallback;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void checkOnSale(JsonObject goods) throws BackendServer.ApiError {
        if (now() < opt(goods, "saleStart")) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_NOT_ON_SALE, "The sale has not started yet");
        }
        if (opt(goods, "saleEnd") != 0 && now() >= opt(goods, "saleEnd")) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_SALE_ENDED, "The sale has ended");
        }
        if (goods.get("stock").getAsInt() <= 0) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, CODE_SOLD_OUT, "Sold out");
        }
    }

    /** Above every order id so far, the collection's and the unpaid orders'. */
    private static long nextOrderId(BackendData data) {
        long max = 40000;
        for (String array : new String[]{"nfts", "orders"}) {
            for (JsonElement e : data.array(array)) {
                max = Math.max(max, e.getAsJsonObject().get("orderId").getAsLong());
            }
        }
        return max + 1;
    }

    /** The order's collectible, in the buyer's collection under the order's id. */
    private static void give(BackendData data, JsonObject goods, JsonObject order) {
        JsonObject nft = CollectEndpoints.addNft(data, order.get("uid").getAsLong(), goods, "SettledBelong", order.get("price").getAsInt());
        nft.addProperty("orderId", order.get("orderId").getAsLong());
    }

    static MvpZzGoods.ZZGoodsInfo goodsInfo(BackendData data, JsonObject goods) {
        MvpZzGoods.ZZGoodsInfo.Builder info = MvpZzGoods.ZZGoodsInfo.newBuilder()
                .setId(goods.get("spuId").getAsLong()).setGoodsID(goods.get("goodsId").getAsLong())
                .setGoodsNo(opt(goods, "goodsNo", "")).setGoodsName(goods.get("name").getAsString())
                .setDesc(opt(goods, "desc", "")).setPrice(goods.get("price").getAsInt())
                .setTotalStock(goods.get("totalStock").getAsInt()).setRemainStock(goods.get("stock").getAsInt())
                .setSkuID(goods.get("skuId").getAsLong()).setGoodsKind(MvpZzGoods.ZZGoodsKind.TYPE_IMG)
                .setPreview(MvpZzGoods.ZZGoodsDetailPreview.newBuilder().setImage(
                        MvpZzGoods.ZZDetailPreviewImage.newBuilder().addImages(data.url(goods.get("pic").getAsString()))))
                .addImgUrls(data.url(goods.get("pic").getAsString()))
                .setBrandInfo(MvpZzGoods.ZZGoodsBrandInfo.newBuilder().setId(opt(goods, "brandId"))
                        .setLogoUrl(data.url(goods.get("brandLogo").getAsString())).setName(goods.get("brand").getAsString())
                        .setTitle(opt(goods, "brandTitle", "")));
        seeded(data, goods, info);
        if (goods.has("media")) {
            for (JsonElement e : goods.getAsJsonArray("media")) {
                JsonObject m = e.getAsJsonObject();
                MvpZzGoods.ZZMediaItem item = MvpZzGoods.ZZMediaItem.newBuilder().setMediaUrl(data.url(opt(m, "image", opt(m, "video", "")))).build();
                info.addMediaInfos(m.has("video") ? MvpZzGoods.ZZMediaInfo.newBuilder().setVideo(item) : MvpZzGoods.ZZMediaInfo.newBuilder().setImage(item));
            }
        }
        return info.build();
    }

    /** The goods' share link, and the seed's tags, level and release of it where it has them. */
    static MvpZzGoods.ZZGoodsInfo.Builder seeded(BackendData data, JsonObject goods, MvpZzGoods.ZZGoodsInfo.Builder info) {
        info.setShareH5Url(shareUrl(data, goods));
        if (goods.has("tags")) {
            for (JsonElement e : goods.getAsJsonArray("tags")) {
                info.addTagInfo(MvpZzGoods.ZZTagInfo.newBuilder().setName(e.getAsJsonObject().get("name").getAsString())
                        .setDesc(e.getAsJsonObject().get("desc").getAsString()));
            }
        }
        if (goods.has("level")) {
            JsonObject level = goods.getAsJsonObject("level");
            info.setLevelInfo(MvpZzGoods.ZZGoodsLevelInfo.newBuilder().setName(level.get("name").getAsString())
                    .setImgUrl(data.url(level.get("img").getAsString())).setDetailImgUrl(data.url(level.get("img").getAsString())));
        }
        if (goods.has("release")) {
            JsonObject release = goods.getAsJsonObject("release");
            info.setReleaseInfo(MvpZzGoods.ZZGoodsReleaseInfo.newBuilder().setName(release.get("name").getAsString())
                    .setReleaseTime(release.get("time").getAsLong()));
        }
        return info;
    }

    /** The goods' share page: the config's GoodsDetailSharePrefix with the goods and sku ids, as the detail share builds it. */
    static String shareUrl(BackendData data, JsonObject goods) {
        return data.url(data.root.getAsJsonObject("config").get("GoodsDetailSharePrefix").getAsString())
                + "&goodsId=" + goods.get("goodsId").getAsLong() + "&skuId=" + goods.get("skuId").getAsLong();
    }

    /** The buy button's state now: on sale (counting down to its end, if any), before the sale, or ended. */
    static FcgiZzGoods.CGIZZDetailSaleInfo saleInfo(JsonObject goods) {
        long start = opt(goods, "saleStart");
        long end = opt(goods, "saleEnd");
        boolean before = now() < start;
        boolean ended = end != 0 && now() >= end;
        FcgiZzGoods.CGIZZDetailSaleInfo.Builder sale = FcgiZzGoods.CGIZZDetailSaleInfo.newBuilder()
                .setIsSale(!before && !ended).setSaleTime((int) start)
                .setNoSaleText(before ? "Coming soon" : "Sale ended")
                .setCountdownTime(before ? start - now() : 0)
                .setHasRemainStock(goods.get("stock").getAsInt() > 0)
                .setSaleFinishCountdownTime(!before && end != 0 && !ended ? end - now() : 0)
                .setSaleFinishText(end != 0 ? "Sale ends in" : "")
                .setText(opt(goods, "buttonText", "")).setHiddenPrice(opt(goods, "hiddenPrice") != 0)
                .setIsConfigPayPanel(goods.has("payPanel"));
        if (goods.has("actionUrl")) {
            sale.setAction(FcgiZzGoods.ZZCGIButtonAction.newBuilder().setJump(FcgiZzGoods.ZZCGIButtonJump.newBuilder().setActionURL(goods.get("actionUrl").getAsString())));
        } else {
            sale.setAction(FcgiZzGoods.ZZCGIButtonAction.newBuilder().setCommon(FcgiZzGoods.ZZCGIButtonCommon.getDefaultInstance()));
        }
        return sale.build();
    }

    /**
     * The goods' buyers, newest first, a page from the cursor (an offset). A buyer is shown by name
     * and picture only with the purchase-record preference on (it is off until the buyer sets it).
     */
    static FcgiZzGoods.GoodsPurchaseRecordListRsp records(BackendData data, FcgiZzGoods.GoodsPurchaseRecordListReq req) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : data.array("purchases")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("goodsId").getAsLong() == req.getGoodsID() && (req.getSkuID() == 0 || r.get("skuId").getAsLong() == req.getSkuID())) {
                records.add(0, r);
            }
        }
        int from = (int) Math.min(Math.max(0, req.getCursor()), records.size());
        int to = Math.min(records.size(), from + (req.getLimit() > 0 ? req.getLimit() : 30));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        FcgiZzGoods.GoodsPurchaseRecordListRsp.Builder rsp = FcgiZzGoods.GoodsPurchaseRecordListRsp.newBuilder();
        for (JsonObject r : records.subList(from, to)) {
            JsonObject user = data.find("users", "uid", r.get("uid").getAsLong());
            boolean shown = user != null && ProfileEndpoints.showsPurchases(user);
            rsp.addGoodsPurchaseRecords(FcgiZzGoods.GoodsPurchaseRecord.newBuilder()
                    .setUid(shown ? user.get("uid").getAsLong() : 0)
                    .setNickName(shown ? user.get("nickName").getAsString() : "Anonymous collector")
                    .setHeadImg(shown ? data.url(user.get("headerUrl").getAsString()) : "")
                    .setPurchaseTime(format.format(new Date(r.get("time").getAsLong() * 1000)))
                    .setUserStatus(shown ? CommZtBaseUser.UserStatus.Normal : CommZtBaseUser.UserStatus.UserStatusUnknown));
        }
        return rsp.setTotal(records.size()).setCursor(to).setIsMore(to < records.size()).build();
    }

    /** A seed card: kind single (goodsId), series (spuId, title, brandId, share), banner (img, url) or any other kind. */
    static MvpZzGoods.ZZHomePageCard homeCard(BackendData data, JsonObject card) {
        MvpZzGoods.ZZHomePageCard.Builder out = MvpZzGoods.ZZHomePageCard.newBuilder();
        switch (card.get("kind").getAsString()) {
            case "single": {
                JsonObject goods = data.find("goods", "goodsId", card.get("goodsId").getAsLong());
                out.setSingle(MvpZzGoods.ZZHomePageCardSingle.newBuilder().setHomePageGoodsViewInfo(
                        MvpZzGoods.ZZHomePageGoodsViewInfo.newBuilder()
                                .setId(goods.get("spuId").getAsLong())
                                .setGoodsID(goods.get("goodsId").getAsLong())
                                .setGoodsName(goods.get("name").getAsString())
                                .setPicUrl(data.url(goods.get("pic").getAsString()))
                                .addSkuIDs(goods.get("skuId").getAsLong())
                                .setRemainStock(goods.get("stock").getAsInt())
                                .setTotalStock(goods.get("totalStock").getAsInt())
                                .setBrandName(goods.get("brand").getAsString())
                                .setBrandLogoUrl(data.url(goods.get("brandLogo").getAsString()))
                                .setPreview(MvpZzGoods.ZZGoodsViewPreview.newBuilder().setImages(
                                        MvpZzGoods.ZZViewPreviewImage.newBuilder().addImages(data.url(goods.get("pic").getAsString()))))));
                break;
            }
            case "series":
                out.setSeries(MvpZzGoods.ZZHomePageCardSeries.newBuilder()
                        .setSpuID(card.get("spuId").getAsLong())
                        .setTitle(card.get("title").getAsString())
                        .setActionUrl(data.url(card.get("url").getAsString()))
                        .setButtonText(card.get("button").getAsString())
                        .setBrandName(card.get("brand").getAsString())
                        .setBrandID(card.get("brandId").getAsLong())
                        .setReportFlag(card.get("reportFlag").getAsString())
                        .setShareInfo(MvpZzGoods.ZZShareContent.newBuilder()
                                .setTitle(card.getAsJsonObject("share").get("title").getAsString())
                                .setDesc(card.getAsJsonObject("share").get("desc").getAsString())
                                .setPicUrl(data.url(card.getAsJsonObject("share").get("pic").getAsString())))
                        .setPreview(MvpZzGoods.ZZGoodsViewPreview.newBuilder().setImages(
                                MvpZzGoods.ZZViewPreviewImage.newBuilder().addImages(data.url(card.get("img").getAsString())))));
                break;
            case "banner":
                out.setBanner(MvpZzGoods.ZZHomePageCardBanner.newBuilder()
                        .setBannerImgUrl(data.url(card.get("img").getAsString()))
                        .setBannerUrl(data.url(card.get("url").getAsString())));
                break;
            default:
                // a kind this app version does not know: the card arrives with no content
                break;
        }
        return out.build();
    }
}
