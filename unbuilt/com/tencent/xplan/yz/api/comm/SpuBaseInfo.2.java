package com.tencent.xplan.yz.api.comm;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable product record. Once parsing ends, repeated fields hold read-only lists, and its
 * builder copies shared lists and maps before changing them.
 */
public final class SpuBaseInfo extends GeneratedMessageV3 implements SpuBaseInfoOrBuilder {
  private int bitField0_;
  private int bitField1_;
  private long spuId_;
  private long shopId_;
  private long categoryId_;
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
  private long createTime_;
  private long lastModifyTime_;
  private int auditStatus_;
  private int deleteFlag_;
  private volatile Object creatorID_;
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
  private FullPreSaleInfo fullPreSaleInfo_;
  private MapField<Integer, TagInfos> newTags_;
  private MapField<Long, TagInfo> tags_;

  /**
   * The holder class defers creating the default entry until a newTags map is first needed. Keys
   * are uint32 defaulting to 0, and values default to an empty TagInfos.
   */
  private static final class NewTagsDefaultEntryHolder {
    static final MapEntry<
        Integer, TagInfos> defaultEntry =
        MapEntry
            .<Integer, TagInfos>newDefaultInstance(
                ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_NewTagsEntry_descriptor,
                WireFormat.FieldType.UINT32,
                0,
                WireFormat.FieldType.MESSAGE,
                TagInfos.getDefaultInstance());
  }

  /**
   * The holder class defers creating the default entry until a tags map is first needed. Keys are
   * uint64 defaulting to 0L, and values default to an empty TagInfo.
   */
  private static final class TagsDefaultEntryHolder {
    static final MapEntry<
            Long, TagInfo> defaultEntry =
            MapEntry
                    .<Long, TagInfo>newDefaultInstance(
                            ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_TagsEntry_descriptor,
                            WireFormat.FieldType.UINT64,
                            0L,
                            WireFormat.FieldType.MESSAGE,
                            TagInfo.getDefaultInstance());
  }

