package com.tencent.xplan.yz.api.comm;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Immutable product message. Fields are filled only while parsing or building, which is what lets
 * serialized sizes be cached on first use.
 */
public final class SpuBaseInfo extends GeneratedMessageV3 implements SpuBaseInfoOrBuilder {

private static final Parser<SpuBaseInfo> PARSER = new AbstractParser<SpuBaseInfo>() {
  @java.lang.Override
  public SpuBaseInfo parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
      throws InvalidProtocolBufferException {
    // Required-field checks are not done while parsing partially.
    return new SpuBaseInfo(stream, lite);
  }
};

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

/**
 * @param index The index of the element to return.
 * @return The imgUrl at the given index.
 */
@java.lang.Override
public String getImgUrl(int index) {
  return imgUrl_.get(index);
}
/**
 * @param index The index of the value to return.
 * @return The bytes of the imgUrl at the given index.
 */
@java.lang.Override
public ByteString getImgUrlBytes(int index) {
  return imgUrl_.getByteString(index);
}
/**
 * @return The count of imgUrl.
 */
@java.lang.Override
public int getImgUrlCount() {
  return imgUrl_.size();
}

/**
 * @return The minPrice.
 */
@java.lang.Override
public int getMinPrice() {
  return minPrice_;
}
/**
 * @return The maxPrice.
 */
@java.lang.Override
public int getMaxPrice() {
  return maxPrice_;
}
/**
 * @return The marketPrice.
 */
@java.lang.Override
public int getMarketPrice() {
  return marketPrice_;
}

/**
 * @return The onSalesTime.
 */
@java.lang.Override
public String getOnSalesTime() {
  // The field holds the parsed ByteString until the first String read, then the decoded String
  // replaces it. The field is volatile, so other threads see the swapped reference. Concurrent
  // first reads only repeat the conversion.
  Object ref = onSalesTime_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    onSalesTime_ = s;
    return s;
  }
}
/**
 * @return The bytes for onSalesTime.
 */
