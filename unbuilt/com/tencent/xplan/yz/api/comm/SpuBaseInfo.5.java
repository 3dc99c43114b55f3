package com.tencent.xplan.yz.api.comm;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SpuBaseInfo extends GeneratedMessageV3
implements SpuBaseInfoOrBuilder {
    private static final Parser<SpuBaseInfo> PARSER = new AbstractParser<SpuBaseInfo>() {
        @Override
        public SpuBaseInfo parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            // parsePartialFrom skips any initialization check. The stream constructor does the
            // actual field reading.
            return new SpuBaseInfo(stream, registry);
        }
    };
    /**
     * These two int words hold per-field flag bits. In the builder, bitField0_ and bitField1_ mark
     * which lists are owned and may be changed in place.
     */
    private int bitField0_;
    private int bitField1_;
    private volatile Object spuTitle_;
    private LazyStringList videoUrl_;
    private LazyStringList imgUrl_;
    private List<AttrInfo> descAttrs_;
    private volatile Object spuDescription_;
    private LazyStringList spuDetailImg_;
    private List<AttrInfo> specAttrs_;
    private volatile Object onSalesTime_;
    private volatile Object serviceInfo_;
    private volatile Object afterSalesInfo_;
    private List<Long> skuIdList_;
    private volatile Object brand_;
    private volatile Object creatorID_;
    private volatile Object saasSpuId_;
    private List<Long> tagIds_;
    private volatile Object brandLogoUrl_;
    private List<Integer> promotionTypeList_;
    private volatile Object firstCatName_;
    private volatile Object secondCatName_;
    private volatile Object thirdCatName_;
    private volatile Object forthCatName_;
    private volatile Object fifthCatName_;
    private FullPreSaleInfo fullPreSaleInfo_;

    public static final class Builder extends GeneratedMessageV3.Builder<SpuBaseInfo.Builder>
    implements SpuBaseInfoOrBuilder {
        private int bitField0_;
        private int bitField1_;
        private Object spuTitle_ = "";
        private LazyStringList videoUrl_;
        private LazyStringList imgUrl_;
        private List<AttrInfo> descAttrs_;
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
        private Object creatorID_;
        private FullPreSaleInfo fullPreSaleInfo_;
        private Object saasSpuId_;
        private List<Long> tagIds_;
        private Object brandLogoUrl_;
        private List<Integer> promotionTypeList_;
        private Object firstCatName_;
        private Object secondCatName_;
        private Object thirdCatName_;
        private Object forthCatName_;
        private Object fifthCatName_;

        /**
         * The null check applies only to the plain list path. With a field builder, the check is
         * left to addMessage. An index outside 0..size throws IndexOutOfBoundsException from
         * List.add.
         */
        public SpuBaseInfo.Builder addDescAttrs(int index, AttrInfo value) {
            if(this.descAttrsBuilder_ == null) {
                Objects.requireNonNull(value);

                this.ensureDescAttrsIsMutable();
                this.descAttrs_.add(index, value);
                this.onChanged();
            }
            else {
                this.descAttrsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public SpuBaseInfo.Builder addSpecAttrs(int index, AttrInfo value) {
            if(this.specAttrsBuilder_ == null) {
                Objects.requireNonNull(value);

                this.ensureSpecAttrsIsMutable();
                this.specAttrs_.add(index, value);
                this.onChanged();
            }
            else {
                this.specAttrsBuilder_.addMessage(index, value);
            }

            return this;
        }

        @Override
        public SpuBaseInfo.Builder clone() {
            return super.clone();
        }

        @Override
        public SpuBaseInfo.Builder mergeFrom(Message other) {
            if(other instanceof SpuBaseInfo) {
                return this.mergeFrom(((SpuBaseInfo)other));
            }

            super.mergeFrom(other);
            return this;
        }

        /**
         * The builder is built at call time. Later changes to builderForValue do not reach this
         * list.
         */
        public SpuBaseInfo.Builder setDescAttrs(int index, AttrInfo.Builder builderForValue) {
            if(this.descAttrsBuilder_ == null) {
                this.ensureDescAttrsIsMutable();
                this.descAttrs_.set(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.descAttrsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public SpuBaseInfo.Builder setSpecAttrs(int index, AttrInfo.Builder builderForValue) {
            if(this.specAttrsBuilder_ == null) {
                this.ensureSpecAttrsIsMutable();
                this.specAttrs_.set(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.specAttrsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public SpuBaseInfo.Builder mergeFrom(SpuBaseInfo other) {
            // A message equal by reference to the default instance carries no set fields, so the
            // merge stops here. An equal but separate empty instance still runs every check below.
            if(other == SpuBaseInfo.getDefaultInstance()) {
                return this;
            }

            // Scalars follow proto3 rules. A value is copied only when it differs from its default
            // (0, "" or false), so a zero or empty field in other never clears a value already in
            // this builder.
            if(other.getSpuId() != 0L) {
                this.setSpuId(other.getSpuId());
            }

            if(other.getShopId() != 0L) {
                this.setShopId(other.getShopId());
            }

            if(other.getCategoryId() != 0L) {
                this.setCategoryId(other.getCategoryId());
            }

            // The stored object is copied as is, without going through a setter, so it is not
            // re-read or converted here.
            if(!other.getSpuTitle().isEmpty()) {
                this.spuTitle_ = other.spuTitle_;
                this.onChanged();
            }

            // Repeated fields are appended, not replaced. With this list [a] and other's [b, c],
            // the result is [a, b, c].
            if(!other.videoUrl_.isEmpty()) {
                // When this list is empty, other's list is taken over instead of copied. That
                // avoids a copy, but the list is then shared.
                if(this.videoUrl_.isEmpty()) {
                    this.videoUrl_ = other.videoUrl_;
                    // -17 is ~16, so this clears only bit 4 (16 = 1 << 4). The list now belongs to
                    // other and must not be changed in place; every later write goes through
                    // ensureVideoUrlIsMutable first.
                    this.bitField0_ = this.bitField0_ & -17;
                }
                else {
                    this.ensureVideoUrlIsMutable();
                    this.videoUrl_.addAll(other.videoUrl_);
                }

                this.onChanged();
            }

            if(!other.imgUrl_.isEmpty()) {
                if(this.imgUrl_.isEmpty()) {
                    this.imgUrl_ = other.imgUrl_;
                    // -33 is ~32 and clears bit 5, marking imgUrl_ as shared with other.
                    this.bitField0_ = this.bitField0_ & -33;
                }
                else {
                    this.ensureImgUrlIsMutable();
                    this.imgUrl_.addAll(other.imgUrl_);
                }

                this.onChanged();
            }

            // descAttrs_ has two forms: the plain list, used while descAttrsBuilder_ is null, or
            // the field builder. Each form must update only itself.
            if(this.descAttrsBuilder_ == null) {
                if(!other.descAttrs_.isEmpty()) {
                    if(this.descAttrs_.isEmpty()) {
                        this.descAttrs_ = other.descAttrs_;
                        // -65 is ~64 and clears bit 6, marking descAttrs_ as shared.
                        this.bitField0_ = this.bitField0_ & -65;
                    }
                    else {
                        this.ensureDescAttrsIsMutable();
                        this.descAttrs_.addAll(other.descAttrs_);
                    }

                    this.onChanged();
                }
            }
            else if(!other.descAttrs_.isEmpty()) {
                // An empty field builder is dropped so that other's list can be adopted without
                // copying. A new builder is created over it only when SpuBaseInfo.access$6100()
                // returns true; otherwise the plain list form stays in use.
                if(this.descAttrsBuilder_.isEmpty()) {
                    this.descAttrsBuilder_.dispose();
                    this.descAttrsBuilder_ = null;
                    this.descAttrs_ = other.descAttrs_;
                    this.bitField0_ = this.bitField0_ & -65;
                    RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> fieldBuilder = SpuBaseInfo.access$6100() ? this.getDescAttrsFieldBuilder() : null;
                    this.descAttrsBuilder_ = fieldBuilder;
                }
                else {
                    this.descAttrsBuilder_.addAllMessages(other.descAttrs_);
                }
            }

            if(!other.getSpuDescription().isEmpty()) {
                this.spuDescription_ = other.spuDescription_;
                this.onChanged();
            }

            if(!other.spuDetailImg_.isEmpty()) {
                if(this.spuDetailImg_.isEmpty()) {
                    this.spuDetailImg_ = other.spuDetailImg_;
                    // -257 is ~256 and clears bit 8 for spuDetailImg_.
                    this.bitField0_ = this.bitField0_ & -257;
                }
                else {
                    this.ensureSpuDetailImgIsMutable();
                    this.spuDetailImg_.addAll(other.spuDetailImg_);
                }

                this.onChanged();
            }

            if(this.specAttrsBuilder_ == null) {
                if(!other.specAttrs_.isEmpty()) {
                    if(this.specAttrs_.isEmpty()) {
                        this.specAttrs_ = other.specAttrs_;
                        // -513 is ~512 and clears bit 9 for specAttrs_.
                        this.bitField0_ = this.bitField0_ & -513;
                    }
                    else {
                        this.ensureSpecAttrsIsMutable();
                        this.specAttrs_.addAll(other.specAttrs_);
                    }

                    this.onChanged();
                }
            }
            else if(!other.specAttrs_.isEmpty()) {
                // This follows the same steps as the descAttrs_ case above, gated on
                // SpuBaseInfo.access$6200(). The builder is nulled before the list is adopted, so
                // the two forms are never both in use.
                if(this.specAttrsBuilder_.isEmpty()) {
                    this.specAttrsBuilder_.dispose();
                    RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> fieldBuilder = null;
                    this.specAttrsBuilder_ = fieldBuilder;
                    this.specAttrs_ = other.specAttrs_;
                    this.bitField0_ = this.bitField0_ & -513;
                    if(SpuBaseInfo.access$6200()) {
                        fieldBuilder = this.getSpecAttrsFieldBuilder();
                    }

                    this.specAttrsBuilder_ = fieldBuilder;
                }
                else {
                    this.specAttrsBuilder_.addAllMessages(other.specAttrs_);
                }
            }

            if(other.getMinPrice() != 0) {
                this.setMinPrice(other.getMinPrice());
            }

            if(other.getMaxPrice() != 0) {
                this.setMaxPrice(other.getMaxPrice());
            }

            if(other.getMarketPrice() != 0) {
                this.setMarketPrice(other.getMarketPrice());
            }

            if(other.getSpuStatus() != 0) {
                this.setSpuStatus(other.getSpuStatus());
            }

            if(!other.getOnSalesTime().isEmpty()) {
                this.onSalesTime_ = other.onSalesTime_;
                this.onChanged();
            }

            if(other.getProperty() != 0) {
                this.setProperty(other.getProperty());
            }

            if(other.getSpuVersion() != 0) {
                this.setSpuVersion(other.getSpuVersion());
            }

            if(other.getSpuStockStatus() != 0) {
                this.setSpuStockStatus(other.getSpuStockStatus());
            }

            if(!other.getServiceInfo().isEmpty()) {
                this.serviceInfo_ = other.serviceInfo_;
                this.onChanged();
            }

            if(!other.getAfterSalesInfo().isEmpty()) {
                this.afterSalesInfo_ = other.afterSalesInfo_;
                this.onChanged();
            }

            if(other.getFirstCategoryId() != 0L) {
                this.setFirstCategoryId(other.getFirstCategoryId());
            }

            if(other.getSecondCategoryId() != 0L) {
                this.setSecondCategoryId(other.getSecondCategoryId());
            }

            if(!other.skuIdList_.isEmpty()) {
                if(this.skuIdList_.isEmpty()) {
                    this.skuIdList_ = other.skuIdList_;
                    // -4194305 is ~4194304 and clears bit 22 (1 << 22) of bitField0_ for
                    // skuIdList_.
                    this.bitField0_ = this.bitField0_ & -4194305;
                }
                else {
                    this.ensureSkuIdListIsMutable();
                    this.skuIdList_.addAll(other.skuIdList_);
                }

                this.onChanged();
            }

            if(other.getSales() != 0L) {
                this.setSales(other.getSales());
            }

            if(other.getNewFirstCatID() != 0L) {
                this.setNewFirstCatID(other.getNewFirstCatID());
            }

            if(other.getNewSecondCatID() != 0L) {
                this.setNewSecondCatID(other.getNewSecondCatID());
            }

            if(other.getNewThirdCatID() != 0L) {
                this.setNewThirdCatID(other.getNewThirdCatID());
            }

            if(other.getNewForthCatId() != 0L) {
                this.setNewForthCatId(other.getNewForthCatId());
            }

            if(other.getNewFifthCatId() != 0L) {
                this.setNewFifthCatId(other.getNewFifthCatId());
            }

            if(other.getBrandID() != 0L) {
                this.setBrandID(other.getBrandID());
            }

            if(!other.getBrand().isEmpty()) {
                this.brand_ = other.brand_;
                this.onChanged();
            }

            // Map fields are merged entry by entry, not skipped when empty, so this runs even when
            // other has no tags.
            this.internalGetMutableTags().mergeFrom(other.internalGetTags());
            if(other.getCreateTime() != 0L) {
                this.setCreateTime(other.getCreateTime());
            }

            if(other.getLastModifyTime() != 0L) {
                this.setLastModifyTime(other.getLastModifyTime());
            }

            if(other.getAuditStatus() != 0) {
                this.setAuditStatus(other.getAuditStatus());
            }

            if(other.getDeleteFlag() != 0) {
                this.setDeleteFlag(other.getDeleteFlag());
            }

            if(!other.getCreatorID().isEmpty()) {
                this.creatorID_ = other.creatorID_;
                this.onChanged();
            }

            this.internalGetMutableNewTags().mergeFrom(other.internalGetNewTags());
            // Presence is tested here rather than compared to a default, so the sub-message is
            // merged field by field instead of replaced.
            if(other.hasFullPreSaleInfo()) {
                this.mergeFullPreSaleInfo(other.getFullPreSaleInfo());
            }

            if(other.getLogisticsTemplateID() != 0L) {
                this.setLogisticsTemplateID(other.getLogisticsTemplateID());
            }

            // Only true is copied. A false in other can never reset a true already set here.
            if(other.getIsSpuSaleOut()) {
                this.setIsSpuSaleOut(other.getIsSpuSaleOut());
            }

            if(other.getIsSpuOnShelf()) {
                this.setIsSpuOnShelf(other.getIsSpuOnShelf());
            }

            if(other.getSaasType() != 0) {
                this.setSaasType(other.getSaasType());
            }

            if(!other.getSaasSpuId().isEmpty()) {
                this.saasSpuId_ = other.saasSpuId_;
                this.onChanged();
            }

            if(other.getMiniSkuID() != 0L) {
                this.setMiniSkuID(other.getMiniSkuID());
            }

            if(!other.tagIds_.isEmpty()) {
                if(this.tagIds_.isEmpty()) {
                    this.tagIds_ = other.tagIds_;
                    // tagIds_ uses bitField1_. -8193 is ~8192 and clears bit 13 of that word.
                    this.bitField1_ = this.bitField1_ & -8193;
                }
                else {
                    this.ensureTagIdsIsMutable();
                    this.tagIds_.addAll(other.tagIds_);
                }

                this.onChanged();
            }

            if(other.getLocalCacheFlag() != 0) {
                this.setLocalCacheFlag(other.getLocalCacheFlag());
            }

            if(other.getLastLocalCacheTime() != 0L) {
                this.setLastLocalCacheTime(other.getLastLocalCacheTime());
            }

            if(!other.getBrandLogoUrl().isEmpty()) {
                this.brandLogoUrl_ = other.brandLogoUrl_;
                this.onChanged();
            }

            if(!other.promotionTypeList_.isEmpty()) {
                if(this.promotionTypeList_.isEmpty()) {
                    this.promotionTypeList_ = other.promotionTypeList_;
                    // -131073 is ~131072 and clears bit 17 of bitField1_ for promotionTypeList_.
                    this.bitField1_ = this.bitField1_ & -131073;
                }
                else {
                    this.ensurePromotionTypeListIsMutable();
                    this.promotionTypeList_.addAll(other.promotionTypeList_);
                }

                this.onChanged();
            }

            if(!other.getFirstCatName().isEmpty()) {
                this.firstCatName_ = other.firstCatName_;
                this.onChanged();
            }

            if(!other.getSecondCatName().isEmpty()) {
                this.secondCatName_ = other.secondCatName_;
                this.onChanged();
            }

            if(!other.getThirdCatName().isEmpty()) {
                this.thirdCatName_ = other.thirdCatName_;
                this.onChanged();
            }

            if(!other.getForthCatName().isEmpty()) {
                this.forthCatName_ = other.forthCatName_;
                this.onChanged();
            }

            if(!other.getFifthCatName().isEmpty()) {
                this.fifthCatName_ = other.fifthCatName_;
                this.onChanged();
            }

            // This runs even when nothing was copied, so listeners are notified on every
            // non-default merge.
            this.onChanged();
            return this;
        }

        public SpuBaseInfo.Builder addDescAttrs(AttrInfo.Builder builderForValue) {
            if(this.descAttrsBuilder_ == null) {
                this.ensureDescAttrsIsMutable();
                this.descAttrs_.add(builderForValue.build());
                this.onChanged();
            }
            else {
                this.descAttrsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SpuBaseInfo.Builder addSpecAttrs(AttrInfo.Builder builderForValue) {
            if(this.specAttrsBuilder_ == null) {
                this.ensureSpecAttrsIsMutable();
                this.specAttrs_.add(builderForValue.build());
                this.onChanged();
            }
            else {
                this.specAttrsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SpuBaseInfo.Builder addDescAttrs(int index, AttrInfo.Builder builderForValue) {
            if(this.descAttrsBuilder_ == null) {
                this.ensureDescAttrsIsMutable();
                this.descAttrs_.add(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.descAttrsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public SpuBaseInfo.Builder addSpecAttrs(int index, AttrInfo.Builder builderForValue) {
            if(this.specAttrsBuilder_ == null) {
                this.ensureSpecAttrsIsMutable();
                this.specAttrs_.add(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.specAttrsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Every string starts as "" and every list as a shared empty immutable list. Lists must
         * therefore be made mutable before any write. A null fullPreSaleInfo_ means the
         * sub-message is absent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // One shared empty instance serves all three string lists. It is safe to share only
            // because nothing writes to it directly.
            LazyStringList emptyList = LazyStringArrayList.EMPTY;
            this.videoUrl_ = emptyList;
            this.imgUrl_ = emptyList;
            this.descAttrs_ = Collections.emptyList();
            this.spuDescription_ = "";
            this.spuDetailImg_ = emptyList;
            this.specAttrs_ = Collections.emptyList();
            this.onSalesTime_ = "";
            this.serviceInfo_ = "";
            this.afterSalesInfo_ = "";
            this.skuIdList_ = Collections.emptyList();
            this.brand_ = "";
            this.creatorID_ = "";
            this.fullPreSaleInfo_ = null;
            this.saasSpuId_ = "";
            this.tagIds_ = Collections.emptyList();
            this.brandLogoUrl_ = "";
            this.promotionTypeList_ = Collections.emptyList();
            this.firstCatName_ = "";
            this.secondCatName_ = "";
            this.thirdCatName_ = "";
            this.forthCatName_ = "";
            this.fifthCatName_ = "";
            this.maybeForceBuilderInitialization();
        }

        @Override
        public SpuBaseInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SpuBaseInfo unfinished = null;
            SpuBaseInfo parsed;
            try {
                try {
                    parsed = SpuBaseInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    // The partial message holds the fields read before the error.
                    // unwrapIOException rethrows the underlying IOException when there is one, so
                    // callers see the real I/O failure.
                    unfinished = (SpuBaseInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            }
            catch(Throwable e) {
                // keep whatever was parsed before the failure
                if(unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                // The exception is always rethrown after the partial merge, so callers cannot
                // mistake a partial result for a complete one.
                throw e;
            }
            // Both this merge and the partial one use the typed mergeFrom, so the same non-default
            // and append rules apply.
            if(parsed != null) {
                this.mergeFrom(parsed);
            }

            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final SpuBaseInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final SpuBaseInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * The holder class is initialized on first use, so the default entry and its descriptor lookup
     * are built only when the map is first touched. The uint32 key defaults to 0 and the value to
     * an empty TagInfos.
     */
    private static final class NewTagsDefaultEntryHolder {
        static final MapEntry<Integer, TagInfos> defaultEntry = MapEntry.newDefaultInstance(ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_NewTagsEntry_descriptor, WireFormat.FieldType.UINT32, 0, WireFormat.FieldType.MESSAGE, TagInfos.getDefaultInstance());
    }

    /**
     * This map uses uint64 keys with a default of 0L and empty TagInfo values.
     */
    private static final class TagsDefaultEntryHolder {
        static final MapEntry<Long, TagInfo> defaultEntry = MapEntry.newDefaultInstance(ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_TagsEntry_descriptor, WireFormat.FieldType.UINT64, 0L, WireFormat.FieldType.MESSAGE, TagInfo.getDefaultInstance());
    }
}