  // Parses a message from its wire format; repeated fields are made unmodifiable once reading stops.
  private SpuBaseInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Sets every field to its default first, so fields absent from the input keep those defaults.
    this();
    int mutable_bitField0_ = 0;
    int mutable_bitField1_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint, and
        // 34 is field 4 as length-delimited bytes.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended.
          case 0:
            done = true;
            break;
          default: {
            // Unknown fields are skipped. skipField returns false on an end-group tag, which also
            // ends this message.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            spuId_ = input.readUInt64();
            break;
          }
          case 16: {

            shopId_ = input.readUInt64();
            break;
          }
          case 24: {

            categoryId_ = input.readUInt64();
            break;
          }
          case 34: {
            // Invalid UTF-8 fails with InvalidProtocolBufferException rather than being stored as
            // a damaged string.
            String s = input.readStringRequireUtf8();

            spuTitle_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();
            // The mutable bit records that the list was created during this parse, so later
            // elements append to it instead of replacing it.
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              videoUrl_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000010;
            }
            videoUrl_.add(s);
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
              imgUrl_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000020;
            }
            imgUrl_.add(s);
            break;
          }
          case 58: {
            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
              descAttrs_ = new ArrayList<AttrInfo>();
              mutable_bitField0_ |= 0x00000040;
            }
            descAttrs_.add(
                    input.readMessage(AttrInfo.parser(), extensionRegistry));
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            spuDescription_ = s;
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
              spuDetailImg_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000100;
            }
            spuDetailImg_.add(s);
            break;
          }
          case 82: {
            if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
              specAttrs_ = new ArrayList<AttrInfo>();
              mutable_bitField0_ |= 0x00000200;
            }
            specAttrs_.add(
                    input.readMessage(AttrInfo.parser(), extensionRegistry));
            break;
          }
          case 96: {

            // A uint32 value above 2147483647 comes out negative in this int field. The uint64
            // fields likewise come out negative above Long.MAX_VALUE.
            minPrice_ = input.readUInt32();
            break;
          }
          case 104: {

            // Tag 202 is field 25 in packed form, (25 << 3) | 2 = 202. Case 200 reads the same ids
            // one varint at a time, (25 << 3) | 0 = 200. Both forms must be accepted, and both
            // append to one list.
            maxPrice_ = input.readUInt32();
            break;
          }
          case 112: {

            marketPrice_ = input.readUInt32();
            break;
          }
          case 120: {

            spuStatus_ = input.readUInt32();
            break;
          }
          case 130: {
            String s = input.readStringRequireUtf8();

            onSalesTime_ = s;
            break;
          }
          case 136: {

            property_ = input.readUInt32();
            break;
          }
          case 144: {

            spuVersion_ = input.readUInt32();
            break;
          }
          case 152: {

            spuStockStatus_ = input.readUInt32();
            break;
          }
          case 162: {
            String s = input.readStringRequireUtf8();

            serviceInfo_ = s;
            break;
          }
          case 170: {
            String s = input.readStringRequireUtf8();

            afterSalesInfo_ = s;
            break;
          }
          case 184: {

            firstCategoryId_ = input.readUInt64();
            break;
          }
          case 192: {

            secondCategoryId_ = input.readUInt64();
            break;
          }
          case 200: {
            if (!((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
              skuIdList_ = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00400000;
            }
            skuIdList_.add(input.readUInt64());
            break;
          }
          case 202: {
            // pushLimit confines reads to the packed run. popLimit must restore the outer limit
            // afterwards, or every later field would be cut off.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // The list is allocated only when the packed run has bytes, so a zero-length run
            // leaves the default list in place.
            if (!((mutable_bitField0_ & 0x00400000) == 0x00400000) && input.getBytesUntilLimit() > 0) {
              skuIdList_ = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00400000;
            }
            while (input.getBytesUntilLimit() > 0) {
              skuIdList_.add(input.readUInt64());
            }
            input.popLimit(limit);
            break;
          }
          case 208: {

            sales_ = input.readUInt64();
            break;
          }
          case 216: {

            newThirdCatID_ = input.readUInt64();
            break;
          }
          case 224: {

            newForthCatId_ = input.readUInt64();
            break;
          }
          case 232: {

            newFifthCatId_ = input.readUInt64();
            break;
          }
          case 240: {

            brandID_ = input.readUInt64();
            break;
          }
          case 250: {
            String s = input.readStringRequireUtf8();

            brand_ = s;
            break;
          }
          case 256: {

            newFirstCatID_ = input.readUInt64();
            break;
          }
          case 264: {

            newSecondCatID_ = input.readUInt64();
            break;
          }
          case 274: {
            // This bit marks that tags_ was allocated during this parse. Maps are not wrapped in
            // the finally block below.
            if (!((mutable_bitField0_ & 0x80000000) == 0x80000000)) {
              tags_ = MapField.newMapField(
                      TagsDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x80000000;
            }
            MapEntry<Long, TagInfo>
                    tags__ = input.readMessage(
                    TagsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // A repeated key replaces the earlier entry, so the last occurrence on the wire wins.
            tags_.getMutableMap().put(
                    tags__.getKey(), tags__.getValue());
            break;
          }
          case 280: {

            createTime_ = input.readUInt64();
            break;
          }
          case 288: {

            lastModifyTime_ = input.readUInt64();
            break;
          }
          case 296: {

            auditStatus_ = input.readUInt32();
            break;
          }
          case 304: {

            deleteFlag_ = input.readUInt32();
            break;
          }
          case 314: {
            String s = input.readStringRequireUtf8();

            creatorID_ = s;
            break;
          }
          case 322: {
            if (!((mutable_bitField1_ & 0x00000020) == 0x00000020)) {
              newTags_ = MapField.newMapField(
                  NewTagsDefaultEntryHolder.defaultEntry);
              mutable_bitField1_ |= 0x00000020;
            }
            MapEntry<Integer, TagInfos>
                newTags__ = input.readMessage(
                NewTagsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // As with tags_, a key seen twice keeps only its last value.
            newTags_.getMutableMap().put(
                newTags__.getKey(), newTags__.getValue());
            break;
          }
          case 330: {
            // A second occurrence of this field merges into the earlier value instead of replacing
            // it. The old value becomes a builder, and the newly read message is merged on top.
            FullPreSaleInfo.Builder subBuilder = null;
            if (fullPreSaleInfo_ != null) {
              subBuilder = fullPreSaleInfo_.toBuilder();
            }
            fullPreSaleInfo_ = input.readMessage(FullPreSaleInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(fullPreSaleInfo_);
              fullPreSaleInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 336: {

            logisticsTemplateID_ = input.readUInt64();
            break;
          }
          case 344: {

            isSpuSaleOut_ = input.readBool();
            break;
          }
          case 352: {

            isSpuOnShelf_ = input.readBool();
            break;
          }
          case 360: {

            saasType_ = input.readUInt32();
            break;
          }
          case 370: {
            String s = input.readStringRequireUtf8();

            saasSpuId_ = s;
            break;
          }
          case 376: {

            miniSkuID_ = input.readUInt64();
            break;
          }
          case 384: {
            if (!((mutable_bitField1_ & 0x00002000) == 0x00002000)) {
              tagIds_ = new ArrayList<Long>();
              mutable_bitField1_ |= 0x00002000;
            }
            tagIds_.add(input.readUInt64());
            break;
          }
          // Field 48 in packed form, (48 << 3) | 2 = 386, sharing the list filled by case 384.
          case 386: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            if (!((mutable_bitField1_ & 0x00002000) == 0x00002000) && input.getBytesUntilLimit() > 0) {
              tagIds_ = new ArrayList<Long>();
              mutable_bitField1_ |= 0x00002000;
            }
            while (input.getBytesUntilLimit() > 0) {
              tagIds_.add(input.readUInt64());
            }
            input.popLimit(limit);
            break;
          }
          case 392: {

            // Read as a signed int32, unlike the uint32 fields around it.
            localCacheFlag_ = input.readInt32();
            break;
          }
          case 400: {

            lastLocalCacheTime_ = input.readUInt64();
            break;
          }
          case 410: {
            String s = input.readStringRequireUtf8();

            brandLogoUrl_ = s;
            break;
          }
          case 416: {
            // The raw number is stored even when it matches no known enum constant, so unknown
            // values are kept.
            int rawValue = input.readEnum();
            if (!((mutable_bitField1_ & 0x00020000) == 0x00020000)) {
              promotionTypeList_ = new ArrayList<Integer>();
              mutable_bitField1_ |= 0x00020000;
            }
            promotionTypeList_.add(rawValue);
            break;
          }
          // Field 52 in packed form, (52 << 3) | 2 = 418, sharing the list filled by case 416.
          case 418: {
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
            // Here the list is allocated inside the loop, so a zero-length packed run allocates
            // nothing.
            while(input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              if (!((mutable_bitField1_ & 0x00020000) == 0x00020000)) {
                promotionTypeList_ = new ArrayList<Integer>();
                mutable_bitField1_ |= 0x00020000;
              }
              promotionTypeList_.add(rawValue);
            }
            input.popLimit(oldLimit);
            break;
          }
          case 426: {
            String s = input.readStringRequireUtf8();

            firstCatName_ = s;
            break;
          }
          case 434: {
            String s = input.readStringRequireUtf8();

            secondCatName_ = s;
            break;
          }
          case 442: {
            String s = input.readStringRequireUtf8();

            thirdCatName_ = s;
            break;
          }
          case 450: {
            String s = input.readStringRequireUtf8();

            forthCatName_ = s;
            break;
          }
          case 458: {
            String s = input.readStringRequireUtf8();

            fifthCatName_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches what was read so far, so a caller can still inspect the partial message from the
      // exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // The finally block also runs on failure, so a partial message attached to the exception
      // still exposes only read-only lists. Each bit is set only if the list was allocated here;
      // lists never touched keep the defaults from this().
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        videoUrl_ = videoUrl_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        imgUrl_ = imgUrl_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
        descAttrs_ = Collections.unmodifiableList(descAttrs_);
      }
      if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
        spuDetailImg_ = spuDetailImg_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
        specAttrs_ = Collections.unmodifiableList(specAttrs_);
      }
      if (((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
        skuIdList_ = Collections.unmodifiableList(skuIdList_);
      }
      if (((mutable_bitField1_ & 0x00002000) == 0x00002000)) {
        tagIds_ = Collections.unmodifiableList(tagIds_);
      }
      if (((mutable_bitField1_ & 0x00020000) == 0x00020000)) {
        promotionTypeList_ = Collections.unmodifiableList(promotionTypeList_);
      }
      this.makeExtensionsImmutable();
    }
  }

  /**
   * Protobuf type {@code com.tencent.xplan.yz.api.comm.SpuBaseInfo}
   */
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          SpuBaseInfoOrBuilder {

    private int bitField0_;
    private int bitField1_;

    private long spuId_;

    private long shopId_;

    private long categoryId_;

    private Object spuTitle_ = "";

    private LazyStringList videoUrl_;

    private LazyStringList imgUrl_;

    private List<AttrInfo> descAttrs_;
    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> descAttrsBuilder_;

    private Object spuDescription_;

    private LazyStringList spuDetailImg_;

    private List<AttrInfo> specAttrs_;
    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> specAttrsBuilder_;

    private Object onSalesTime_;

    private Object serviceInfo_;

    private Object afterSalesInfo_;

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

    private Object brand_;

    private long createTime_;

    private long lastModifyTime_;

    private Object creatorID_;

    private int auditStatus_;

    private int deleteFlag_;

    private int minPrice_;

    private int maxPrice_;

    private int marketPrice_;

    private int spuStatus_;

    private int property_;

    private int spuVersion_;

    private int spuStockStatus_;

    private long logisticsTemplateID_;

    private boolean isSpuSaleOut_;

    private boolean isSpuOnShelf_;

    private int saasType_;

    private Object saasSpuId_;

    private long miniSkuID_;

    private List<Long> tagIds_;

    private int localCacheFlag_;

    private long lastLocalCacheTime_;

    private Object brandLogoUrl_;

    private List<Integer> promotionTypeList_;

    private Object firstCatName_;

    private Object secondCatName_;

    private Object thirdCatName_;

    private Object forthCatName_;

    private Object fifthCatName_;

    private FullPreSaleInfo fullPreSaleInfo_;

    private SingleFieldBuilderV3<FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder> fullPreSaleInfoBuilder_;


    /**
     * A clear bit means videoUrl_ may be shared with a built message, so it is copied before the
     * first write. Every method of this form below follows the same copy-before-write rule for its
     * own list and bit.
     */
    private void ensureVideoUrlIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        videoUrl_ = new LazyStringArrayList(videoUrl_);
        bitField0_ |= 0x00000010;
      }
    }

    private void ensureImgUrlIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        imgUrl_ = new LazyStringArrayList(imgUrl_);
        bitField0_ |= 0x00000020;
      }
    }

    private void ensureDescAttrsIsMutable() {
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        descAttrs_ = new ArrayList<AttrInfo>(descAttrs_);
        bitField0_ |= 0x00000040;
      }
    }

    private void ensureSpuDetailImgIsMutable() {
      if (!((bitField0_ & 0x00000100) == 0x00000100)) {
        spuDetailImg_ = new LazyStringArrayList(spuDetailImg_);
        bitField0_ |= 0x00000100;
      }
    }

    private void ensureSpecAttrsIsMutable() {
      if (!((bitField0_ & 0x00000200) == 0x00000200)) {
        specAttrs_ = new ArrayList<AttrInfo>(specAttrs_);
        bitField0_ |= 0x00000200;
      }
    }

    private void ensureSkuIdListIsMutable() {
      if (!((bitField0_ & 0x00400000) == 0x00400000)) {
        skuIdList_ = new ArrayList<Long>(skuIdList_);
        bitField0_ |= 0x00400000;
      }
    }

    private void ensureTagIdsIsMutable() {
      if (!((bitField1_ & 0x00002000) == 0x00002000)) {
        tagIds_ = new ArrayList<Long>(tagIds_);
        bitField1_ |= 0x00002000;
      }
    }

    private void ensurePromotionTypeListIsMutable() {
      if (!((bitField1_ & 0x00020000) == 0x00020000)) {
        promotionTypeList_ = new ArrayList<Integer>(promotionTypeList_);
        bitField1_ |= 0x00020000;
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_descriptor;
    }


    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>
    getDescAttrsFieldBuilder() {
      if (descAttrsBuilder_ == null) {
        // The field builder takes over the list. The second argument tells it whether the list is
        // already private to this builder or must be copied before any change.
        descAttrsBuilder_ = new RepeatedFieldBuilderV3<
                AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>(
                descAttrs_,
                ((bitField0_ & 0x00000040) == 0x00000040),
                getParentForChildren(),
                isClean());
        // From here on the field builder alone holds the elements, and descAttrs_ stays null.
        descAttrs_ = null;
      }
      return descAttrsBuilder_;
    }

    private SingleFieldBuilderV3<
        FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder>
        getFullPreSaleInfoFieldBuilder() {
      if (fullPreSaleInfoBuilder_ == null) {
        // Wraps the current value together with the parent link, so edits made through the nested
        // builder mark this builder changed.
        fullPreSaleInfoBuilder_ = new SingleFieldBuilderV3<
                FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder>(
                getFullPreSaleInfo(),
                getParentForChildren(),
                isClean());
        // From here on the single-field builder holds the value, and fullPreSaleInfo_ stays null.
        fullPreSaleInfo_ = null;
      }
      return fullPreSaleInfoBuilder_;
    }

    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>
    getSpecAttrsFieldBuilder() {
      if (specAttrsBuilder_ == null) {
        specAttrsBuilder_ = new RepeatedFieldBuilderV3<
                AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>(
                specAttrs_,
                ((bitField0_ & 0x00000200) == 0x00000200),
                getParentForChildren(),
                isClean());
        // From here on the field builder alone holds the elements, and specAttrs_ stays null.
        specAttrs_ = null;
      }
      return specAttrsBuilder_;
    }

    private MapField<Integer, TagInfos> newTags_;

    private MapField<Integer, TagInfos>
    internalGetNewTags() {
      // With no entries set, this returns an empty map field without allocating one.
      if (newTags_ == null) {
        return MapField.emptyMapField(
            NewTagsDefaultEntryHolder.defaultEntry);
      }
      return newTags_;
    }

    private MapField<Integer, TagInfos>
    internalGetMutableNewTags() {
      // Marks the builder changed before handing out a map the caller may edit.
      onChanged();;
      if (newTags_ == null) {
        newTags_ = MapField.newMapField(
            NewTagsDefaultEntryHolder.defaultEntry);
      }
      // A map taken over from a built message is read-only. Copying it keeps edits off that
      // message.
      if (!newTags_.isMutable()) {
        newTags_ = newTags_.copy();
      }
      return newTags_;
    }

    private MapField<Long, TagInfo> tags_;

    private MapField<Long, TagInfo>
    internalGetMutableTags() {
      onChanged();;
      if (tags_ == null) {
        tags_ = MapField.newMapField(
                TagsDefaultEntryHolder.defaultEntry);
      }
      // Same rule as for newTags_: copy a read-only map before the first edit.
      if (!tags_.isMutable()) {
        tags_ = tags_.copy();
      }
      return tags_;
    }
  }
}