@java.lang.Override
public ByteString getOnSalesTimeBytes() {
  // This is the reverse cache: after a String read, the bytes form is encoded once and stored.
  // Alternating String and bytes reads will keep re-encoding.
  Object ref = onSalesTime_;
  if (ref instanceof String) {
    ByteString b = ByteString.copyFromUtf8((String) ref);
    onSalesTime_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

/**
 * @return The property.
 */
@java.lang.Override
public int getProperty() {
  return property_;
}

/**
 * @return The firstCategoryId.
 */
@java.lang.Override
public long getFirstCategoryId() {
  return firstCategoryId_;
}
/**
 * <pre>
 * 二级类目id
 * </pre>
 *
 * @return The secondCategoryId.
 */
@java.lang.Override
public long getSecondCategoryId() {
  return secondCategoryId_;
}

private List<Long> skuIdList_;
/**
 * -1 marks the packed payload size as not yet computed.
 */
private int skuIdListMemoizedSerializedSize = -1;

private long sales_;
/**
 * <pre>
 * 销量
 * </pre>
 *
 * @return The sales.
 */
@java.lang.Override
public long getSales() {
  return sales_;
}

private long newThirdCatID_;
/**
 * @return The newThirdCatID.
 */
@java.lang.Override
public long getNewThirdCatID() {
  return newThirdCatID_;
}

private long newForthCatId_;
/**
 * @return The newForthCatId.
 */
@java.lang.Override
public long getNewForthCatId() {
  return newForthCatId_;
}

private long newFifthCatId_;
/**
 * <pre>
 * 五级类目id
 * </pre>
 *
 * @return The newFifthCatId.
 */
@java.lang.Override
public long getNewFifthCatId() {
  return newFifthCatId_;
}

private long brandID_;

private volatile java.lang.Object brand_;

private long newFirstCatID_;
/**
 * <pre>
 * 一级类目ID
 * </pre>
 *
 * @return The newFirstCatID.
 */
@java.lang.Override
public long getNewFirstCatID() {
  return newFirstCatID_;
}

private long newSecondCatID_;
/**
 * <pre>
 * 次级类目ID
 * </pre>
 *
 * @return The newSecondCatID.
 */
@java.lang.Override
public long getNewSecondCatID() {
  return newSecondCatID_;
}

/**
 * The holder class defers building the default map entry until the tags map is first used. The key
 * is uint64 with default 0, and the value default is an empty TagInfo.
 */
private static final class TagsDefaultEntryHolder {
  static final com.google.protobuf.MapEntry<
      java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> defaultEntry =
          com.google.protobuf.MapEntry
          .<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo>newDefaultInstance(
              ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_TagsEntry_descriptor, 
              com.google.protobuf.WireFormat.FieldType.UINT64,
              0L,
              com.google.protobuf.WireFormat.FieldType.MESSAGE,
              com.tencent.xplan.yz.api.comm.TagInfo.getDefaultInstance());
}

private long createTime_;

private long lastModifyTime_;
/**
 * <pre>
 * 商品最后一次修改时间
 * </pre>
 *
 * @return The lastModifyTime.
 */
@java.lang.Override
public long getLastModifyTime() {
  return lastModifyTime_;
}

private int auditStatus_;

private int deleteFlag_;

private volatile java.lang.Object creatorID_;

/**
 * Same lazy holder for newTags, with uint32 keys and empty TagInfos as the value default.
 */
private static final class NewTagsDefaultEntryHolder {
  static final com.google.protobuf.MapEntry<
      java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> defaultEntry =
          com.google.protobuf.MapEntry
          .<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos>newDefaultInstance(
              ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_NewTagsEntry_descriptor, 
              com.google.protobuf.WireFormat.FieldType.UINT32,
              0,
              com.google.protobuf.WireFormat.FieldType.MESSAGE,
              com.tencent.xplan.yz.api.comm.TagInfos.getDefaultInstance());
}

@java.lang.Override
public int getNewTagsCount() {
  return internalGetNewTags().getMap().size();
}
/**
 * Use {@link #getNewTagsMap()} instead.
 */
@java.lang.Override
@java.lang.Deprecated
public java.util.Map<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> getNewTags() {
  return getNewTagsMap();
}
/**
 * <pre>
 * 商品标签组
 * </pre>
 */
@java.lang.Override

public java.util.Map<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> getNewTagsMap() {
  return internalGetNewTags().getMap();
}
/**
 * <pre>
 * 商品标签组
 * </pre>
 */
@java.lang.Override

public /* nullable */
com.tencent.xplan.yz.api.comm.TagInfos getNewTagsOrDefault(
    int key,
    /* nullable */
com.tencent.xplan.yz.api.comm.TagInfos defaultValue) {
  
  java.util.Map<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> map =
      internalGetNewTags().getMap();
  // defaultValue may be null and is returned unchanged when the key is absent.
  return map.containsKey(key) ? map.get(key) : defaultValue;
}
/**
 * <pre>
 * 商品标签组
 * </pre>
 */
@java.lang.Override

public com.tencent.xplan.yz.api.comm.TagInfos getNewTagsOrThrow(
    int key) {
  
  java.util.Map<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> map =
      internalGetNewTags().getMap();
  // A missing key throws IllegalArgumentException with no message instead of returning null.
  if (!map.containsKey(key)) {
    throw new java.lang.IllegalArgumentException();
  }
  return map.get(key);
}

private com.tencent.xplan.yz.api.comm.FullPreSaleInfo fullPreSaleInfo_;
/**
 * @return The fullPreSaleInfo.
 */
@java.lang.Override
public com.tencent.xplan.yz.api.comm.FullPreSaleInfo getFullPreSaleInfo() {
  // Never returns null. An unset field yields the shared default instance, so this getter cannot
  // tell unset from an explicitly empty message.
  return fullPreSaleInfo_ == null ? com.tencent.xplan.yz.api.comm.FullPreSaleInfo.getDefaultInstance() : fullPreSaleInfo_;
}
@java.lang.Override
public com.tencent.xplan.yz.api.comm.FullPreSaleInfoOrBuilder getFullPreSaleInfoOrBuilder() {
  // The message is itself its own read-only OrBuilder view.
  return getFullPreSaleInfo();
}

private long logisticsTemplateID_;
/**
 * <pre>
 * 物流模板ID
 * </pre>
 *
 * @return The logisticsTemplateID.
 */
@java.lang.Override
public long getLogisticsTemplateID() {
  return logisticsTemplateID_;
}

private boolean isSpuSaleOut_;
/**
 * <pre>
 * 商品是否售罄
 * </pre>
 *
 * @return The isSpuSaleOut.
 */
@java.lang.Override
public boolean getIsSpuSaleOut() {
  return isSpuSaleOut_;
}

private boolean isSpuOnShelf_;
/**
 * <pre>
 * spu是否上架
 * </pre>
 *
 * @return The isSpuOnShelf.
 */
@java.lang.Override
public boolean getIsSpuOnShelf() {
  return isSpuOnShelf_;
}

private int saasType_;
/**
 * @return The saasType.
 */
@java.lang.Override
public int getSaasType() {
  return saasType_;
}

private volatile java.lang.Object saasSpuId_;
/**
 * @return The saasSpuId.
 */
@java.lang.Override
public java.lang.String getSaasSpuId() {
  java.lang.Object ref = saasSpuId_;
  if (ref instanceof java.lang.String) {
    return (java.lang.String) ref;
  } else {
    com.google.protobuf.ByteString bs = 
        (com.google.protobuf.ByteString) ref;
    java.lang.String s = bs.toStringUtf8();
    saasSpuId_ = s;
    return s;
  }
}
/**
 * @return The bytes for saasSpuId.
 */
@java.lang.Override
public com.google.protobuf.ByteString
    getSaasSpuIdBytes() {
  java.lang.Object ref = saasSpuId_;
  if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b = 
        com.google.protobuf.ByteString.copyFromUtf8(
            (java.lang.String) ref);
    saasSpuId_ = b;
    return b;
  } else {
    return (com.google.protobuf.ByteString) ref;
  }
}

private long miniSkuID_;
/**
 * @return The miniSkuID.
 */
@java.lang.Override
public long getMiniSkuID() {
  return miniSkuID_;
}

private List<Long> tagIds_;
private int tagIdsMemoizedSerializedSize = -1;

private int localCacheFlag_;
/**
 * <pre>
 * 是否在本地缓存
 * </pre>
 *
 * @return The localCacheFlag.
 */
@java.lang.Override
public int getLocalCacheFlag() {
  return localCacheFlag_;
}

private long lastLocalCacheTime_;
/**
 * <pre>
 * 本地缓存时间
 * </pre>
 *
 * @return The lastLocalCacheTime.
 */
@java.lang.Override
public long getLastLocalCacheTime() {
  return lastLocalCacheTime_;
}

private volatile java.lang.Object brandLogoUrl_;

private java.util.List<java.lang.Integer> promotionTypeList_;
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @return A list containing the promotionTypeList.
 */
@java.lang.Override
public java.util.List<com.tencent.xplan.yz.api.product.comm.PromotionType> getPromotionTypeListList() {
  // Returns a live view over the stored numbers, converting each element on every access. Nothing
  // is copied.
  return new com.google.protobuf.Internal.ListAdapter<
      java.lang.Integer, com.tencent.xplan.yz.api.product.comm.PromotionType>(promotionTypeList_, promotionTypeList_converter_);
}
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @return The count of promotionTypeList.
 */
@java.lang.Override
public int getPromotionTypeListCount() {
  return promotionTypeList_.size();
}
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @param index The index of the element to return.
 * @return The promotionTypeList at the given index.
 */
@java.lang.Override
public com.tencent.xplan.yz.api.product.comm.PromotionType getPromotionTypeList(int index) {
  // Numbers unknown to the enum come back as whatever the converter maps them to, not as an
  // exception.
  return promotionTypeList_converter_.convert(promotionTypeList_.get(index));
}
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @return A list containing the enum numeric values on the wire for promotionTypeList.
 */
@java.lang.Override
public java.util.List<java.lang.Integer>
getPromotionTypeListValueList() {
  // Returns the raw wire numbers, including values the PromotionType enum does not define.
  return promotionTypeList_;
}
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @param index The index of the value to return.
 * @return The enum numeric value on the wire of promotionTypeList at the given index.
 */
@java.lang.Override
public int getPromotionTypeListValue(int index) {
  return promotionTypeList_.get(index);
}
/**
 * Unlike the other two packed-size fields this one has no -1 initializer. It reads 0 until
 * getSerializedSize has run once.
 */
private int promotionTypeListMemoizedSerializedSize;

private volatile java.lang.Object firstCatName_;
/**
 * <pre>
 * 一级类目名称
 * </pre>
 *
 * @return The firstCatName.
 */
@java.lang.Override
public java.lang.String getFirstCatName() {
  java.lang.Object ref = firstCatName_;
  if (ref instanceof java.lang.String) {
    return (java.lang.String) ref;
  } else {
    com.google.protobuf.ByteString bs = 
        (com.google.protobuf.ByteString) ref;
    java.lang.String s = bs.toStringUtf8();
    firstCatName_ = s;
    return s;
  }
}
/**
 * <pre>
 * 一级类目名称
 * </pre>
 *
 * @return The bytes for firstCatName.
 */
@java.lang.Override
public com.google.protobuf.ByteString
    getFirstCatNameBytes() {
  java.lang.Object ref = firstCatName_;
  if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b = 
        com.google.protobuf.ByteString.copyFromUtf8(
            (java.lang.String) ref);
    firstCatName_ = b;
    return b;
  } else {
    return (com.google.protobuf.ByteString) ref;
  }
}

