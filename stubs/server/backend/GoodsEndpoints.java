/*
 * Backend stand-in: the goods endpoints (home feed, detail, purchase records).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import xplan.zz.goods.mvp.MvpZzGoods;

class GoodsEndpoints {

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
    }

    /** A seed card: kind single (goodsId), series (spuId, title), banner (img, url) or any other kind. */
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
