package com.tencent.xplan.yz.api.comm;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapField;

/**
 * Immutable protobuf message describing one SPU. Create or change values through Builder.
 */
public final class SpuBaseInfo extends com.google.protobuf.GeneratedMessageV3 implements
    SpuBaseInfoOrBuilder {
  private int bitField0_;
  private int bitField1_;
  private long spuId_;
  private long shopId_;
  private long categoryId_;
  private volatile java.lang.Object spuTitle_;
  private LazyStringList videoUrl_;
  private LazyStringList imgUrl_;
  private java.util.List<AttrInfo> descAttrs_;
  private volatile java.lang.Object spuDescription_;
  private LazyStringList spuDetailImg_;
  private java.util.List<AttrInfo> specAttrs_;
  private int minPrice_;
  private int maxPrice_;
  private int marketPrice_;
  private int spuStatus_;
  private volatile java.lang.Object onSalesTime_;
  private int property_;
  private int spuVersion_;
  private int spuStockStatus_;
  private volatile java.lang.Object serviceInfo_;
  private volatile java.lang.Object afterSalesInfo_;
  private long firstCategoryId_;
  private long secondCategoryId_;
  private java.util.List<java.lang.Long> skuIdList_;
  private long sales_;
  private long newFirstCatID_;
  private long newSecondCatID_;
  private long newThirdCatID_;
  private long newForthCatId_;
  private long newFifthCatId_;
  private long brandID_;
  private volatile java.lang.Object brand_;
  private long createTime_;
  private long lastModifyTime_;
  private int auditStatus_;
  private int deleteFlag_;
  private volatile java.lang.Object creatorID_;
  private long logisticsTemplateID_;
  private boolean isSpuSaleOut_;
  private boolean isSpuOnShelf_;
  private int saasType_;
  private volatile java.lang.Object saasSpuId_;
  private long miniSkuID_;
  private java.util.List<java.lang.Long> tagIds_;
  private int localCacheFlag_;
  private long lastLocalCacheTime_;
  private volatile java.lang.Object brandLogoUrl_;
  private java.util.List<java.lang.Integer> promotionTypeList_;
  private volatile java.lang.Object firstCatName_;
  private volatile java.lang.Object secondCatName_;
  private volatile java.lang.Object thirdCatName_;
  private volatile java.lang.Object forthCatName_;
  private volatile java.lang.Object fifthCatName_;
  private FullPreSaleInfo fullPreSaleInfo_;
  private MapField<Long, TagInfo> tags_;

  /**
   * Mutable builder for SpuBaseInfo. Every setter and clearer calls onChanged so that an owning
   * parent builder learns of the edit.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      SpuBaseInfoOrBuilder {

    private MapField<Long, TagInfo> tags_;
    /**
     * Starts as "" so getSpuTitle never sees null. Later it may hold a String or a ByteString.
     */
    private java.lang.Object spuTitle_ = "";
    private LazyStringList videoUrl_;
    private LazyStringList imgUrl_;
    private java.util.List<AttrInfo> descAttrs_;
    /**
     * Holds either a String or a ByteString, which is why the type is Object.
     */
    private java.lang.Object spuDescription_;
    private LazyStringList spuDetailImg_;
    private java.util.List<AttrInfo> specAttrs_;
    private int minPrice_ ;
    private int maxPrice_ ;
    private int marketPrice_ ;
    private int spuStatus_ ;
    private java.lang.Object onSalesTime_;
    private int property_ ;
    private int spuVersion_ ;
    private int spuStockStatus_ ;
    private java.lang.Object serviceInfo_;
    private java.lang.Object afterSalesInfo_;
    private java.util.List<java.lang.Long> skuIdList_;

    /**
     * Each bit marks a repeated list this builder already owns as its own mutable copy. Seen here:
     * 0x10 videoUrl, 0x20 imgUrl, 0x40 descAttrs, 0x100 spuDetailImg, 0x200 specAttrs, 0x00400000
     * skuIdList. In bitField1_, 0x2000 is tagIds and 0x00020000 is promotionTypeList.
     */
    private int bitField0_;
    private int bitField1_;

    private long spuId_ ;
    private long shopId_ ;
    private long categoryId_ ;
    private long firstCategoryId_ ;
    private long secondCategoryId_ ;
    private long sales_ ;

    private long newFirstCatID_ ;
    private long newSecondCatID_ ;
    private long newThirdCatID_ ;
    private long newForthCatId_ ;
    private long newFifthCatId_ ;

    private long brandID_ ;
    private java.lang.Object brand_;
    private long createTime_ ;
    private long lastModifyTime_ ;
    private int auditStatus_ ;
    private int deleteFlag_ ;
    private java.lang.Object creatorID_;
    private long logisticsTemplateID_ ;
    private boolean isSpuSaleOut_ ;
    private boolean isSpuOnShelf_ ;
    private int saasType_ ;
    private java.lang.Object saasSpuId_;
    private long miniSkuID_ ;
    private java.util.List<java.lang.Long> tagIds_;
    private int localCacheFlag_ ;
    private long lastLocalCacheTime_ ;
    private java.lang.Object brandLogoUrl_;
    private java.util.List<java.lang.Integer> promotionTypeList_;
    private java.lang.Object firstCatName_;
    private java.lang.Object secondCatName_;
    private java.lang.Object thirdCatName_;
    private java.lang.Object forthCatName_;
    private java.lang.Object fifthCatName_;
    private FullPreSaleInfo fullPreSaleInfo_;
    private com.google.protobuf.SingleFieldBuilderV3<
        FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder> fullPreSaleInfoBuilder_;

    private com.google.protobuf.RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> specAttrsBuilder_;

    private com.google.protobuf.RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> descAttrsBuilder_;

    /**
     * When tags_ was never created, reads see a shared empty map field instead of null, so lookups
     * allocate nothing. Writes must go through getMutableTags.
     */
    private MapField<Long, TagInfo> internalGetTags() {
      if (tags_ == null) {
        return MapField.emptyMapField(TagsDefaultEntryHolder.defaultEntry);
      }
      return tags_;
    }
    @java.lang.Override
    public boolean containsTags(
        long key) {

      return internalGetTags().getMap().containsKey(key);
    }
    /**
     * This checks the newTags map, which has int keys, not the long-keyed tags map.
     */
    @java.lang.Override
    public boolean containsNewTags(
        int key) {

      return internalGetNewTags().getMap().containsKey(key);
    }

    public Builder addAllDescAttrs(
        java.lang.Iterable<? extends AttrInfo> values) {
      // A repeated message field is in one of two modes: the plain list, or descAttrsBuilder_ once
      // a nested builder was requested. Every edit must go to whichever one is active.
      if (descAttrsBuilder_ == null) {
        ensureDescAttrsIsMutable();
        // The library helper throws NullPointerException on a null element, so a null never enters
        // the list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, descAttrs_);
        onChanged();
      } else {
        descAttrsBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder addAllImgUrl(
        java.lang.Iterable<java.lang.String> values) {
      ensureImgUrlIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, imgUrl_);
      onChanged();
      return this;
    }

    public Builder addAllPromotionTypeList(
        java.lang.Iterable<? extends com.tencent.xplan.yz.api.product.comm.PromotionType> values) {
      ensurePromotionTypeListIsMutable();
      // Only enum numbers are stored. A null element fails inside the loop, and elements added
      // before it stay in the list.
      for (com.tencent.xplan.yz.api.product.comm.PromotionType value : values) {
        promotionTypeList_.add(value.getNumber());
      }
      onChanged();
      return this;
    }

    /**
     * Raw numbers are taken without checking them against PromotionType, so values that have no
     * constant are kept. A null element fails on unboxing, after earlier elements were added.
     */
    public Builder addAllPromotionTypeListValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensurePromotionTypeListIsMutable();
      for (int value : values) {
        promotionTypeList_.add(value);
      }
      onChanged();
      return this;
    }

    /**
     * When the library flag is set, both repeated message fields start in builder mode. This
     * exercises the nested-builder path from the beginning.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getDescAttrsFieldBuilder();
        getSpecAttrsFieldBuilder();
      }
    }

    /**
     * This clears only the int-keyed newTags map. The tags map is left as it is.
     */
    public Builder clearNewTags() {
      getMutableNewTags().clear();
      return this;
    }

    public Builder addAllSkuIdList(
        java.lang.Iterable<? extends java.lang.Long> values) {
      ensureSkuIdListIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, skuIdList_);
      onChanged();
      return this;
    }

    public Builder addAllSpecAttrs(
        java.lang.Iterable<? extends AttrInfo> values) {
      if (specAttrsBuilder_ == null) {
        ensureSpecAttrsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, specAttrs_);
        onChanged();
      } else {
        specAttrsBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder addAllSpuDetailImg(
        java.lang.Iterable<java.lang.String> values) {
      ensureSpuDetailImgIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, spuDetailImg_);
      onChanged();
      return this;
    }

    public Builder addAllTagIds(
        java.lang.Iterable<? extends java.lang.Long> values) {
      ensureTagIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, tagIds_);
      onChanged();
      return this;
    }

    public Builder addAllVideoUrl(
        java.lang.Iterable<java.lang.String> values) {
      ensureVideoUrlIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, videoUrl_);
      onChanged();
      return this;
    }

    public Builder addDescAttrs(
        AttrInfo value) {
      if (descAttrsBuilder_ == null) {
        // The null check is in list mode only, because adding to descAttrs_ directly would
        // otherwise store a null element.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDescAttrsIsMutable();
        descAttrs_.add(value);
        onChanged();
      } else {
        descAttrsBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * Creating the field builder moves descAttrs into builder mode for good. Edits made on the
     * returned AttrInfo.Builder show up in this builder's list.
     */
    public AttrInfo.Builder addDescAttrsBuilder() {
      return getDescAttrsFieldBuilder().addBuilder(
          AttrInfo.getDefaultInstance());
    }

    public Builder addImgUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureImgUrlIsMutable();
      imgUrl_.add(value);
      onChanged();
      return this;
    }

    public Builder addImgUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before the list is made mutable or touched, so a failing call
      // leaves imgUrl unchanged.
      checkByteStringIsUtf8(value);
      ensureImgUrlIsMutable();
      // The raw ByteString is stored as is. The list holds String and ByteString entries side by
      // side.
      imgUrl_.add(value);
      onChanged();
      return this;
    }

    /**
     * The null check comes first, so a failing call leaves the list untouched.
     */
    public Builder addPromotionTypeList(com.tencent.xplan.yz.api.product.comm.PromotionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePromotionTypeListIsMutable();
      promotionTypeList_.add(value.getNumber());
      onChanged();
      return this;
    }

    /**
     * Any int is accepted, including one with no PromotionType constant.
     */
    public Builder addPromotionTypeListValue(int value) {
      ensurePromotionTypeListIsMutable();
      promotionTypeList_.add(value);
      onChanged();
      return this;
    }

    public Builder addSkuIdList(long value) {
      ensureSkuIdListIsMutable();
      skuIdList_.add(value);
      onChanged();
      return this;
    }

    public Builder addSpecAttrs(
        AttrInfo value) {
      if (specAttrsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSpecAttrsIsMutable();
        specAttrs_.add(value);
        onChanged();
      } else {
        specAttrsBuilder_.addMessage(value);
      }
      return this;
    }

    public AttrInfo.Builder addSpecAttrsBuilder() {
      return getSpecAttrsFieldBuilder().addBuilder(
          AttrInfo.getDefaultInstance());
    }

    public Builder addSpuDetailImg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSpuDetailImgIsMutable();
      spuDetailImg_.add(value);
      onChanged();
      return this;
    }

    public Builder addSpuDetailImgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before any change to spuDetailImg, so a failing call leaves it
      // unchanged.
      checkByteStringIsUtf8(value);
      ensureSpuDetailImgIsMutable();
      spuDetailImg_.add(value);
      onChanged();
      return this;
    }

    public Builder addTagIds(long value) {
      ensureTagIdsIsMutable();
      tagIds_.add(value);
      onChanged();
      return this;
    }

    public Builder addVideoUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureVideoUrlIsMutable();
      videoUrl_.add(value);
      onChanged();
      return this;
    }

    public Builder addVideoUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before any change to videoUrl, so a failing call leaves it unchanged.
      checkByteStringIsUtf8(value);
      ensureVideoUrlIsMutable();
      videoUrl_.add(value);
      onChanged();
      return this;
    }

    public Builder clearAfterSalesInfo() {
      // This copies the default instance's value instead of null, so the getter never meets a null
      // field.
      afterSalesInfo_ = getDefaultInstance().getAfterSalesInfo();
      onChanged();
      return this;
    }

    public Builder clearAuditStatus() {
      auditStatus_ = 0;
      onChanged();
      return this;
    }

    public Builder clearBrand() {
      brand_ = getDefaultInstance().getBrand();
      onChanged();
      return this;
    }

    public Builder clearBrandID() {
      brandID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearBrandLogoUrl() {
      brandLogoUrl_ = getDefaultInstance().getBrandLogoUrl();
      onChanged();
      return this;
    }

    public Builder clearCategoryId() {
      categoryId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearCreateTime() {
      createTime_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearCreatorID() {
      creatorID_ = getDefaultInstance().getCreatorID();
      onChanged();
      return this;
    }

    public Builder clearDeleteFlag() {
      deleteFlag_ = 0;
      onChanged();
      return this;
    }

    public Builder clearDescAttrs() {
      if (descAttrsBuilder_ == null) {
        // Only list mode is reset here. Once descAttrsBuilder_ exists, it alone holds the elements
        // and this field is not read.
        descAttrs_ = java.util.Collections.emptyList();
        // The list now points at a shared immutable empty list, so its owned bit must drop. The
        // next add then goes through ensureDescAttrsIsMutable instead of writing into the shared
        // list.
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
      } else {
        descAttrsBuilder_.clear();
      }
      return this;
    }

    public Builder clearFifthCatName() {
      fifthCatName_ = getDefaultInstance().getFifthCatName();
      onChanged();
      return this;
    }

    public Builder clearFirstCatName() {
      firstCatName_ = getDefaultInstance().getFirstCatName();
      onChanged();
      return this;
    }

    public Builder clearFirstCategoryId() {
      firstCategoryId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearForthCatName() {
      forthCatName_ = getDefaultInstance().getForthCatName();
      onChanged();
      return this;
    }

    /**
     * In builder mode the nested builder is dropped as well. A FullPreSaleInfo.Builder handed out
     * earlier no longer writes into this message.
     */
    public Builder clearFullPreSaleInfo() {
      if (fullPreSaleInfoBuilder_ == null) {
        fullPreSaleInfo_ = null;
        onChanged();
      } else {
        fullPreSaleInfo_ = null;
        fullPreSaleInfoBuilder_ = null;
      }

      return this;
    }

    public Builder clearImgUrl() {
      // The shared unmodifiable empty list replaces the owned one. Clearing bit 0x20 forces a
      // fresh copy on the next add.
      imgUrl_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }

    public Builder clearIsSpuOnShelf() {
      isSpuOnShelf_ = false;
      onChanged();
      return this;
    }

    public Builder clearIsSpuSaleOut() {
      isSpuSaleOut_ = false;
      onChanged();
      return this;
    }

    public Builder clearLastLocalCacheTime() {
      lastLocalCacheTime_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearLastModifyTime() {
      lastModifyTime_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearLocalCacheFlag() {
      localCacheFlag_ = 0;
      onChanged();
      return this;
    }

    public Builder clearLogisticsTemplateID() {
      logisticsTemplateID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearMarketPrice() {
      marketPrice_ = 0;
      onChanged();
      return this;
    }

    public Builder clearMaxPrice() {
      maxPrice_ = 0;
      onChanged();
      return this;
    }

    public Builder clearMinPrice() {
      minPrice_ = 0;
      onChanged();
      return this;
    }

    public Builder clearMiniSkuID() {
      miniSkuID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearNewFifthCatId() {
      newFifthCatId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearNewFirstCatID() {
      newFirstCatID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearNewForthCatId() {
      newForthCatId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearNewSecondCatID() {
      newSecondCatID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearNewThirdCatID() {
      newThirdCatID_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearOnSalesTime() {
      onSalesTime_ = getDefaultInstance().getOnSalesTime();
      onChanged();
      return this;
    }

    /**
     * The promotionTypeList owned bit is 0x00020000 in bitField1_.
     */
    public Builder clearPromotionTypeList() {
      promotionTypeList_ = java.util.Collections.emptyList();
      bitField1_ = (bitField1_ & ~0x00020000);
      onChanged();
      return this;
    }

    public Builder clearProperty() {
      property_ = 0;
      onChanged();
      return this;
    }

    public Builder clearSaasSpuId() {
      saasSpuId_ = getDefaultInstance().getSaasSpuId();
      onChanged();
      return this;
    }

    public Builder clearSaasType() {
      saasType_ = 0;
      onChanged();
      return this;
    }

    public Builder clearSales() {
      sales_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearSecondCatName() {
      secondCatName_ = getDefaultInstance().getSecondCatName();
      onChanged();
      return this;
    }

    public Builder clearSecondCategoryId() {
      secondCategoryId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearServiceInfo() {
      serviceInfo_ = getDefaultInstance().getServiceInfo();
      onChanged();
      return this;
    }

    public Builder clearShopId() {
      shopId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Bit 0x00400000 is skuIdList's owned flag. It must drop with the shared empty list, or a
     * later add would write into that list.
     */
    public Builder clearSkuIdList() {
      skuIdList_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00400000);
      onChanged();
      return this;
    }

    public Builder clearSpecAttrs() {
      if (specAttrsBuilder_ == null) {
        specAttrs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
      } else {
        specAttrsBuilder_.clear();
      }
      return this;
    }

    public Builder clearSpuDescription() {
      spuDescription_ = getDefaultInstance().getSpuDescription();
      onChanged();
      return this;
    }

    public Builder clearSpuDetailImg() {
      spuDetailImg_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }

    public Builder clearSpuId() {
      spuId_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearSpuStatus() {
      spuStatus_ = 0;
      onChanged();
      return this;
    }

    public Builder clearSpuStockStatus() {
      spuStockStatus_ = 0;
      onChanged();
      return this;
    }

    /**
     * This resets to the default instance's value, not null, so the getter keeps working after a
     * clear.
     */
    public Builder clearSpuTitle() {
      spuTitle_ = getDefaultInstance().getSpuTitle();
      onChanged();
      return this;
    }

    public Builder clearSpuVersion() {
      spuVersion_ = 0;
      onChanged();
      return this;
    }

    /**
     * The tagIds owned bit lives in bitField1_, not bitField0_.
     */
    public Builder clearTagIds() {
      tagIds_ = java.util.Collections.emptyList();
      bitField1_ = (bitField1_ & ~0x00002000);
      onChanged();
      return this;
    }

    /**
     * This clears the map through its mutable view. Afterwards containsTags answers false for
     * every key.
     */
    public Builder clearTags() {
      getMutableTags().clear();
      return this;
    }

    public Builder clearThirdCatName() {
      thirdCatName_ = getDefaultInstance().getThirdCatName();
      onChanged();
      return this;
    }

    public Builder clearVideoUrl() {
      videoUrl_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
  }

  // Default entry of the tags map: uint64 key, TagInfo message value.
  private static final class TagsDefaultEntryHolder {
    /**
     * The holder class is loaded only on first use, so this entry is built lazily. Its default key
     * is 0L and its default value is the empty TagInfo.
     */
    static final com.google.protobuf.MapEntry<
        java.lang.Long, TagInfo> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.Long, TagInfo>newDefaultInstance(
                ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_TagsEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.UINT64,
                0L,
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                TagInfo.getDefaultInstance());
  }
}