private volatile java.lang.Object secondCatName_;
/**
 * <pre>
 * 二级类目名称
 * </pre>
 *
 * @return The secondCatName.
 */
@java.lang.Override
public java.lang.String getSecondCatName() {
  java.lang.Object ref = secondCatName_;
  if (ref instanceof java.lang.String) {
    return (java.lang.String) ref;
  } else {
    com.google.protobuf.ByteString bs = 
        (com.google.protobuf.ByteString) ref;
    java.lang.String s = bs.toStringUtf8();
    secondCatName_ = s;
    return s;
  }
}
/**
 * <pre>
 * 二级类目名称
 * </pre>
 *
 * @return The bytes for secondCatName.
 */
@java.lang.Override
public com.google.protobuf.ByteString
    getSecondCatNameBytes() {
  java.lang.Object ref = secondCatName_;
  if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b = 
        com.google.protobuf.ByteString.copyFromUtf8(
            (java.lang.String) ref);
    secondCatName_ = b;
    return b;
  } else {
    return (com.google.protobuf.ByteString) ref;
  }
}

private volatile java.lang.Object thirdCatName_;

private volatile java.lang.Object forthCatName_;
/**
 * <pre>
 * 四级类目名称
 * </pre>
 *
 * @return The forthCatName.
 */
