/*
 * Round-trips an SpuBaseInfo through its byte form with one value of each field kind set. These
 * are a long at its maximum, strings, repeated strings, messages and longs, two maps, a nested
 * message, a bool, a negative int and a repeated enum given by its number. Equality, several
 * getters and the serialised size of the parsed copy must all match the sent message.
 */
package com.tencent.xplan.yz.api.comm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class SpuBaseInfoTest {

    @Test
    public void roundTripKeepsEveryKindOfField() throws Exception {
        SpuBaseInfo sent = SpuBaseInfo.newBuilder()
                .setSpuId(Long.MAX_VALUE)
                .setSpuTitle("Jade tiger")
                .addAllImgUrl(Arrays.asList("https://img/1.png", "https://img/2.png"))
                .addDescAttrs(AttrInfo.getDefaultInstance())
                .addAllSkuIdList(Arrays.asList(7L, 300L))
                .setMinPrice(990)
                .putTags(5L, TagInfo.getDefaultInstance())
                .putNewTags(2, TagInfos.getDefaultInstance())
                .setFullPreSaleInfo(FullPreSaleInfo.getDefaultInstance())
                .setIsSpuOnShelf(true)
                .addTagIds(12L)
                .setLocalCacheFlag(-1)
                .addPromotionTypeListValue(7)
                .setFifthCatName("Jewellery")
                .build();

        SpuBaseInfo received = SpuBaseInfo.parseFrom(sent.toByteArray());

        assertEquals(sent, received);
        assertEquals("Jade tiger", received.getSpuTitle());
        assertEquals(Arrays.asList(7L, 300L), received.getSkuIdListList());
        assertEquals(1, received.getTagsCount());
        assertEquals(true, received.hasFullPreSaleInfo());
        assertEquals(-1, received.getLocalCacheFlag());
        assertEquals(7, received.getPromotionTypeListValue(0));
        assertEquals("Jewellery", received.getFifthCatName());
        // A matching size shows the parsed copy re-encodes to the same number of bytes as the
        // original.
        assertEquals(sent.getSerializedSize(), received.toByteArray().length);
    }
}
