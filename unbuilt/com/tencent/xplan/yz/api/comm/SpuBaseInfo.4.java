package com.tencent.xplan.yz.api.comm;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapField;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable SPU record produced by Builder. Scalars default to 0 or false, strings to "", lists to
 * empty, and fullPreSaleInfo_ to null.
 */
public final class SpuBaseInfo extends
        GeneratedMessageV3 implements SpuBaseInfoOrBuilder {
    /**
     * Builder.buildPartial always sets both words to 0, so no builder flag carries over into a
     * built message.
     */
    private int bitField0_;
    private int bitField1_;
    private long spuId_;
    private long shopId_;
    private long categoryId_;
    /**
     * Holds either a String or a ByteString, whichever the builder held when the message was
     * built. The other string fields declared as Object work the same way.
     */
    private volatile Object spuTitle_;
    private LazyStringList videoUrl_;
    private LazyStringList imgUrl_;
    private List<AttrInfo> descAttrs_;
    private volatile Object spuDescription_;
    private LazyStringList spuDetailImg_;
    private List<AttrInfo> specAttrs_;
    private int minPrice_;
    private int maxPrice_;
    private int marketPrice_;
    private int spuStatus_;
    private volatile Object onSalesTime_;
    private int property_;
    private int spuVersion_;
    private int spuStockStatus_;
    private volatile Object serviceInfo_;
    private volatile Object afterSalesInfo_;
    private long firstCategoryId_;
    private long secondCategoryId_;
    private List<Long> skuIdList_;
    private long sales_;
    private long newFirstCatID_;
    private long newSecondCatID_;
    private long newThirdCatID_;
    private long newForthCatId_;
    private long newFifthCatId_;
    private long brandID_;
    private volatile Object brand_;
    /**
     * The map assigned by buildPartial is made immutable there, so it can't be changed through the
     * message.
     */
    private MapField<Long, TagInfo> tags_;
    private long createTime_;
    private long lastModifyTime_;
    private int auditStatus_;
    private int deleteFlag_;
    private volatile Object creatorID_;
    private MapField<Integer, TagInfos> newTags_;
    private FullPreSaleInfo fullPreSaleInfo_;
    private long logisticsTemplateID_;
    private boolean isSpuSaleOut_;
    private boolean isSpuOnShelf_;
    private int saasType_;
    private volatile Object saasSpuId_;
    private long miniSkuID_;
    private List<Long> tagIds_;
    private int localCacheFlag_;
    private long lastLocalCacheTime_;
    private volatile Object brandLogoUrl_;
    private List<Integer> promotionTypeList_;
    private volatile Object firstCatName_;
    private volatile Object secondCatName_;
    private volatile Object thirdCatName_;
    private volatile Object forthCatName_;
    private volatile Object fifthCatName_;

    /**
     * Mutable, single-owner assembler for SpuBaseInfo. Setters return this for chaining, and each
     * call to build or buildPartial takes a snapshot of the current state.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SpuBaseInfoOrBuilder {
        /**
         * Bits mark repeated fields the builder currently owns as mutable lists: 16 is videoUrl,
         * 32 imgUrl, 64 descAttrs, 256 spuDetailImg, 512 specAttrs and 4194304 (1 << 22)
         * skuIdList.
         */
        private int bitField0_;
        /**
         * Same role for the second group: 8192 (1 << 13) is tagIds and 131072 (1 << 17)
         * promotionTypeList.
         */
        private int bitField1_;
        private int auditStatus_;
        private long brandID_;
        private long categoryId_;
        private long createTime_;
        private int deleteFlag_;
        private long firstCategoryId_;
        private boolean isSpuOnShelf_;
        private boolean isSpuSaleOut_;
        private long lastLocalCacheTime_;
        private long lastModifyTime_;
        private int localCacheFlag_;
        private long logisticsTemplateID_;
        private int marketPrice_;
        private int maxPrice_;
        private int minPrice_;
        private long miniSkuID_;
        private long newFifthCatId_;
        private long newFirstCatID_;
        private long newForthCatId_;
        private long newSecondCatID_;
        private long newThirdCatID_;
        private int property_;
        private int saasType_;
        private long sales_;
        private long secondCategoryId_;
        private long shopId_;
        private long spuId_;
        private int spuStatus_;
        private int spuStockStatus_;
        private int spuVersion_;
        /**
         * A String or a ByteString, depending on whether the plain or the Bytes setter ran last.
         */
        private Object spuTitle_ = "";
        private LazyStringList videoUrl_;
        private LazyStringList imgUrl_;
        private List<AttrInfo> descAttrs_;
        /**
         * Once this exists it is the source of truth for descAttrs. buildPartial then reads from
         * it and ignores descAttrs_.
         */
        private RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> descAttrsBuilder_;
        private Object spuDescription_;
        private LazyStringList spuDetailImg_;
        private List<AttrInfo> specAttrs_;
        private RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> specAttrsBuilder_;
        private Object onSalesTime_;
        private Object serviceInfo_;
        private Object afterSalesInfo_;
        private List<Long> skuIdList_;
        private Object brand_;
        private MapField<Long, TagInfo> tags_;
        private Object creatorID_;
        private MapField<Integer, TagInfos> newTags_;
        private FullPreSaleInfo fullPreSaleInfo_;
        /**
         * When non-null this supplies fullPreSaleInfo at build time in place of fullPreSaleInfo_.
         */
        private SingleFieldBuilderV3<FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder> fullPreSaleInfoBuilder_;
        private Object saasSpuId_;
        private List<Long> tagIds_;
        private Object brandLogoUrl_;
        private List<Integer> promotionTypeList_;
        private Object firstCatName_;
        private Object secondCatName_;
        private Object thirdCatName_;
        private Object forthCatName_;
        private Object fifthCatName_;

        public Builder setSaasType(int value) {
            saasType_ = value;
            onChanged();
            return this;
        }

        public Builder setSales(long value) {
            sales_ = value;
            onChanged();
            return this;
        }

        public Builder setSecondCatName(String value) {
            Objects.requireNonNull(value);
            secondCatName_ = value;
            onChanged();
            return this;
        }

        public Builder setSecondCatNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            // The bytes are stored as given, and the String form is produced later from the
            // ByteString.
            SpuBaseInfo.access$8000(value);
            secondCatName_ = value;
            onChanged();
            return this;
        }

        public Builder setSecondCategoryId(long value) {
            secondCategoryId_ = value;
            onChanged();
            return this;
        }

        public Builder setServiceInfo(String value) {
            Objects.requireNonNull(value);
            serviceInfo_ = value;
            onChanged();
            return this;
        }

        public Builder setServiceInfoBytes(ByteString value) {
            Objects.requireNonNull(value);
            SpuBaseInfo.access$7200(value);
            serviceInfo_ = value;
            onChanged();
            return this;
        }

        public Builder setShopId(long value) {
            shopId_ = value;
            onChanged();
            return this;
        }

        /**
         * index must already exist. List.set replaces an element and never grows the list, so an
         * out-of-range index throws IndexOutOfBoundsException.
         */
        public Builder setSkuIdList(int index, long value) {
            ensureSkuIdListIsMutable();
            skuIdList_.set(index, value);
            onChanged();
            return this;
        }

        public Builder setSpecAttrs(int index, AttrInfo value) {
            // In builder mode the value has to go through specAttrsBuilder_, because buildPartial
            // reads the list from there and would otherwise drop a write to specAttrs_.
            if (specAttrsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSpecAttrsIsMutable();
                specAttrs_.set(index, value);
                onChanged();
            } else {
                specAttrsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setSpuDescription(String value) {
            Objects.requireNonNull(value);
            spuDescription_ = value;
            onChanged();
            return this;
        }

        public Builder setSpuDescriptionBytes(ByteString value) {
            Objects.requireNonNull(value);
            SpuBaseInfo.access$6900(value);
            spuDescription_ = value;
            onChanged();
            return this;
        }

        /**
         * Same index rule as setSkuIdList: only an existing position can be replaced.
         */
        public Builder setSpuDetailImg(int index, String value) {
            Objects.requireNonNull(value);
            ensureSpuDetailImgIsMutable();
            spuDetailImg_.set(index, value);
            onChanged();
            return this;
        }

        public Builder setSpuId(long value) {
            spuId_ = value;
            onChanged();
            return this;
        }

        public Builder setSpuStatus(int value) {
            spuStatus_ = value;
            onChanged();
            return this;
        }

        public Builder setSpuStockStatus(int value) {
            spuStockStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * The parameter shares the field's name, so the field has to be written as this.spuTitle_.
         */
        public Builder setSpuTitle(String spuTitle_) {
            Objects.requireNonNull(spuTitle_);
            this.spuTitle_ = spuTitle_;
            onChanged();
            return this;
        }

        public Builder setSpuTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            SpuBaseInfo.access$6600(value);
            spuTitle_ = value;
            onChanged();
            return this;
        }

        public Builder setSpuVersion(int value) {
            spuVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setTagIds(int index, long value) {
            ensureTagIdsIsMutable();
            tagIds_.set(index, value);
            onChanged();
            return this;
        }

        public Builder setThirdCatName(String value) {
            Objects.requireNonNull(value);
            thirdCatName_ = value;
            onChanged();
            return this;
        }

        public Builder setThirdCatNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            SpuBaseInfo.access$8100(value);
            thirdCatName_ = value;
            onChanged();
            return this;
        }

        public Builder setVideoUrl(int index, String value) {
            Objects.requireNonNull(value);
            ensureVideoUrlIsMutable();
            videoUrl_.set(index, value);
            onChanged();
            return this;
        }

        @Override
        public ProtocolStringList getImgUrlList() {
            return imgUrl_.getUnmodifiableView();
        }

        @Override
        public ProtocolStringList getSpuDetailImgList() {
            return spuDetailImg_.getUnmodifiableView();
        }

        @Override
        public ProtocolStringList getVideoUrlList() {
            return videoUrl_.getUnmodifiableView();
        }

        /**
         * Every list starts as a shared empty instance with its mutability bit clear, and every
         * string starts as "".
         */
        private Builder() {
            videoUrl_ = LazyStringArrayList.EMPTY;
            imgUrl_ = LazyStringArrayList.EMPTY;
            descAttrs_ = Collections.emptyList();
            spuDescription_ = "";
            spuDetailImg_ = LazyStringArrayList.EMPTY;
            specAttrs_ = Collections.emptyList();
            onSalesTime_ = "";
            serviceInfo_ = "";
            afterSalesInfo_ = "";
            skuIdList_ = Collections.emptyList();
            brand_ = "";
            creatorID_ = "";
            fullPreSaleInfo_ = null;
            saasSpuId_ = "";
            tagIds_ = Collections.emptyList();
            brandLogoUrl_ = "";
            promotionTypeList_ = Collections.emptyList();
            firstCatName_ = "";
            secondCatName_ = "";
            thirdCatName_ = "";
            forthCatName_ = "";
            fifthCatName_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public SpuBaseInfo build() {
            // Unlike buildPartial, this refuses to return a message that fails isInitialized.
            SpuBaseInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SpuBaseInfo buildPartial() {
            // Builder state is copied field by field. Lists whose bit is set are wrapped read-only
            // first, so the message and later builder edits never share a writable list.
            SpuBaseInfo result = new SpuBaseInfo(this);
            result.spuId_ = spuId_;
            result.shopId_ = shopId_;
            result.categoryId_ = categoryId_;
            result.spuTitle_ = spuTitle_;
            // Repeated fields made mutable in this builder are frozen before being shared with the message.
            if ((bitField0_ & 16) != 0) {
                videoUrl_ = videoUrl_.getUnmodifiableView();
                // -17 is ~16: the AND clears only bit 4 and leaves every other flag intact. The
                // other negative masks below follow the same pattern, e.g. -4194305 is ~(1 << 22).
                bitField0_ = (-17) & bitField0_;
            }
            result.videoUrl_ = videoUrl_;
            if ((bitField0_ & 32) != 0) {
                imgUrl_ = imgUrl_.getUnmodifiableView();
                bitField0_ = (-33) & bitField0_;
            }
            result.imgUrl_ = imgUrl_;
            if (descAttrsBuilder_ == null) {
                if ((bitField0_ & 64) != 0) {
                    descAttrs_ = Collections.unmodifiableList(descAttrs_);
                    bitField0_ = (-65) & bitField0_;
                }
                result.descAttrs_ = descAttrs_;
            } else {
                result.descAttrs_ = descAttrsBuilder_.build();
            }
            result.spuDescription_ = spuDescription_;
            if ((bitField0_ & 256) != 0) {
                spuDetailImg_ = spuDetailImg_.getUnmodifiableView();
                bitField0_ = (-257) & bitField0_;
            }
            result.spuDetailImg_ = spuDetailImg_;
            if (specAttrsBuilder_ == null) {
                if ((bitField0_ & 512) != 0) {
                    specAttrs_ = Collections.unmodifiableList(specAttrs_);
                    bitField0_ = (-513) & bitField0_;
                }
                result.specAttrs_ = specAttrs_;
            } else {
                result.specAttrs_ = specAttrsBuilder_.build();
            }
            result.minPrice_ = minPrice_;
            result.maxPrice_ = maxPrice_;
            result.marketPrice_ = marketPrice_;
            result.spuStatus_ = spuStatus_;
            result.onSalesTime_ = onSalesTime_;
            result.property_ = property_;
            result.spuVersion_ = spuVersion_;
            result.spuStockStatus_ = spuStockStatus_;
            result.serviceInfo_ = serviceInfo_;
            result.afterSalesInfo_ = afterSalesInfo_;
            result.firstCategoryId_ = firstCategoryId_;
            result.secondCategoryId_ = secondCategoryId_;
            if ((bitField0_ & 4194304) != 0) {
                skuIdList_ = Collections.unmodifiableList(skuIdList_);
                bitField0_ = (-4194305) & bitField0_;
            }
            result.skuIdList_ = skuIdList_;
            result.sales_ = sales_;
            result.newFirstCatID_ = newFirstCatID_;
            result.newSecondCatID_ = newSecondCatID_;
            result.newThirdCatID_ = newThirdCatID_;
            result.newForthCatId_ = newForthCatId_;
            result.newFifthCatId_ = newFifthCatId_;
            result.brandID_ = brandID_;
            result.brand_ = brand_;
            // The map given to the result is frozen right away, so writes through the built
            // message fail.
            result.tags_ = internalGetTags();
            result.tags_.makeImmutable();
            result.createTime_ = createTime_;
            result.lastModifyTime_ = lastModifyTime_;
            result.auditStatus_ = auditStatus_;
            result.deleteFlag_ = deleteFlag_;
            result.creatorID_ = creatorID_;
            result.newTags_ = internalGetNewTags();
            result.newTags_.makeImmutable();
            if (fullPreSaleInfoBuilder_ == null) {
                result.fullPreSaleInfo_ = fullPreSaleInfo_;
            } else {
                result.fullPreSaleInfo_ = fullPreSaleInfoBuilder_.build();
            }
            result.logisticsTemplateID_ = logisticsTemplateID_;
            result.isSpuSaleOut_ = isSpuSaleOut_;
            result.isSpuOnShelf_ = isSpuOnShelf_;
            result.saasType_ = saasType_;
            result.saasSpuId_ = saasSpuId_;
            result.miniSkuID_ = miniSkuID_;
            if ((bitField1_ & 8192) != 0) {
                tagIds_ = Collections.unmodifiableList(tagIds_);
                bitField1_ = (-8193) & bitField1_;
            }
            result.tagIds_ = tagIds_;
            result.localCacheFlag_ = localCacheFlag_;
            result.lastLocalCacheTime_ = lastLocalCacheTime_;
            result.brandLogoUrl_ = brandLogoUrl_;
            if ((bitField1_ & 131072) != 0) {
                promotionTypeList_ = Collections.unmodifiableList(promotionTypeList_);
                bitField1_ = (-131073) & bitField1_;
            }
            result.promotionTypeList_ = promotionTypeList_;
            result.firstCatName_ = firstCatName_;
            result.secondCatName_ = secondCatName_;
            result.thirdCatName_ = thirdCatName_;
            result.forthCatName_ = forthCatName_;
            result.fifthCatName_ = fifthCatName_;
            // Cleared regardless of the builder's flags. A built message never reports a repeated
            // field as builder-owned.
            result.bitField0_ = 0;
            result.bitField1_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public SpuBaseInfo getDefaultInstanceForType() {
            return SpuBaseInfo.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AttrInfo.Builder addDescAttrsBuilder(int index) {
            // Inserts a default AttrInfo at index and returns its builder. Edits made through it
            // appear in the next build.
            return getDescAttrsFieldBuilder().addBuilder(index, AttrInfo.getDefaultInstance());
        }

        public AttrInfo.Builder addSpecAttrsBuilder(int index) {
            return getSpecAttrsFieldBuilder().addBuilder(index, AttrInfo.getDefaultInstance());
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clear() {
            // Fields are reset to the same defaults the constructor uses. Each list's mutability
            // bit is cleared alongside its list so the flags stay consistent with the shared empty
            // instances.
            super.clear();
            spuId_ = 0L;
            shopId_ = 0L;
            categoryId_ = 0L;
            spuTitle_ = "";
            videoUrl_ = LazyStringArrayList.EMPTY;
            bitField0_ = (-17) & bitField0_;
            imgUrl_ = LazyStringArrayList.EMPTY;
            bitField0_ = (-33) & bitField0_;
            if (descAttrsBuilder_ == null) {
                descAttrs_ = Collections.emptyList();
                bitField0_ = (-65) & bitField0_;
            } else {
                // In builder mode the field builder is emptied but kept, so specAttrs and
                // descAttrs stay in builder mode after clear.
                descAttrsBuilder_.clear();
            }
            spuDescription_ = "";
            spuDetailImg_ = LazyStringArrayList.EMPTY;
            bitField0_ = (-257) & bitField0_;
            if (specAttrsBuilder_ == null) {
                specAttrs_ = Collections.emptyList();
                bitField0_ = (-513) & bitField0_;
            } else {
                specAttrsBuilder_.clear();
            }
            minPrice_ = 0;
            maxPrice_ = 0;
            marketPrice_ = 0;
            spuStatus_ = 0;
            onSalesTime_ = "";
            property_ = 0;
            spuVersion_ = 0;
            spuStockStatus_ = 0;
            serviceInfo_ = "";
            afterSalesInfo_ = "";
            firstCategoryId_ = 0L;
            secondCategoryId_ = 0L;
            skuIdList_ = Collections.emptyList();
            bitField0_ = (-4194305) & bitField0_;
            sales_ = 0L;
            newFirstCatID_ = 0L;
            newSecondCatID_ = 0L;
            newThirdCatID_ = 0L;
            newForthCatId_ = 0L;
            newFifthCatId_ = 0L;
            brandID_ = 0L;
            brand_ = "";
            // Maps are emptied in place rather than replaced.
            internalGetMutableTags().clear();
            createTime_ = 0L;
            lastModifyTime_ = 0L;
            auditStatus_ = 0;
            deleteFlag_ = 0;
            creatorID_ = "";
            internalGetMutableNewTags().clear();
            if (fullPreSaleInfoBuilder_ == null) {
                fullPreSaleInfo_ = null;
            } else {
                // Unlike the repeated-field builders, this single-field builder is dropped
                // entirely, so a later set goes back to the plain fullPreSaleInfo_ path.
                fullPreSaleInfo_ = null;
                fullPreSaleInfoBuilder_ = null;
            }
            logisticsTemplateID_ = 0L;
            isSpuSaleOut_ = false;
            isSpuOnShelf_ = false;
            saasType_ = 0;
            saasSpuId_ = "";
            miniSkuID_ = 0L;
            tagIds_ = Collections.emptyList();
            bitField1_ = (-8193) & bitField1_;
            localCacheFlag_ = 0;
            lastLocalCacheTime_ = 0L;
            brandLogoUrl_ = "";
            promotionTypeList_ = Collections.emptyList();
            bitField1_ = (-131073) & bitField1_;
            firstCatName_ = "";
            secondCatName_ = "";
            thirdCatName_ = "";
            forthCatName_ = "";
            fifthCatName_ = "";
            return this;
        }

        /**
         * builderForValue is built at call time. Later changes to that builder are not seen here.
         */
        public Builder setFullPreSaleInfo(FullPreSaleInfo.Builder builderForValue) {
            if (fullPreSaleInfoBuilder_ == null) {
                fullPreSaleInfo_ = builderForValue.build();
                onChanged();
            } else {
                fullPreSaleInfoBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
    }
}