@java.lang.Override
public java.lang.String getForthCatName() {
  java.lang.Object ref = forthCatName_;
  if (ref instanceof java.lang.String) {
    return (java.lang.String) ref;
  } else {
    com.google.protobuf.ByteString bs = 
        (com.google.protobuf.ByteString) ref;
    java.lang.String s = bs.toStringUtf8();
    forthCatName_ = s;
    return s;
  }
}
/**
 * <pre>
 * 四级类目名称
 * </pre>
 *
 * @return The bytes for forthCatName.
 */
@java.lang.Override
public com.google.protobuf.ByteString
    getForthCatNameBytes() {
  java.lang.Object ref = forthCatName_;
  if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b = 
        com.google.protobuf.ByteString.copyFromUtf8(
            (java.lang.String) ref);
    forthCatName_ = b;
    return b;
  } else {
    return (com.google.protobuf.ByteString) ref;
  }
}

private volatile java.lang.Object fifthCatName_;

@java.lang.Override
public Parser<SpuBaseInfo> getParserForType() {
  return PARSER;
}

@java.lang.Override
public int getSerializedSize() {
  // -1 means the size has not been computed yet. The message is immutable once built, so the
  // cached value stays valid and later calls return it directly.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  // Zero is the default for scalar fields, so it is not written and adds nothing to the size.
  if (spuId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(1, spuId_);
  }
  if (shopId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(2, shopId_);
  }
  if (categoryId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(3, categoryId_);
  }
  // getSpuTitleBytes may replace the cached String with its UTF-8 ByteString, so computeStringSize
  // then measures bytes directly. An empty title is the proto3 default and is omitted.
  if (!getSpuTitleBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, spuTitle_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < videoUrl_.size(); i++) {
      // getRaw returns the stored String or ByteString as is, so sizing does not force a
      // String-to-bytes conversion for each element.
      dataSize += computeStringSizeNoTag(videoUrl_.getRaw(i));
    }
    size += dataSize;
    // Repeated strings are not packed, so every element carries its own tag. These field numbers
    // are below 16, so each tag is one byte. Three URLs add 3 tag bytes on top of their
    // length-prefixed bodies.
    size += 1 * getVideoUrlList().size();
  }
  {
    int dataSize = 0;
    for (int i = 0; i < imgUrl_.size(); i++) {
      dataSize += computeStringSizeNoTag(imgUrl_.getRaw(i));
    }
    size += dataSize;
    size += 1 * getImgUrlList().size();
  }
  for (int i = 0; i < descAttrs_.size(); i++) {
    size += com.google.protobuf.CodedOutputStream
      .computeMessageSize(7, descAttrs_.get(i));
  }
  if (!getSpuDescriptionBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, spuDescription_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < spuDetailImg_.size(); i++) {
      dataSize += computeStringSizeNoTag(spuDetailImg_.getRaw(i));
    }
    size += dataSize;
    size += 1 * getSpuDetailImgList().size();
  }
  for (int i = 0; i < specAttrs_.size(); i++) {
    size += com.google.protobuf.CodedOutputStream
      .computeMessageSize(10, specAttrs_.get(i));
  }
  // Prices are Java ints encoded as uint32. A negative value is read as a large unsigned number
  // and costs 5 bytes.
  if (minPrice_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(12, minPrice_);
  }
  if (maxPrice_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(13, maxPrice_);
  }
  if (marketPrice_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(14, marketPrice_);
  }
  if (spuStatus_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(15, spuStatus_);
  }
  if (!getOnSalesTimeBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, onSalesTime_);
  }
  if (property_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(17, property_);
  }
  if (spuVersion_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(18, spuVersion_);
  }
  if (spuStockStatus_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(19, spuStockStatus_);
  }
  if (!getServiceInfoBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, serviceInfo_);
  }
  if (!getAfterSalesInfoBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(21, afterSalesInfo_);
  }
  if (firstCategoryId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(23, firstCategoryId_);
  }
  if (secondCategoryId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(24, secondCategoryId_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < skuIdList_.size(); i++) {
      dataSize += com.google.protobuf.CodedOutputStream
        .computeUInt64SizeNoTag(skuIdList_.get(i).longValue());
    }
    size += dataSize;
    // packed field: two-byte tag plus length prefix
    if (!getSkuIdListList().isEmpty()) {
      size += 2;
      size += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(dataSize);
    }
    // Stores the packed payload length, which writeTo needs for the length prefix.
    // getSerializedSize must therefore run before this list is written.
    skuIdListMemoizedSerializedSize = dataSize;
  }
  if (sales_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(26, sales_);
  }
  if (newThirdCatID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(27, newThirdCatID_);
  }
  if (newForthCatId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(28, newForthCatId_);
  }
  if (newFifthCatId_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(29, newFifthCatId_);
  }
  if (brandID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(30, brandID_);
  }
  if (!getBrandBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(31, brand_);
  }
  if (newFirstCatID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(32, newFirstCatID_);
  }
  if (newSecondCatID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(33, newSecondCatID_);
  }
  // Each map entry is sized as a nested message holding key and value, so an entry is built per
  // pair on every uncached call. Iteration order does not affect the total.
  for (java.util.Map.Entry<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> entry
       : internalGetTags().getMap().entrySet()) {
    com.google.protobuf.MapEntry<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo>
    tags__ = TagsDefaultEntryHolder.defaultEntry.newBuilderForType()
        .setKey(entry.getKey())
        .setValue(entry.getValue())
        .build();
    size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(34, tags__);
  }
  if (createTime_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(35, createTime_);
  }
  if (lastModifyTime_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(36, lastModifyTime_);
  }
  if (auditStatus_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(37, auditStatus_);
  }
  if (deleteFlag_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(38, deleteFlag_);
  }
  if (!getCreatorIDBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(39, creatorID_);
  }
  for (java.util.Map.Entry<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos> entry
       : internalGetNewTags().getMap().entrySet()) {
    com.google.protobuf.MapEntry<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos>
    newTags__ = NewTagsDefaultEntryHolder.defaultEntry.newBuilderForType()
        .setKey(entry.getKey())
        .setValue(entry.getValue())
        .build();
    size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(40, newTags__);
  }
  // Only null means unset. A field set to an empty message is still written: its tag (field 41)
  // takes 2 bytes plus 1 for a zero length, so 3 bytes.
  if (fullPreSaleInfo_ != null) {
    size += com.google.protobuf.CodedOutputStream
      .computeMessageSize(41, getFullPreSaleInfo());
  }
  if (logisticsTemplateID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(42, logisticsTemplateID_);
  }
  // False is the default and is skipped. True costs a 2-byte tag plus 1 value byte.
  if (isSpuSaleOut_ != false) {
    size += com.google.protobuf.CodedOutputStream
      .computeBoolSize(43, isSpuSaleOut_);
  }
  if (isSpuOnShelf_ != false) {
    size += com.google.protobuf.CodedOutputStream
      .computeBoolSize(44, isSpuOnShelf_);
  }
  if (saasType_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt32Size(45, saasType_);
  }
  if (!getSaasSpuIdBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(46, saasSpuId_);
  }
  if (miniSkuID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(47, miniSkuID_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < tagIds_.size(); i++) {
      dataSize += com.google.protobuf.CodedOutputStream
        .computeUInt64SizeNoTag(tagIds_.get(i).longValue());
    }
    size += dataSize;
    // Same packed layout as skuIdList. tagIdsMemoizedSerializedSize is set below for the same
    // reason, so writeTo can emit the length prefix.
    if (!getTagIdsList().isEmpty()) {
      size += 2;
      size += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(dataSize);
    }
    tagIdsMemoizedSerializedSize = dataSize;
  }
  // This field is sized as int32, not uint32 like its neighbours. A negative value is
  // sign-extended to 10 bytes here.
  if (localCacheFlag_ != 0) {
    size += com.google.protobuf.CodedOutputStream
      .computeInt32Size(49, localCacheFlag_);
  }
  if (lastLocalCacheTime_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(50, lastLocalCacheTime_);
  }
  if (!getBrandLogoUrlBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(51, brandLogoUrl_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < promotionTypeList_.size(); i++) {
      // A negative enum number is sign-extended and costs 10 bytes, so unrecognized negative
      // values make the payload much larger.
      dataSize += com.google.protobuf.CodedOutputStream
        .computeEnumSizeNoTag(promotionTypeList_.get(i).intValue());
    }
    size += dataSize;
    // The length prefix is sized as unsigned here but as int32 for the other packed lists.
    // dataSize is never negative, so both give the same byte count.
    if (!getPromotionTypeListList().isEmpty()) {
      size += 2;
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
    }
    promotionTypeListMemoizedSerializedSize = dataSize;
  }
  if (!getFirstCatNameBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(53, firstCatName_);
  }
  if (!getSecondCatNameBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(54, secondCatName_);
  }
  if (!getThirdCatNameBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(55, thirdCatName_);
  }
  if (!getForthCatNameBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(56, forthCatName_);
  }
  if (!getFifthCatNameBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(57, fifthCatName_);
  }
  // Caching is safe because no field changes after construction.
  memoizedSize = size;
  return size;
}
}
