/*
 * Holds one record of fifty-five numbered fields (ids, prices, status codes, UTF-8 text, lists of
 * strings, ids, enum numbers and nested AttrInfo messages, two number-keyed maps and an optional
 * FullPreSaleInfo) and converts it to and from protobuf wire format. The static parseFrom methods
 * pass bytes through PARSER to the private stream constructor, which reads tag by tag and freezes
 * the lists it made. The nested Builder collects values, and buildPartial freezes or copies them
 * into a new message. writeTo calls getSerializedSize first, because the packed-list byte counts
 * cached there become its length prefixes.
 */
package com.tencent.xplan.yz.api.comm;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable product message. Fields are filled only while parsing or building, which is what lets
 * serialized sizes be cached on first use. Scalars default to 0 or false, strings to "", lists to
 * empty, and fullPreSaleInfo_ to null. Once parsing ends, repeated fields hold read-only lists, and
 * its builder copies shared lists and maps before changing them.
 */
public final class SpuBaseInfo extends GeneratedMessageV3 implements SpuBaseInfoOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SpuBaseInfo.newBuilder() to construct.
  private SpuBaseInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Called from buildPartial, which assigns every field right after this call; the superclass
    // constructor takes the builder's unknown-field set, and all other fields sit at Java defaults
    // until buildPartial copies them in.
    super(builder);
  }
  /**
   * Builds the empty state used by DEFAULT_INSTANCE and by the parsing constructor, which calls
   * this first so that fields missing from the input keep their defaults. Only strings and lists
   * need explicit values: numbers and booleans start at 0 and false, fullPreSaleInfo_ at null, and
   * tags_ and newTags_ stay null because internalGetTags and internalGetNewTags substitute an
   * empty map field.
   */
  private SpuBaseInfo() {
    spuTitle_ = "";
    // LazyStringArrayList.EMPTY is one shared unmodifiable list, so the parser never appends to
    // it; the first tag-42 record swaps in a fresh list before adding.
    videoUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    imgUrl_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    // Collections.emptyList() is likewise shared and read-only; the repeated AttrInfo, id and enum
    // lists only receive a private ArrayList once the input holds at least one element for them.
    descAttrs_ = java.util.Collections.emptyList();
    spuDescription_ = "";
    spuDetailImg_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    specAttrs_ = java.util.Collections.emptyList();
    onSalesTime_ = "";
    serviceInfo_ = "";
    afterSalesInfo_ = "";
    skuIdList_ = java.util.Collections.emptyList();
    brand_ = "";
    creatorID_ = "";
    saasSpuId_ = "";
    tagIds_ = java.util.Collections.emptyList();
    brandLogoUrl_ = "";
    promotionTypeList_ = java.util.Collections.emptyList();
    firstCatName_ = "";
    secondCatName_ = "";
    thirdCatName_ = "";
    forthCatName_ = "";
    fifthCatName_ = "";
  }

  /**
   * Returns the message type description held by ProductApiComm; hashCode mixes its hash in first,
   * and the reflective accessors use it to resolve fields by name or number.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.tencent.xplan.yz.api.comm.ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_descriptor;
  }
  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  protected com.google.protobuf.MapField internalGetMapField(
      int number) {
    // Reflective map access reaches the two map fields through their field numbers: 34 resolves to
    // the tags map and 40 to the newTags map, so another map field would need its own case here
    // and in the Builder's two matching switches.
    switch (number) {
      case 34:
        return internalGetTags();
      case 40:
        return internalGetNewTags();
      default:
        // Any other number is a programming error rather than bad input, so it throws an unchecked
        // RuntimeException instead of returning null.
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the table to this class and its Builder the first time
    // it is needed; reflective getField and setField calls then find the accessor methods through
    // it.
    return com.tencent.xplan.yz.api.comm.ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.tencent.xplan.yz.api.comm.SpuBaseInfo.class, com.tencent.xplan.yz.api.comm.SpuBaseInfo.Builder.class);
  }
    private int bitField0_;
  private int bitField1_;
  /**
   * Each field-number constant feeds hashCode, which mixes it in ahead of the field value. The
   * wire tag is the number shifted left three bits plus a wire type, so field 1 read as a varint
   * arrives as tag 8 in the parsing constructor.
   */
  public static final int SPUID_FIELD_NUMBER = 1;

/**
 * Holds a uint64 in a signed long: values at or above 2^63 read as negative in Java, yet
 * readUInt64 and writeUInt64 carry all 64 bits, so such values round-trip unchanged.
 */
private long spuId_;
  /**
   * <code>uint64 spuId = 1;</code>
   * @return The spuId.
   */
  @java.lang.Override
  public long getSpuId() {
    return spuId_;
  }

  public static final int SHOPID_FIELD_NUMBER = 2;
private long shopId_;
  /**
   * <code>uint64 shopId = 2;</code>
   * @return The shopId.
   */
  @java.lang.Override
  public long getShopId() {
    return shopId_;
  }

  public static final int CATEGORYID_FIELD_NUMBER = 3;
private long categoryId_;
  /**
   * <code>uint64 categoryId = 3;</code>
   * @return The categoryId.
   */
  @java.lang.Override
  public long getCategoryId() {
    return categoryId_;
  }

  public static final int SPUTITLE_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString. The parser stores a String; the String getter and the
     * bytes getter each replace it with the form they produce, so whichever form was requested
     * last stays cached. The field is volatile so a reference stored by one thread is seen by
     * others.
     */
    private volatile Object spuTitle_;
  /**
   * <code>string spuTitle = 4;</code>
   * @return The spuTitle.
   */
  @java.lang.Override
  public java.lang.String getSpuTitle() {
    // A ByteString is decoded as UTF-8, stored back and returned, so the next call takes the fast
    // String branch. Two threads racing here may both decode, but they store equal strings.
    java.lang.Object ref = spuTitle_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      spuTitle_ = s;
      return s;
    }
  }
  /**
   * <code>string spuTitle = 4;</code>
   * @return The bytes for spuTitle.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSpuTitleBytes() {
    // The reverse conversion: a String is encoded to UTF-8 bytes and cached. writeTo and
    // getSerializedSize call this getter to test emptiness, so after serialization the field
    // usually holds its ByteString form.
    java.lang.Object ref = spuTitle_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      spuTitle_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int VIDEOURL_FIELD_NUMBER = 5;
/**
 * Each element keeps the form it arrived in (String from the parser or the String setters,
 * ByteString from addVideoUrlBytes) and is converted per element on access; writeTo uses getRaw to
 * read the stored form without forcing a conversion.
 */
private LazyStringList videoUrl_;
  /**
   * <code>repeated string videoUrl = 5;</code>
   * @return A list containing the videoUrl.
   */
  public com.google.protobuf.ProtocolStringList
      getVideoUrlList() {
    // Returns the field itself, not a copy: after parsing it is an unmodifiable view, otherwise
    // the shared EMPTY list or a list that was already read-only when buildPartial handed it over,
    // so callers cannot change the message through it.
    return videoUrl_;
  }
  /**
   * <code>repeated string videoUrl = 5;</code>
   * @return The count of videoUrl.
   */
  public int getVideoUrlCount() {
    return videoUrl_.size();
  }
  /**
   * <code>repeated string videoUrl = 5;</code>
   * @param index The index of the element to return.
   * @return The videoUrl at the given index.
   */
  public java.lang.String getVideoUrl(int index) {
    // Converts only the requested element; an index outside 0 to getVideoUrlCount() - 1 throws
    // IndexOutOfBoundsException from the list.
    return videoUrl_.get(index);
  }
  /**
   * <code>repeated string videoUrl = 5;</code>
   * @param index The index of the value to return.
   * @return The bytes of the videoUrl at the given index.
   */
  public com.google.protobuf.ByteString
      getVideoUrlBytes(int index) {
    // Returns the element as UTF-8 bytes, with no encoding work when the element is already held
    // as bytes.
    return videoUrl_.getByteString(index);
  }

  public static final int IMGURL_FIELD_NUMBER = 6;
private LazyStringList imgUrl_;
  /**
   * <code>repeated string imgUrl = 6;</code>
   * @return A list containing the imgUrl.
   */
  public com.google.protobuf.ProtocolStringList
      getImgUrlList() {
    return imgUrl_;
  }
/**
 * @return The count of imgUrl.
 */
@java.lang.Override
public int getImgUrlCount() {
  // Counts elements without converting any of them; hashCode tests this count and skips the list
  // when it is zero.
  return imgUrl_.size();
}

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

  public static final int DESCATTRS_FIELD_NUMBER = 7;
/**
 * Parsed or built AttrInfo messages in arrival order; duplicates are kept, since a repeated field
 * is a sequence, not a set.
 */
private List<AttrInfo> descAttrs_;
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
   */
  @java.lang.Override
  public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo> getDescAttrsList() {
    return descAttrs_;
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder> 
      getDescAttrsOrBuilderList() {
    // The message list is returned again under the wider element type, which compiles because
    // every AttrInfo is an AttrInfoOrBuilder.
    return descAttrs_;
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
   */
  @java.lang.Override
  public int getDescAttrsCount() {
    return descAttrs_.size();
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
   */
  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.AttrInfo getDescAttrs(int index) {
    return descAttrs_.get(index);
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
   */
  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder getDescAttrsOrBuilder(
      int index) {
    // Returns the stored AttrInfo itself; a message has no separate builder form to choose from.
    return descAttrs_.get(index);
  }

  public static final int SPUDESCRIPTION_FIELD_NUMBER = 8;
/**
 * Same String-or-ByteString caching as spuTitle_, filled from tag 66 (field 8, length-delimited).
 */
private volatile Object spuDescription_;
  /**
   * <code>string spuDescription = 8;</code>
   * @return The spuDescription.
   */
  @java.lang.Override
  public java.lang.String getSpuDescription() {
    java.lang.Object ref = spuDescription_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      spuDescription_ = s;
      return s;
    }
  }
  /**
   * <code>string spuDescription = 8;</code>
   * @return The bytes for spuDescription.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSpuDescriptionBytes() {
    java.lang.Object ref = spuDescription_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      spuDescription_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SPUDETAILIMG_FIELD_NUMBER = 9;
/**
 * Lazy string list like videoUrl_, filled from tag 74 (field 9, length-delimited).
 */
private LazyStringList spuDetailImg_;
  /**
   * <code>repeated string spuDetailImg = 9;</code>
   * @return A list containing the spuDetailImg.
   */
  public com.google.protobuf.ProtocolStringList
      getSpuDetailImgList() {
    return spuDetailImg_;
  }
  /**
   * <code>repeated string spuDetailImg = 9;</code>
   * @return The count of spuDetailImg.
   */
  public int getSpuDetailImgCount() {
    return spuDetailImg_.size();
  }
  /**
   * <code>repeated string spuDetailImg = 9;</code>
   * @param index The index of the element to return.
   * @return The spuDetailImg at the given index.
   */
  public java.lang.String getSpuDetailImg(int index) {
    return spuDetailImg_.get(index);
  }
  /**
   * <code>repeated string spuDetailImg = 9;</code>
   * @param index The index of the value to return.
   * @return The bytes of the spuDetailImg at the given index.
   */
  public com.google.protobuf.ByteString
      getSpuDetailImgBytes(int index) {
    return spuDetailImg_.getByteString(index);
  }

  public static final int SPECATTRS_FIELD_NUMBER = 10;
/**
 * Nested AttrInfo list like descAttrs_, filled from tag 82 (field 10, length-delimited).
 */
private List<AttrInfo> specAttrs_;
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
   */
  @java.lang.Override
  public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo> getSpecAttrsList() {
    return specAttrs_;
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder> 
      getSpecAttrsOrBuilderList() {
    return specAttrs_;
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
   */
  @java.lang.Override
  public int getSpecAttrsCount() {
    return specAttrs_.size();
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
   */
  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.AttrInfo getSpecAttrs(int index) {
    return specAttrs_.get(index);
  }
  /**
   * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
   */
  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder getSpecAttrsOrBuilder(
      int index) {
    return specAttrs_.get(index);
  }

  /**
   * Field numbers jump from 10 to 12 and from 21 to 23; no field here uses 11 or 22, and the
   * parser skips any record that carries them.
   */
  public static final int MINPRICE_FIELD_NUMBER = 12;
/**
 * A uint32 held in a signed int: values of 2^31 and above read as negative here but are written
 * back as the same unsigned 32-bit value.
 */
private int minPrice_;

/**
 * @return The minPrice.
 */
@java.lang.Override
public int getMinPrice() {
  return minPrice_;
}

  public static final int MAXPRICE_FIELD_NUMBER = 13;
private int maxPrice_;
/**
 * @return The maxPrice.
 */
@java.lang.Override
public int getMaxPrice() {
  return maxPrice_;
}

  public static final int MARKETPRICE_FIELD_NUMBER = 14;
private int marketPrice_;
/**
 * @return The marketPrice.
 */
@java.lang.Override
public int getMarketPrice() {
  return marketPrice_;
}

  public static final int SPUSTATUS_FIELD_NUMBER = 15;
/**
 * Status code kept as a raw number; nothing in this class maps its values, and writeTo emits it
 * only when nonzero.
 */
private int spuStatus_;
  /**
   * <code>uint32 spuStatus = 15;</code>
   * @return The spuStatus.
   */
  @java.lang.Override
  public int getSpuStatus() {
    return spuStatus_;
  }

  public static final int ONSALESTIME_FIELD_NUMBER = 16;
/**
 * Text field with the same caching as spuTitle_; the parser checks its contents only for valid
 * UTF-8.
 */
private volatile Object onSalesTime_;

/**
 * @return The onSalesTime.
 */
@java.lang.Override
public String getOnSalesTime() {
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
  Object ref = onSalesTime_;
  if (ref instanceof String) {
    ByteString b = ByteString.copyFromUtf8((String) ref);
    onSalesTime_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

  public static final int PROPERTY_FIELD_NUMBER = 17;
/**
 * Unsigned 32-bit number with no enum mapping, so any value read from the wire is kept exactly as
 * sent.
 */
private int property_;

/**
 * @return The property.
 */
@java.lang.Override
public int getProperty() {
  return property_;
}

  public static final int SPUVERSION_FIELD_NUMBER = 18;
private int spuVersion_;
  /**
   * <code>uint32 spuVersion = 18;</code>
   * @return The spuVersion.
   */
  @java.lang.Override
  public int getSpuVersion() {
    return spuVersion_;
  }

  public static final int SPUSTOCKSTATUS_FIELD_NUMBER = 19;
private int spuStockStatus_;
  /**
   * <code>uint32 spuStockStatus = 19;</code>
   * @return The spuStockStatus.
   */
  @java.lang.Override
  public int getSpuStockStatus() {
    return spuStockStatus_;
  }

  public static final int SERVICEINFO_FIELD_NUMBER = 20;
/**
 * Text field with the same caching as spuTitle_, filled from tag 162 (field 20, length-delimited).
 */
private volatile Object serviceInfo_;
  /**
   * <code>string serviceInfo = 20;</code>
   * @return The serviceInfo.
   */
  @java.lang.Override
  public java.lang.String getServiceInfo() {
    java.lang.Object ref = serviceInfo_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      serviceInfo_ = s;
      return s;
    }
  }
  /**
   * <code>string serviceInfo = 20;</code>
   * @return The bytes for serviceInfo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getServiceInfoBytes() {
    java.lang.Object ref = serviceInfo_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      serviceInfo_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int AFTERSALESINFO_FIELD_NUMBER = 21;
private volatile Object afterSalesInfo_;
  /**
   * <code>string afterSalesInfo = 21;</code>
   * @return The afterSalesInfo.
   */
  @java.lang.Override
  public java.lang.String getAfterSalesInfo() {
    java.lang.Object ref = afterSalesInfo_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      afterSalesInfo_ = s;
      return s;
    }
  }
  /**
   * <code>string afterSalesInfo = 21;</code>
   * @return The bytes for afterSalesInfo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAfterSalesInfoBytes() {
    java.lang.Object ref = afterSalesInfo_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      afterSalesInfo_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int FIRSTCATEGORYID_FIELD_NUMBER = 23;
private long firstCategoryId_;

/**
 * @return The firstCategoryId.
 */
@java.lang.Override
public long getFirstCategoryId() {
  return firstCategoryId_;
}

  public static final int SECONDCATEGORYID_FIELD_NUMBER = 24;
private long secondCategoryId_;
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

  public static final int SKUIDLIST_FIELD_NUMBER = 25;

/**
 * Packed repeated uint64 values boxed as Long. The parser accepts both the packed record (tag 202)
 * and one record per value (tag 200), appending both kinds to the same list in arrival order.
 */
private List<Long> skuIdList_;
  /**
   * <code>repeated uint64 skuIdList = 25;</code>
   * @return A list containing the skuIdList.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getSkuIdListList() {
    return skuIdList_;
  }
  /**
   * <code>repeated uint64 skuIdList = 25;</code>
   * @return The count of skuIdList.
   */
  public int getSkuIdListCount() {
    return skuIdList_.size();
  }
  /**
   * <code>repeated uint64 skuIdList = 25;</code>
   * @param index The index of the element to return.
   * @return The skuIdList at the given index.
   */
  public long getSkuIdList(int index) {
    return skuIdList_.get(index);
  }
/**
 * Byte count of the packed skuIdList payload, excluding tag and length prefix. It starts at -1 and
 * getSerializedSize overwrites it on its one full computation; writeTo writes it as the length
 * prefix, which is why writeTo calls getSerializedSize before anything else.
 */
private int skuIdListMemoizedSerializedSize = -1;

  public static final int SALES_FIELD_NUMBER = 26;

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

  public static final int NEWTHIRDCATID_FIELD_NUMBER = 27;

private long newThirdCatID_;
/**
 * @return The newThirdCatID.
 */
@java.lang.Override
public long getNewThirdCatID() {
  return newThirdCatID_;
}

  public static final int NEWFORTHCATID_FIELD_NUMBER = 28;

private long newForthCatId_;
/**
 * @return The newForthCatId.
 */
@java.lang.Override
public long getNewForthCatId() {
  return newForthCatId_;
}

  public static final int NEWFIFTHCATID_FIELD_NUMBER = 29;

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

  public static final int BRANDID_FIELD_NUMBER = 30;

private long brandID_;
  /**
   * <code>uint64 brandID = 30;</code>
   * @return The brandID.
   */
  @java.lang.Override
  public long getBrandID() {
    return brandID_;
  }

  public static final int BRAND_FIELD_NUMBER = 31;

/**
 * Text field with the same caching as spuTitle_, filled from tag 250 (field 31, length-delimited).
 */
private volatile java.lang.Object brand_;
  /**
   * <code>string brand = 31;</code>
   * @return The brand.
   */
  @java.lang.Override
  public java.lang.String getBrand() {
    java.lang.Object ref = brand_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      brand_ = s;
      return s;
    }
  }
  /**
   * <code>string brand = 31;</code>
   * @return The bytes for brand.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBrandBytes() {
    java.lang.Object ref = brand_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      brand_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int NEWFIRSTCATID_FIELD_NUMBER = 32;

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

  public static final int NEWSECONDCATID_FIELD_NUMBER = 33;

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
   * On the wire each pair of this map is its own length-delimited entry message under field 34,
   * which the parser sees as tag 274 (34 * 8 + 2).
   */
  public static final int TAGS_FIELD_NUMBER = 34;

/**
 * Holds the prototype map entry: uint64 key defaulting to 0 and TagInfo value defaulting to the
 * TagInfo default instance. As a nested static class it is initialized on first access, so the
 * descriptor lookup waits until a tags map is used. The entry creates map fields, parses each wire
 * entry and builds entries for size computation.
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

  // Parses a message from its wire format; repeated fields are made unmodifiable once reading stops.
  private SpuBaseInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Starts from the defaults of the no-argument constructor, so any field the input leaves out
    // keeps its empty value.
    this();
    // Local flags recording which containers this parse replaced with a private mutable one; the
    // list bits sit at the same positions as the Builder's (0x10 for videoUrl_, 0x00400000 for
    // skuIdList_, 0x2000 in the second word for tagIds_, and so on). The finally block freezes
    // only lists whose bit is set.
    int mutable_bitField0_ = 0;
    int mutable_bitField1_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input or of an enclosing length limit, which ends
        // the loop; otherwise the tag is the field number times 8 plus the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The default branch is written before the numbered cases, but Java selects a case by
          // value, so its position has no effect. skipField consumes the record of any tag not
          // listed, keeping none of its content, and returns false on an end-group tag, which also
          // ends the loop.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            // Tag 8 is field 1 as a varint. If the field appears more than once each read
            // overwrites the last, so the final occurrence wins, as the protobuf format specifies
            // for singular scalars.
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
            // Tag 34 is field 4 with the length-delimited wire type (4 * 8 + 2), unrelated to map
            // field 34, whose entries arrive as tag 274. readStringRequireUtf8 throws
            // InvalidProtocolBufferException if the bytes are not valid UTF-8.
            String s = input.readStringRequireUtf8();

            spuTitle_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();
            // Each string of a repeated field arrives as its own tag-42 record. The first one
            // replaces the shared EMPTY list with a fresh LazyStringArrayList and sets bit 0x10;
            // later ones only append.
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
            // readMessage reads a length prefix and parses exactly that many bytes as one AttrInfo
            // with the same extension registry; a malformed nested message fails the whole parse.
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

            // Tag 96 is field 12 as a varint; readUInt32 keeps the low 32 bits, so the stored int
            // is negative for values of 2^31 and above.
            minPrice_ = input.readUInt32();
            break;
          }
          case 104: {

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
          // Tag 130 is field 16 with wire type 2 (16 * 8 + 2); from field 16 on, every tag needs
          // two varint bytes.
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
          // Tag 200 is field 25 sent one value per record (wire type 0); case 202 below handles
          // the packed form (wire type 2). A protobuf reader has to accept both, and both append
          // to the same list.
          case 200: {
            if (!((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
              skuIdList_ = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00400000;
            }
            skuIdList_.add(input.readUInt64());
            break;
          }
          case 202: {
            // A packed payload is a byte count followed by back-to-back varints. pushLimit makes
            // the stream stop at that count, the loop reads until no bytes remain, and popLimit
            // restores the outer limit. The list is replaced only for a non-empty payload, so a
            // zero-length record leaves the shared empty list. Example: length 3 with bytes 01 AC
            // 02 yields 1, then 300.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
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
          // Each tag-274 record is one length-delimited map entry holding a key and a TagInfo
          // value. The map field is created on the first entry; put replaces any earlier value, so
          // when a key repeats the last entry wins.
          case 274: {
            if (!((mutable_bitField0_ & 0x80000000) == 0x80000000)) {
              tags_ = MapField.newMapField(
                      TagsDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x80000000;
            }
            MapEntry<Long, TagInfo>
                    tags__ = input.readMessage(
                    TagsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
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
              // Same handling as the tags map for tag 322 (field 40): uint32 keys read into
              // Integer, with TagInfos values.
              newTags_ = MapField.newMapField(
                  NewTagsDefaultEntryHolder.defaultEntry);
              mutable_bitField1_ |= 0x00000020;
            }
            MapEntry<Integer, TagInfos>
                newTags__ = input.readMessage(
                NewTagsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            newTags_.getMutableMap().put(
                newTags__.getKey(), newTags__.getValue());
            break;
          }
          case 330: {
            // Tag 330 is field 41. If the field already holds a message, the new record is merged
            // into it through a builder instead of replacing it, following the protobuf rule that
            // repeated occurrences of a singular message merge. Example: a first record setting
            // one inner field and a second setting another yields a message with both.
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

            // readBool maps any nonzero varint to true.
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

            // readInt32 keeps the low 32 bits of the varint; a negative int32 is sent as a
            // ten-byte varint and comes back as the same negative number.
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
            // readEnum returns the raw number, which is stored even when PromotionType has no
            // constant for it; the converted getters show such numbers as UNRECOGNIZED, while the
            // raw-value getters and writeTo keep the number itself.
            int rawValue = input.readEnum();
            if (!((mutable_bitField1_ & 0x00020000) == 0x00020000)) {
              promotionTypeList_ = new ArrayList<Integer>();
              mutable_bitField1_ |= 0x00020000;
            }
            promotionTypeList_.add(rawValue);
            break;
          }
          case 418: {
            // Packed enum numbers. Unlike the packed id cases, the list check sits inside the
            // loop, so it runs per value but still creates the list only once, and an empty
            // payload creates none.
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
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
      // setUnfinishedMessage attaches this partly filled message to the exception, so a caller
      // such as Builder.mergeFrom can still merge the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped in InvalidProtocolBufferException so this constructor
      // throws only that type, again with the partial message attached.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even the unfinished message attached to an
      // exception exposes read-only lists. Only lists this parse created are wrapped; untouched
      // ones are still the shared empty lists.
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
     * Null until the parser sees a tag-274 entry or buildPartial assigns the builder's map field;
     * readers go through internalGetTags, which does not return null.
     */
    private MapField<Long, TagInfo> tags_;
  private com.google.protobuf.MapField<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo>
  internalGetTags() {
    if (tags_ == null) {
      // An empty map field built from the default entry stands in, so counts, lookups, equality
      // and serialization need no null checks.
      return com.google.protobuf.MapField.emptyMapField(
          TagsDefaultEntryHolder.defaultEntry);
    }
    return tags_;
  }
  public int getTagsCount() {
    return internalGetTags().getMap().size();
  }
  /**
   * <code>map&lt;uint64, .xplan.yz.api.comm.TagInfo&gt; tags = 34;</code>
   */
  @java.lang.Override
  public boolean containsTags(
      long key) {

    // The long key is boxed to Long for the lookup; a key not present returns false.
    return internalGetTags().getMap().containsKey(key);
  }
  /**
   * Use {@link #getTagsMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> getTags() {
    return getTagsMap();
  }
  /**
   * <code>map&lt;uint64, .xplan.yz.api.comm.TagInfo&gt; tags = 34;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> getTagsMap() {
    return internalGetTags().getMap();
  }
  /**
   * <code>map&lt;uint64, .xplan.yz.api.comm.TagInfo&gt; tags = 34;</code>
   */
  @java.lang.Override
  public /* nullable */
com.tencent.xplan.yz.api.comm.TagInfo getTagsOrDefault(
      long key,
      /* nullable */
com.tencent.xplan.yz.api.comm.TagInfo defaultValue) {

    java.util.Map<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> map =
        internalGetTags().getMap();
    // A missing key yields defaultValue, which may be null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;uint64, .xplan.yz.api.comm.TagInfo&gt; tags = 34;</code>
   */
  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.TagInfo getTagsOrThrow(
      long key) {

    java.util.Map<java.lang.Long, com.tencent.xplan.yz.api.comm.TagInfo> map =
        internalGetTags().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException with no message, so callers that expect
      // absence should use containsTags or getTagsOrDefault.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int CREATETIME_FIELD_NUMBER = 35;

private long createTime_;
  /**
   * <code>uint64 createTime = 35;</code>
   * @return The createTime.
   */
  @java.lang.Override
  public long getCreateTime() {
    return createTime_;
  }

  public static final int LASTMODIFYTIME_FIELD_NUMBER = 36;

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

  public static final int AUDITSTATUS_FIELD_NUMBER = 37;

private int auditStatus_;
  /**
   * <code>uint32 auditStatus = 37;</code>
   * @return The auditStatus.
   */
  @java.lang.Override
  public int getAuditStatus() {
    return auditStatus_;
  }

  public static final int DELETEFLAG_FIELD_NUMBER = 38;

private int deleteFlag_;
  /**
   * <code>uint32 deleteFlag = 38;</code>
   * @return The deleteFlag.
   */
  @java.lang.Override
  public int getDeleteFlag() {
    return deleteFlag_;
  }

  public static final int CREATORID_FIELD_NUMBER = 39;

private volatile java.lang.Object creatorID_;
  /**
   * <code>string creatorID = 39;</code>
   * @return The creatorID.
   */
  @java.lang.Override
  public java.lang.String getCreatorID() {
    java.lang.Object ref = creatorID_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      creatorID_ = s;
      return s;
    }
  }
  /**
   * <code>string creatorID = 39;</code>
   * @return The bytes for creatorID.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCreatorIDBytes() {
    java.lang.Object ref = creatorID_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      creatorID_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int NEWTAGS_FIELD_NUMBER = 40;

/**
 * Prototype entry for newTags: uint32 keys held as Integer with default 0, and TagInfos values
 * defaulting to the TagInfos default instance. The holder class delays its creation until first
 * use, like TagsDefaultEntryHolder.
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
  /**
   * Null unless the parser saw a tag-322 entry or buildPartial assigned one; internalGetNewTags
   * substitutes an empty map field.
   */
  private MapField<Integer, TagInfos> newTags_;
  private com.google.protobuf.MapField<java.lang.Integer, com.tencent.xplan.yz.api.comm.TagInfos>
  internalGetNewTags() {
    if (newTags_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          NewTagsDefaultEntryHolder.defaultEntry);
    }
    return newTags_;
  }

@java.lang.Override
public int getNewTagsCount() {
  return internalGetNewTags().getMap().size();
}
  /**
   * <code>map&lt;uint32, .xplan.yz.api.comm.TagInfos&gt; newTags = 40;</code>
   */
  @java.lang.Override
  public boolean containsNewTags(
      int key) {

    return internalGetNewTags().getMap().containsKey(key);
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
  // A missing key yields defaultValue, which may be null; getNewTagsOrThrow below throws instead.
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
  if (!map.containsKey(key)) {
    throw new java.lang.IllegalArgumentException();
  }
  return map.get(key);
}

  public static final int FULLPRESALEINFO_FIELD_NUMBER = 41;

/**
 * Null means the field is absent. This is the one field where presence differs from holding the
 * default value, and hasFullPreSaleInfo, equals, hashCode, writeTo and getSerializedSize all
 * observe that difference.
 */
private com.tencent.xplan.yz.api.comm.FullPreSaleInfo fullPreSaleInfo_;
  /**
   * <code>.xplan.yz.api.comm.FullPreSaleInfo fullPreSaleInfo = 41;</code>
   * @return Whether the fullPreSaleInfo field is set.
   */
  @java.lang.Override
  public boolean hasFullPreSaleInfo() {
    // True for a present nested message even when every field inside it is at its default.
    return fullPreSaleInfo_ != null;
  }
/**
 * @return The fullPreSaleInfo.
 */
@java.lang.Override
public com.tencent.xplan.yz.api.comm.FullPreSaleInfo getFullPreSaleInfo() {
  // An absent value reads as the FullPreSaleInfo default instance, so callers get no null but must
  // use hasFullPreSaleInfo to tell absence from an empty value.
  return fullPreSaleInfo_ == null ? com.tencent.xplan.yz.api.comm.FullPreSaleInfo.getDefaultInstance() : fullPreSaleInfo_;
}
@java.lang.Override
public com.tencent.xplan.yz.api.comm.FullPreSaleInfoOrBuilder getFullPreSaleInfoOrBuilder() {
  // A message has no builder form, so the message itself serves as the OrBuilder.
  return getFullPreSaleInfo();
}

  public static final int LOGISTICSTEMPLATEID_FIELD_NUMBER = 42;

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

  public static final int ISSPUSALEOUT_FIELD_NUMBER = 43;

/**
 * False is the default and is not written, so false and absent cannot be told apart after a round
 * trip.
 */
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

  public static final int ISSPUONSHELF_FIELD_NUMBER = 44;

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

  public static final int SAASTYPE_FIELD_NUMBER = 45;

private int saasType_;
/**
 * @return The saasType.
 */
@java.lang.Override
public int getSaasType() {
  return saasType_;
}

  public static final int SAASSPUID_FIELD_NUMBER = 46;

/**
 * Text field with the same caching as spuTitle_, filled from tag 370 (field 46, length-delimited).
 */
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

  public static final int MINISKUID_FIELD_NUMBER = 47;

private long miniSkuID_;
/**
 * @return The miniSkuID.
 */
@java.lang.Override
public long getMiniSkuID() {
  return miniSkuID_;
}

  public static final int TAGIDS_FIELD_NUMBER = 48;

/**
 * Packed repeated uint64 like skuIdList_, read from tag 384 (one value per record) or 386
 * (packed).
 */
private List<Long> tagIds_;
  /**
   * <code>repeated uint64 tagIds = 48;</code>
   * @return A list containing the tagIds.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getTagIdsList() {
    return tagIds_;
  }
  /**
   * <code>repeated uint64 tagIds = 48;</code>
   * @return The count of tagIds.
   */
  public int getTagIdsCount() {
    return tagIds_.size();
  }
  /**
   * <code>repeated uint64 tagIds = 48;</code>
   * @param index The index of the element to return.
   * @return The tagIds at the given index.
   */
  public long getTagIds(int index) {
    return tagIds_.get(index);
  }
/**
 * Payload byte count for tagIds, filled by getSerializedSize and written as the length prefix
 * after tag 386, just like skuIdListMemoizedSerializedSize.
 */
private int tagIdsMemoizedSerializedSize = -1;

  public static final int LOCALCACHEFLAG_FIELD_NUMBER = 49;

/**
 * A signed int32, unlike the unsigned numbers around it, so negative values are kept and cost ten
 * bytes each on the wire.
 */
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

  public static final int LASTLOCALCACHETIME_FIELD_NUMBER = 50;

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

  public static final int BRANDLOGOURL_FIELD_NUMBER = 51;

private volatile java.lang.Object brandLogoUrl_;
  /**
   * <code>string brandLogoUrl = 51;</code>
   * @return The brandLogoUrl.
   */
  @java.lang.Override
  public java.lang.String getBrandLogoUrl() {
    java.lang.Object ref = brandLogoUrl_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      brandLogoUrl_ = s;
      return s;
    }
  }
  /**
   * <code>string brandLogoUrl = 51;</code>
   * @return The bytes for brandLogoUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBrandLogoUrlBytes() {
    java.lang.Object ref = brandLogoUrl_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      brandLogoUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int PROMOTIONTYPELIST_FIELD_NUMBER = 52;

/**
 * Raw enum numbers in arrival order, kept as Integer so that numbers without a PromotionType
 * constant survive parsing and re-serialization.
 */
private java.util.List<java.lang.Integer> promotionTypeList_;
  /**
   * Maps a stored number to its PromotionType. forNumber returns null for a number that no
   * constant uses, and the converter turns that null into UNRECOGNIZED so list readers get no
   * null.
   */
  private static final com.google.protobuf.Internal.ListAdapter.Converter<
      java.lang.Integer, com.tencent.xplan.yz.api.product.comm.PromotionType> promotionTypeList_converter_ =
          new com.google.protobuf.Internal.ListAdapter.Converter<
              java.lang.Integer, com.tencent.xplan.yz.api.product.comm.PromotionType>() {
            public com.tencent.xplan.yz.api.product.comm.PromotionType convert(java.lang.Integer from) {
              com.tencent.xplan.yz.api.product.comm.PromotionType result = com.tencent.xplan.yz.api.product.comm.PromotionType.forNumber(from);
              return result == null ? com.tencent.xplan.yz.api.product.comm.PromotionType.UNRECOGNIZED : result;
            }
          };
/**
 * <pre>
 * 营销类型
 * </pre>
 *
 * @return A list containing the promotionTypeList.
 */
@java.lang.Override
public java.util.List<com.tencent.xplan.yz.api.product.comm.PromotionType> getPromotionTypeListList() {
  // Wraps the raw list in a new ListAdapter on every call; nothing is copied, and each get
  // converts one element through the converter.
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
  // Converts one raw number; an index out of range throws IndexOutOfBoundsException before any
  // conversion.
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
  // Returns the raw numbers, the form equals and hashCode compare, so two messages holding
  // different unknown numbers differ even though both read as UNRECOGNIZED.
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
 * Payload byte count for the packed promotion list; unlike the other two cached sizes it starts at
 * 0, and getSerializedSize overwrites it before writeTo reads it.
 */
private int promotionTypeListMemoizedSerializedSize;

  public static final int FIRSTCATNAME_FIELD_NUMBER = 53;

/**
 * Text field with the same caching as spuTitle_, filled from tag 426 (field 53, length-delimited).
 */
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

  public static final int SECONDCATNAME_FIELD_NUMBER = 54;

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

  public static final int THIRDCATNAME_FIELD_NUMBER = 55;

private volatile java.lang.Object thirdCatName_;
  /**
   * <code>string thirdCatName = 55;</code>
   * @return The thirdCatName.
   */
  @java.lang.Override
  public java.lang.String getThirdCatName() {
    java.lang.Object ref = thirdCatName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      thirdCatName_ = s;
      return s;
    }
  }
  /**
   * <code>string thirdCatName = 55;</code>
   * @return The bytes for thirdCatName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getThirdCatNameBytes() {
    java.lang.Object ref = thirdCatName_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      thirdCatName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int FORTHCATNAME_FIELD_NUMBER = 56;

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

  public static final int FIFTHCATNAME_FIELD_NUMBER = 57;

private volatile java.lang.Object fifthCatName_;
  /**
   * <code>string fifthCatName = 57;</code>
   * @return The fifthCatName.
   */
  @java.lang.Override
  public java.lang.String getFifthCatName() {
    java.lang.Object ref = fifthCatName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      fifthCatName_ = s;
      return s;
    }
  }
  /**
   * <code>string fifthCatName = 57;</code>
   * @return The bytes for fifthCatName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFifthCatNameBytes() {
    java.lang.Object ref = fifthCatName_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      fifthCatName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false. The check below inspects
   * no fields, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the total size and, with it, the three packed payload sizes (skuIdList,
    // tagIds, promotionTypeList) that serve as length prefixes below; without this call those
    // prefixes would still hold their initial -1 or 0.
    getSerializedSize();
    // Fields are written in field-number order, and a scalar equal to its default (0, false or
    // empty text) is left out entirely; readers restore it from their own defaults.
    if (spuId_ != 0L) {
      output.writeUInt64(1, spuId_);
    }
    if (shopId_ != 0L) {
      output.writeUInt64(2, shopId_);
    }
    if (categoryId_ != 0L) {
      output.writeUInt64(3, categoryId_);
    }
    // Tests emptiness through the bytes form, then passes the raw field, String or ByteString, to
    // writeString, which encodes whichever it holds.
    if (!getSpuTitleBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 4, spuTitle_);
    }
    // Each string of a repeated field gets its own tag-and-length record; getRaw hands over the
    // stored form without converting it.
    for (int i = 0; i < videoUrl_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 5, videoUrl_.getRaw(i));
    }
    for (int i = 0; i < imgUrl_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 6, imgUrl_.getRaw(i));
    }
    for (int i = 0; i < descAttrs_.size(); i++) {
      // writeMessage writes tag 58 (field 7, length-delimited), the nested message's size, then
      // its bytes.
      output.writeMessage(7, descAttrs_.get(i));
    }
    if (!getSpuDescriptionBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 8, spuDescription_);
    }
    for (int i = 0; i < spuDetailImg_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 9, spuDetailImg_.getRaw(i));
    }
    for (int i = 0; i < specAttrs_.size(); i++) {
      output.writeMessage(10, specAttrs_.get(i));
    }
    if (minPrice_ != 0) {
      output.writeUInt32(12, minPrice_);
    }
    if (maxPrice_ != 0) {
      output.writeUInt32(13, maxPrice_);
    }
    if (marketPrice_ != 0) {
      output.writeUInt32(14, marketPrice_);
    }
    if (spuStatus_ != 0) {
      output.writeUInt32(15, spuStatus_);
    }
    if (!getOnSalesTimeBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 16, onSalesTime_);
    }
    if (property_ != 0) {
      output.writeUInt32(17, property_);
    }
    if (spuVersion_ != 0) {
      output.writeUInt32(18, spuVersion_);
    }
    if (spuStockStatus_ != 0) {
      output.writeUInt32(19, spuStockStatus_);
    }
    if (!getServiceInfoBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 20, serviceInfo_);
    }
    if (!getAfterSalesInfoBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 21, afterSalesInfo_);
    }
    if (firstCategoryId_ != 0L) {
      output.writeUInt64(23, firstCategoryId_);
    }
    if (secondCategoryId_ != 0L) {
      output.writeUInt64(24, secondCategoryId_);
    }
    // Packed encoding: tag 202 (field 25, wire type 2) and the cached payload length are written
    // once, then the values follow without tags. An empty list writes nothing, not even a
    // zero-length record.
    if (getSkuIdListList().size() > 0) {
      output.writeUInt32NoTag(202);
      output.writeUInt32NoTag(skuIdListMemoizedSerializedSize);
    }
    for (int i = 0; i < skuIdList_.size(); i++) {
      output.writeUInt64NoTag(skuIdList_.get(i));
    }
    if (sales_ != 0L) {
      output.writeUInt64(26, sales_);
    }
    if (newThirdCatID_ != 0L) {
      output.writeUInt64(27, newThirdCatID_);
    }
    if (newForthCatId_ != 0L) {
      output.writeUInt64(28, newForthCatId_);
    }
    if (newFifthCatId_ != 0L) {
      output.writeUInt64(29, newFifthCatId_);
    }
    if (brandID_ != 0L) {
      output.writeUInt64(30, brandID_);
    }
    if (!getBrandBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 31, brand_);
    }
    if (newFirstCatID_ != 0L) {
      output.writeUInt64(32, newFirstCatID_);
    }
    if (newSecondCatID_ != 0L) {
      output.writeUInt64(33, newSecondCatID_);
    }
    // Writes each map pair as its own field-34 record, an entry message built from the default
    // entry with the pair's key and value.
    com.google.protobuf.GeneratedMessageV3
      .serializeLongMapTo(
        output,
        internalGetTags(),
        TagsDefaultEntryHolder.defaultEntry,
        34);
    if (createTime_ != 0L) {
      output.writeUInt64(35, createTime_);
    }
    if (lastModifyTime_ != 0L) {
      output.writeUInt64(36, lastModifyTime_);
    }
    if (auditStatus_ != 0) {
      output.writeUInt32(37, auditStatus_);
    }
    if (deleteFlag_ != 0) {
      output.writeUInt32(38, deleteFlag_);
    }
    if (!getCreatorIDBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 39, creatorID_);
    }
    com.google.protobuf.GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetNewTags(),
        NewTagsDefaultEntryHolder.defaultEntry,
        40);
    // Presence decides here, not content: a present but empty FullPreSaleInfo is still written as
    // tag 330 followed by length 0.
    if (fullPreSaleInfo_ != null) {
      output.writeMessage(41, getFullPreSaleInfo());
    }
    if (logisticsTemplateID_ != 0L) {
      output.writeUInt64(42, logisticsTemplateID_);
    }
    if (isSpuSaleOut_ != false) {
      output.writeBool(43, isSpuSaleOut_);
    }
    if (isSpuOnShelf_ != false) {
      output.writeBool(44, isSpuOnShelf_);
    }
    if (saasType_ != 0) {
      output.writeUInt32(45, saasType_);
    }
    if (!getSaasSpuIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 46, saasSpuId_);
    }
    if (miniSkuID_ != 0L) {
      output.writeUInt64(47, miniSkuID_);
    }
    if (getTagIdsList().size() > 0) {
      // Tag 386 is field 48 packed (48 * 8 + 2), followed by the cached payload length for tagIds.
      output.writeUInt32NoTag(386);
      output.writeUInt32NoTag(tagIdsMemoizedSerializedSize);
    }
    for (int i = 0; i < tagIds_.size(); i++) {
      output.writeUInt64NoTag(tagIds_.get(i));
    }
    if (localCacheFlag_ != 0) {
      // writeInt32 sign-extends negatives, so a negative localCacheFlag_ costs ten bytes.
      output.writeInt32(49, localCacheFlag_);
    }
    if (lastLocalCacheTime_ != 0L) {
      output.writeUInt64(50, lastLocalCacheTime_);
    }
    if (!getBrandLogoUrlBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 51, brandLogoUrl_);
    }
    // Builds a ListAdapter only to test its size; the raw numbers are then written with
    // writeEnumNoTag after tag 418 (52 * 8 + 2) and the cached length.
    if (getPromotionTypeListList().size() > 0) {
      output.writeUInt32NoTag(418);
      output.writeUInt32NoTag(promotionTypeListMemoizedSerializedSize);
    }
    for (int i = 0; i < promotionTypeList_.size(); i++) {
      output.writeEnumNoTag(promotionTypeList_.get(i));
    }
    if (!getFirstCatNameBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 53, firstCatName_);
    }
    if (!getSecondCatNameBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 54, secondCatName_);
    }
    if (!getThirdCatNameBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 55, thirdCatName_);
    }
    if (!getForthCatNameBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 56, forthCatName_);
    }
    if (!getFifthCatNameBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 57, fifthCatName_);
    }
  }

@java.lang.Override
public int getSerializedSize() {
  // memoizedSize is -1 until the first call stores a total; the message does not change after
  // building or parsing, so the cached value stays correct and later calls return at once.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  // Each computeUInt64Size call counts the tag varint plus the value varint. Example: spuId 300
  // takes 1 byte for tag 8 and 2 for the value, so 3 bytes.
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
  // computeStringSize counts the tag, the length varint and the UTF-8 bytes; a spuTitle of "abc"
  // costs 1 + 1 + 3 = 5 bytes.
  if (!getSpuTitleBytes().isEmpty()) {
    size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, spuTitle_);
  }
  {
    // For a repeated string, dataSize sums each element's length-prefixed bytes and the lines
    // below add one tag byte per element, since tag 42 fits in one byte. Example: videoUrl ["ab",
    // "cde"] gives (1 + 2) + (1 + 3) = 7 plus 2 tag bytes, 9 in all.
    int dataSize = 0;
    for (int i = 0; i < videoUrl_.size(); i++) {
      dataSize += computeStringSizeNoTag(videoUrl_.getRaw(i));
    }
    size += dataSize;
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
  // computeMessageSize asks each nested AttrInfo for its own size, which that message caches, then
  // adds the tag and the length prefix.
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
    // Packed ids: each value costs only its varint length. Example: [1, 300] gives dataSize 1 + 2
    // = 3; with the two-byte tag 202 and a one-byte length the field adds 6 bytes. An empty list
    // adds nothing.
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
    // Stores the payload size even when it is 0, so writeTo, which runs this method first, finds a
    // current value.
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
  // Each map pair is sized by building a full entry message from the default entry, since the
  // entry's encoded size depends on both key and value; this costs one allocation per pair, but
  // only on the first call thanks to memoizedSize.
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
  // Same entry-by-entry sizing for newTags under field 40.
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
  // Counts the nested message whenever present, matching writeTo.
  if (fullPreSaleInfo_ != null) {
    size += com.google.protobuf.CodedOutputStream
      .computeMessageSize(41, getFullPreSaleInfo());
  }
  if (logisticsTemplateID_ != 0L) {
    size += com.google.protobuf.CodedOutputStream
      .computeUInt64Size(42, logisticsTemplateID_);
  }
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
    // Tag 386 needs two bytes, hence the 2 added below, plus the varint of the payload length.
    if (!getTagIdsList().isEmpty()) {
      size += 2;
      size += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(dataSize);
    }
    tagIdsMemoizedSerializedSize = dataSize;
  }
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
    // Enum numbers are sized as int32 varints, so a negative number costs ten bytes; the length
    // prefix is sized with computeUInt32SizeNoTag, which matches the int32 form for non-negative
    // counts.
    int dataSize = 0;
    for (int i = 0; i < promotionTypeList_.size(); i++) {
      dataSize += com.google.protobuf.CodedOutputStream
        .computeEnumSizeNoTag(promotionTypeList_.get(i).intValue());
    }
    size += dataSize;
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
  // Stores the total; the three packed-size fields were written along the way, so writeTo can rely
  // on them after this call.
  memoizedSize = size;
  return size;
}

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity shortcut before any field comparison.
    if (obj == this) {
     return true;
    }
    // An object of another class is handed to the base-class equals, which compares descriptor and
    // field values, so a reflective message of the same type can still compare equal.
    if (!(obj instanceof com.tencent.xplan.yz.api.comm.SpuBaseInfo)) {
      return super.equals(obj);
    }
    com.tencent.xplan.yz.api.comm.SpuBaseInfo other = (com.tencent.xplan.yz.api.comm.SpuBaseInfo) obj;

    // Fields are compared through their getters in field order, and the first difference returns
    // false; strings compare as decoded text, so one side holding a String and the other a
    // ByteString still match.
    if (getSpuId()
        != other.getSpuId()) return false;
    if (getShopId()
        != other.getShopId()) return false;
    if (getCategoryId()
        != other.getCategoryId()) return false;
    if (!getSpuTitle()
        .equals(other.getSpuTitle())) return false;
    // List equality is element by element and order-sensitive, so ["a", "b"] differs from ["b",
    // "a"].
    if (!getVideoUrlList()
        .equals(other.getVideoUrlList())) return false;
    if (!getImgUrlList()
        .equals(other.getImgUrlList())) return false;
    if (!getDescAttrsList()
        .equals(other.getDescAttrsList())) return false;
    if (!getSpuDescription()
        .equals(other.getSpuDescription())) return false;
    if (!getSpuDetailImgList()
        .equals(other.getSpuDetailImgList())) return false;
    if (!getSpecAttrsList()
        .equals(other.getSpecAttrsList())) return false;
    if (getMinPrice()
        != other.getMinPrice()) return false;
    if (getMaxPrice()
        != other.getMaxPrice()) return false;
    if (getMarketPrice()
        != other.getMarketPrice()) return false;
    if (getSpuStatus()
        != other.getSpuStatus()) return false;
    if (!getOnSalesTime()
        .equals(other.getOnSalesTime())) return false;
    if (getProperty()
        != other.getProperty()) return false;
    if (getSpuVersion()
        != other.getSpuVersion()) return false;
    if (getSpuStockStatus()
        != other.getSpuStockStatus()) return false;
    if (!getServiceInfo()
        .equals(other.getServiceInfo())) return false;
    if (!getAfterSalesInfo()
        .equals(other.getAfterSalesInfo())) return false;
    if (getFirstCategoryId()
        != other.getFirstCategoryId()) return false;
    if (getSecondCategoryId()
        != other.getSecondCategoryId()) return false;
    if (!getSkuIdListList()
        .equals(other.getSkuIdListList())) return false;
    if (getSales()
        != other.getSales()) return false;
    if (getNewThirdCatID()
        != other.getNewThirdCatID()) return false;
    if (getNewForthCatId()
        != other.getNewForthCatId()) return false;
    if (getNewFifthCatId()
        != other.getNewFifthCatId()) return false;
    if (getBrandID()
        != other.getBrandID()) return false;
    if (!getBrand()
        .equals(other.getBrand())) return false;
    if (getNewFirstCatID()
        != other.getNewFirstCatID()) return false;
    if (getNewSecondCatID()
        != other.getNewSecondCatID()) return false;
    // Map fields compare by content, not by entry order or by which object holds them, so an
    // absent map equals an empty one.
    if (!internalGetTags().equals(
        other.internalGetTags())) return false;
    if (getCreateTime()
        != other.getCreateTime()) return false;
    if (getLastModifyTime()
        != other.getLastModifyTime()) return false;
    if (getAuditStatus()
        != other.getAuditStatus()) return false;
    if (getDeleteFlag()
        != other.getDeleteFlag()) return false;
    if (!getCreatorID()
        .equals(other.getCreatorID())) return false;
    if (!internalGetNewTags().equals(
        other.internalGetNewTags())) return false;
    // Presence is compared before content, so an absent FullPreSaleInfo differs from a present
    // default instance even though both getters return equal values.
    if (hasFullPreSaleInfo() != other.hasFullPreSaleInfo()) return false;
    if (hasFullPreSaleInfo()) {
      if (!getFullPreSaleInfo()
          .equals(other.getFullPreSaleInfo())) return false;
    }
    if (getLogisticsTemplateID()
        != other.getLogisticsTemplateID()) return false;
    if (getIsSpuSaleOut()
        != other.getIsSpuSaleOut()) return false;
    if (getIsSpuOnShelf()
        != other.getIsSpuOnShelf()) return false;
    if (getSaasType()
        != other.getSaasType()) return false;
    if (!getSaasSpuId()
        .equals(other.getSaasSpuId())) return false;
    if (getMiniSkuID()
        != other.getMiniSkuID()) return false;
    if (!getTagIdsList()
        .equals(other.getTagIdsList())) return false;
    if (getLocalCacheFlag()
        != other.getLocalCacheFlag()) return false;
    if (getLastLocalCacheTime()
        != other.getLastLocalCacheTime()) return false;
    if (!getBrandLogoUrl()
        .equals(other.getBrandLogoUrl())) return false;
    // Compares the raw enum numbers directly rather than the converted list.
    if (!promotionTypeList_.equals(other.promotionTypeList_)) return false;
    if (!getFirstCatName()
        .equals(other.getFirstCatName())) return false;
    if (!getSecondCatName()
        .equals(other.getSecondCatName())) return false;
    if (!getThirdCatName()
        .equals(other.getThirdCatName())) return false;
    if (!getForthCatName()
        .equals(other.getForthCatName())) return false;
    if (!getFifthCatName()
        .equals(other.getFifthCatName())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed; a hash that really comes out as 0 is simply recomputed on each
    // call. The message does not change after creation, so a stored value stays valid.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and the descriptor's hash, then for each field multiplies by 37 and adds the
    // field number, multiplies by 53 and adds the value's hash. Scalars and strings are mixed in
    // every time; repeated fields, maps and the nested message only when non-empty or present, so
    // empty and absent hash alike, as equals requires.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SPUID_FIELD_NUMBER;
    // hashLong folds the two 32-bit halves together with XOR, so 1L hashes to 1 and 2^32 + 1
    // hashes to 0.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getSpuId());
    hash = (37 * hash) + SHOPID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getShopId());
    hash = (37 * hash) + CATEGORYID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getCategoryId());
    hash = (37 * hash) + SPUTITLE_FIELD_NUMBER;
    hash = (53 * hash) + getSpuTitle().hashCode();
    if (getVideoUrlCount() > 0) {
      hash = (37 * hash) + VIDEOURL_FIELD_NUMBER;
      hash = (53 * hash) + getVideoUrlList().hashCode();
    }
    if (getImgUrlCount() > 0) {
      hash = (37 * hash) + IMGURL_FIELD_NUMBER;
      hash = (53 * hash) + getImgUrlList().hashCode();
    }
    if (getDescAttrsCount() > 0) {
      hash = (37 * hash) + DESCATTRS_FIELD_NUMBER;
      hash = (53 * hash) + getDescAttrsList().hashCode();
    }
    hash = (37 * hash) + SPUDESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getSpuDescription().hashCode();
    if (getSpuDetailImgCount() > 0) {
      hash = (37 * hash) + SPUDETAILIMG_FIELD_NUMBER;
      hash = (53 * hash) + getSpuDetailImgList().hashCode();
    }
    if (getSpecAttrsCount() > 0) {
      hash = (37 * hash) + SPECATTRS_FIELD_NUMBER;
      hash = (53 * hash) + getSpecAttrsList().hashCode();
    }
    hash = (37 * hash) + MINPRICE_FIELD_NUMBER;
    hash = (53 * hash) + getMinPrice();
    hash = (37 * hash) + MAXPRICE_FIELD_NUMBER;
    hash = (53 * hash) + getMaxPrice();
    hash = (37 * hash) + MARKETPRICE_FIELD_NUMBER;
    hash = (53 * hash) + getMarketPrice();
    hash = (37 * hash) + SPUSTATUS_FIELD_NUMBER;
    hash = (53 * hash) + getSpuStatus();
    hash = (37 * hash) + ONSALESTIME_FIELD_NUMBER;
    hash = (53 * hash) + getOnSalesTime().hashCode();
    hash = (37 * hash) + PROPERTY_FIELD_NUMBER;
    hash = (53 * hash) + getProperty();
    hash = (37 * hash) + SPUVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSpuVersion();
    hash = (37 * hash) + SPUSTOCKSTATUS_FIELD_NUMBER;
    hash = (53 * hash) + getSpuStockStatus();
    hash = (37 * hash) + SERVICEINFO_FIELD_NUMBER;
    hash = (53 * hash) + getServiceInfo().hashCode();
    hash = (37 * hash) + AFTERSALESINFO_FIELD_NUMBER;
    hash = (53 * hash) + getAfterSalesInfo().hashCode();
    hash = (37 * hash) + FIRSTCATEGORYID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getFirstCategoryId());
    hash = (37 * hash) + SECONDCATEGORYID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getSecondCategoryId());
    if (getSkuIdListCount() > 0) {
      hash = (37 * hash) + SKUIDLIST_FIELD_NUMBER;
      hash = (53 * hash) + getSkuIdListList().hashCode();
    }
    hash = (37 * hash) + SALES_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getSales());
    hash = (37 * hash) + NEWTHIRDCATID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNewThirdCatID());
    hash = (37 * hash) + NEWFORTHCATID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNewForthCatId());
    hash = (37 * hash) + NEWFIFTHCATID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNewFifthCatId());
    hash = (37 * hash) + BRANDID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getBrandID());
    hash = (37 * hash) + BRAND_FIELD_NUMBER;
    hash = (53 * hash) + getBrand().hashCode();
    hash = (37 * hash) + NEWFIRSTCATID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNewFirstCatID());
    hash = (37 * hash) + NEWSECONDCATID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNewSecondCatID());
    if (!internalGetTags().getMap().isEmpty()) {
      hash = (37 * hash) + TAGS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetTags().hashCode();
    }
    hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getCreateTime());
    hash = (37 * hash) + LASTMODIFYTIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLastModifyTime());
    hash = (37 * hash) + AUDITSTATUS_FIELD_NUMBER;
    hash = (53 * hash) + getAuditStatus();
    hash = (37 * hash) + DELETEFLAG_FIELD_NUMBER;
    hash = (53 * hash) + getDeleteFlag();
    hash = (37 * hash) + CREATORID_FIELD_NUMBER;
    hash = (53 * hash) + getCreatorID().hashCode();
    if (!internalGetNewTags().getMap().isEmpty()) {
      hash = (37 * hash) + NEWTAGS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetNewTags().hashCode();
    }
    if (hasFullPreSaleInfo()) {
      hash = (37 * hash) + FULLPRESALEINFO_FIELD_NUMBER;
      hash = (53 * hash) + getFullPreSaleInfo().hashCode();
    }
    hash = (37 * hash) + LOGISTICSTEMPLATEID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLogisticsTemplateID());
    hash = (37 * hash) + ISSPUSALEOUT_FIELD_NUMBER;
    // hashBoolean returns 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsSpuSaleOut());
    hash = (37 * hash) + ISSPUONSHELF_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsSpuOnShelf());
    hash = (37 * hash) + SAASTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getSaasType();
    hash = (37 * hash) + SAASSPUID_FIELD_NUMBER;
    hash = (53 * hash) + getSaasSpuId().hashCode();
    hash = (37 * hash) + MINISKUID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getMiniSkuID());
    if (getTagIdsCount() > 0) {
      hash = (37 * hash) + TAGIDS_FIELD_NUMBER;
      hash = (53 * hash) + getTagIdsList().hashCode();
    }
    hash = (37 * hash) + LOCALCACHEFLAG_FIELD_NUMBER;
    hash = (53 * hash) + getLocalCacheFlag();
    hash = (37 * hash) + LASTLOCALCACHETIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLastLocalCacheTime());
    hash = (37 * hash) + BRANDLOGOURL_FIELD_NUMBER;
    hash = (53 * hash) + getBrandLogoUrl().hashCode();
    if (getPromotionTypeListCount() > 0) {
      hash = (37 * hash) + PROMOTIONTYPELIST_FIELD_NUMBER;
      // Hashes the raw number list, matching equals, which also compares raw numbers.
      hash = (53 * hash) + promotionTypeList_.hashCode();
    }
    hash = (37 * hash) + FIRSTCATNAME_FIELD_NUMBER;
    hash = (53 * hash) + getFirstCatName().hashCode();
    hash = (37 * hash) + SECONDCATNAME_FIELD_NUMBER;
    hash = (53 * hash) + getSecondCatName().hashCode();
    hash = (37 * hash) + THIRDCATNAME_FIELD_NUMBER;
    hash = (53 * hash) + getThirdCatName().hashCode();
    hash = (37 * hash) + FORTHCATNAME_FIELD_NUMBER;
    hash = (53 * hash) + getForthCatName().hashCode();
    hash = (37 * hash) + FIFTHCATNAME_FIELD_NUMBER;
    hash = (53 * hash) + getFifthCatName().hashCode();
    // Mixes in the unknown-field set last, then stores the result so later calls return it at
    // once.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Byte-array and ByteString parsing goes through PARSER, which also checks that the input
    // ended cleanly; malformed input surfaces as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream variants use parseWithIOException, so a read failure reaches the caller as the
    // underlying IOException rather than wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and parses exactly that many bytes, which lets several
    // messages share one stream; at a clean end of stream it returns null instead of throwing.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the branch that returns a fresh Builder without merging,
    // since there is nothing to copy from the default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.tencent.xplan.yz.api.comm.SpuBaseInfo prototype) {
    // mergeFrom copies only non-default fields, which suffices because the new builder starts at
    // every default; lists are shared, not copied, until the builder first edits them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Any message other than the default is copied into a new builder through
    // mergeFrom(SpuBaseInfo).
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The parent receives change notices from this builder when it serves as a nested field of
    // another builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable builder for SpuBaseInfo. Every setter and clearer calls onChanged so that an owning
   * parent builder learns of the edit. Setters return this for chaining, and each call to build or
   * buildPartial takes a snapshot of the current state.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      SpuBaseInfoOrBuilder {

    public static final Descriptors.Descriptor
    getDescriptor() {
      return ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_descriptor;
    }
    @SuppressWarnings({"rawtypes"})
    @java.lang.Override
    protected com.google.protobuf.MapField internalGetMapField(
        int number) {
      switch (number) {
        case 34:
          return internalGetTags();
        case 40:
          return internalGetNewTags();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @java.lang.Override
    protected com.google.protobuf.MapField internalGetMutableMapField(
        int number) {
      // Reflective writes to maps go through the mutable variants, which copy a map field shared
      // with a built message before changing it.
      switch (number) {
        case 34:
          return internalGetMutableTags();
        case 40:
          return internalGetMutableNewTags();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.tencent.xplan.yz.api.comm.ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.tencent.xplan.yz.api.comm.SpuBaseInfo.class, com.tencent.xplan.yz.api.comm.SpuBaseInfo.Builder.class);
    }

        /**
         * spuTitle_ is not set here because its declaration already gives it an empty string;
         * numeric fields start at 0 and both maps at null until first touched.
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
            // Runs last so that, when the library flag is on, the field builders wrap the empty
            // lists just assigned.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // The three repeated string fields share one reference to the immutable EMPTY list;
            // each gets a private copy from its ensure method before its first change.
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

    private void maybeForceBuilderInitialization() {
      // When GeneratedMessageV3.alwaysUseFieldBuilders is set, both repeated AttrInfo fields
      // switch to field-builder form at once; otherwise they stay plain lists until a method such
      // as getDescAttrsBuilder needs the builder form.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getDescAttrsFieldBuilder();
        getSpecAttrsFieldBuilder();
      }
    }

        @Override
        public Builder clear() {
            // super.clear() resets the base-class state, including unknown fields, before each
            // field here returns to its default.
            super.clear();
            spuId_ = 0L;
            shopId_ = 0L;
            categoryId_ = 0L;
            spuTitle_ = "";
            videoUrl_ = LazyStringArrayList.EMPTY;
            // (-17) & bitField0_ clears bit 0x10, since -17 is ~16, all bits set but that one. The
            // same pattern follows with -33 for 0x20, -65 for 0x40, -257 for 0x100, -513 for 0x200
            // and -4194305 for 0x00400000, so a shared empty list is not treated as owned.
            bitField0_ = (-17) & bitField0_;
            imgUrl_ = LazyStringArrayList.EMPTY;
            bitField0_ = (-33) & bitField0_;
            // With a field builder in place, it is emptied rather than discarded and keeps serving
            // as the field's only form.
            if (descAttrsBuilder_ == null) {
                descAttrs_ = Collections.emptyList();
                bitField0_ = (-65) & bitField0_;
            } else {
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
            // internalGetMutableTags creates or copies the map field before it is emptied, so a
            // map shared with an earlier built message is left untouched.
            internalGetMutableTags().clear();
            createTime_ = 0L;
            lastModifyTime_ = 0L;
            auditStatus_ = 0;
            deleteFlag_ = 0;
            creatorID_ = "";
            internalGetMutableNewTags().clear();
            // Both branches null the message; the builder branch also drops the nested builder, so
            // a FullPreSaleInfo.Builder handed out earlier no longer feeds this builder.
            if (fullPreSaleInfoBuilder_ == null) {
                fullPreSaleInfo_ = null;
            } else {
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
            // -8193 is ~0x2000 and -131073 below is ~0x20000; they clear the tagIds and
            // promotionTypeList bits in bitField1_.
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

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.tencent.xplan.yz.api.comm.ProductApiComm.internal_static_xplan_yz_api_comm_SpuBaseInfo_descriptor;
    }

        @Override
        public SpuBaseInfo getDefaultInstanceForType() {
            return SpuBaseInfo.getDefaultInstance();
        }

        @Override
        public SpuBaseInfo build() {
            // isInitialized on the result returns true, so this check passes and build yields the
            // same result as buildPartial.
            SpuBaseInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SpuBaseInfo buildPartial() {
            // The builder constructor passes unknown fields through; every other field is copied
            // by hand below.
            SpuBaseInfo result = new SpuBaseInfo(this);
            result.spuId_ = spuId_;
            result.shopId_ = shopId_;
            result.categoryId_ = categoryId_;
            // Strings are copied in their current form, String or ByteString, with no conversion.
            result.spuTitle_ = spuTitle_;
            // Repeated fields made mutable in this builder are frozen before being shared with the message.
            if ((bitField0_ & 16) != 0) {
                // Freezing the list and clearing bit 0x10 leaves builder and message sharing one
                // read-only list; the builder's next edit goes through ensureVideoUrlIsMutable,
                // which copies it first, so the message stays as built.
                videoUrl_ = videoUrl_.getUnmodifiableView();
                bitField0_ = (-17) & bitField0_;
            }
            result.videoUrl_ = videoUrl_;
            if ((bitField0_ & 32) != 0) {
                imgUrl_ = imgUrl_.getUnmodifiableView();
                bitField0_ = (-33) & bitField0_;
            }
            result.imgUrl_ = imgUrl_;
            // In plain-list form the list is frozen as for the string lists; in field-builder form
            // the builder produces an immutable list of built AttrInfo messages.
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
            // The message shares the builder's map field, which makeImmutable then freezes; the
            // builder's next map edit sees isMutable false and copies it, so the built message is
            // unaffected.
            result.tags_ = internalGetTags();
            result.tags_.makeImmutable();
            result.createTime_ = createTime_;
            result.lastModifyTime_ = lastModifyTime_;
            result.auditStatus_ = auditStatus_;
            result.deleteFlag_ = deleteFlag_;
            result.creatorID_ = creatorID_;
            result.newTags_ = internalGetNewTags();
            result.newTags_.makeImmutable();
            // A live nested builder is built into a fresh FullPreSaleInfo; otherwise the stored
            // message, possibly null, is handed over.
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
            // The message keeps no list ownership bits, so both words are zeroed.
            result.bitField0_ = 0;
            result.bitField1_ = 0;
            // onBuilt marks the builder clean when it has a parent, so its next change notifies
            // that parent again.
            onBuilt();
            return result;
        }

        @Override
        public SpuBaseInfo.Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public SpuBaseInfo.Builder mergeFrom(Message other) {
            // A SpuBaseInfo takes the typed merge; any other Message goes through the reflective
            // merge in the base class, which throws IllegalArgumentException when its type
            // differs.
            if(other instanceof SpuBaseInfo) {
                return this.mergeFrom(((SpuBaseInfo)other));
            }

            super.mergeFrom(other);
            return this;
        }

        public SpuBaseInfo.Builder mergeFrom(SpuBaseInfo other) {
            // Merging the default instance changes nothing and returns at once, without calling
            // onChanged.
            if(other == SpuBaseInfo.getDefaultInstance()) {
                return this;
            }

            // Singular scalars and strings are copied only when the other side holds a non-default
            // value, so a zero or empty value in other does not overwrite one here. Example: this
            // spuId 5 merged with other spuId 0 stays 5; with other spuId 7 it becomes 7.
            if(other.getSpuId() != 0L) {
                this.setSpuId(other.getSpuId());
            }

            if(other.getShopId() != 0L) {
                this.setShopId(other.getShopId());
            }

            if(other.getCategoryId() != 0L) {
                this.setCategoryId(other.getCategoryId());
            }

            if(!other.getSpuTitle().isEmpty()) {
                // The raw field is copied, keeping whichever form other holds, so no UTF-8
                // conversion happens during the merge.
                this.spuTitle_ = other.spuTitle_;
                this.onChanged();
            }

            if(!other.videoUrl_.isEmpty()) {
                // When this list is empty, other's read-only list is adopted without copying, and
                // the bit is cleared so the next edit copies it. Otherwise the lists concatenate,
                // this one first. Example: [a] merged with [b] gives [a, b].
                if(this.videoUrl_.isEmpty()) {
                    this.videoUrl_ = other.videoUrl_;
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
                    this.bitField0_ = this.bitField0_ & -33;
                }
                else {
                    this.ensureImgUrlIsMutable();
                    this.imgUrl_.addAll(other.imgUrl_);
                }

                this.onChanged();
            }

            // Plain-list form follows the same adopt-or-append steps as the string lists.
            if(this.descAttrsBuilder_ == null) {
                if(!other.descAttrs_.isEmpty()) {
                    if(this.descAttrs_.isEmpty()) {
                        this.descAttrs_ = other.descAttrs_;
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
                // copying. A new builder is created over it only when
                // GeneratedMessageV3.alwaysUseFieldBuilders is set; otherwise the plain list form
                // stays in use.
                if(this.descAttrsBuilder_.isEmpty()) {
                    this.descAttrsBuilder_.dispose();
                    this.descAttrsBuilder_ = null;
                    this.descAttrs_ = other.descAttrs_;
                    this.bitField0_ = this.bitField0_ & -65;
                    RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> fieldBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getDescAttrsFieldBuilder() : null;
                    this.descAttrsBuilder_ = fieldBuilder;
                }
                else {
                    // A non-empty field builder receives other's messages as new trailing entries.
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
                // GeneratedMessageV3.alwaysUseFieldBuilders. The builder is nulled before the list
                // is adopted, so the two forms are never both in use.
                if(this.specAttrsBuilder_.isEmpty()) {
                    this.specAttrsBuilder_.dispose();
                    RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> fieldBuilder = null;
                    this.specAttrsBuilder_ = fieldBuilder;
                    this.specAttrs_ = other.specAttrs_;
                    this.bitField0_ = this.bitField0_ & -513;
                    if(GeneratedMessageV3.alwaysUseFieldBuilders) {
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

            // Entries from other are put into a private copy of this map; a key present on both
            // sides takes other's value.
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
            if(other.hasFullPreSaleInfo()) {
                // A present nested message is merged field by field into any existing one, not
                // substituted for it.
                this.mergeFullPreSaleInfo(other.getFullPreSaleInfo());
            }

            if(other.getLogisticsTemplateID() != 0L) {
                this.setLogisticsTemplateID(other.getLogisticsTemplateID());
            }

            // Only true is copied, so a false in other cannot reset a true here; booleans follow
            // the same non-default rule as the numbers.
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

            // Notifies once more at the end, even when every field of other was at its default.
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public SpuBaseInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SpuBaseInfo unfinished = null;
            SpuBaseInfo parsed;
            try {
                try {
                    // Parses a complete separate message first and merges it afterwards, so this
                    // builder is untouched until parsing succeeds or fails.
                    parsed = SpuBaseInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    // The parser attaches the fields read before the failure; unwrapIOException
                    // then yields the underlying IOException when the failure began as one, or the
                    // exception itself otherwise.
                    unfinished = (SpuBaseInfo)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            }
            catch(Throwable e) {
                // keep whatever was parsed before the failure
                if(unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw e;
            }
            // A successful parse is merged with the same non-default and append rules as
            // mergeFrom(SpuBaseInfo); a repeated field read from the stream extends this builder's
            // list rather than replacing it.
            if(parsed != null) {
                this.mergeFrom(parsed);
            }

            return this;
        }

    /**
     * Ownership bits for list fields: a set bit means the list is a private mutable copy this
     * builder may change in place; a clear bit means it may be shared (an empty constant, a list
     * adopted in a merge, or one handed to a built message) and must be copied first. Here 0x10 is
     * videoUrl, 0x20 imgUrl, 0x40 descAttrs, 0x100 spuDetailImg, 0x200 specAttrs and 0x00400000
     * skuIdList.
     */
    private int bitField0_;
        /**
         * Holds 0x2000 for tagIds and 0x20000 for promotionTypeList, with the same owned-or-shared
         * meaning.
         */
        private int bitField1_;

    private long spuId_;
    /**
     * <code>uint64 spuId = 1;</code>
     * @return The spuId.
     */
    @java.lang.Override
    public long getSpuId() {
      return spuId_;
    }

        /**
         * No range check: any long is accepted, a negative one standing for an unsigned value of
         * 2^63 or more.
         */
        public Builder setSpuId(long value) {
            spuId_ = value;
            onChanged();
            return this;
        }

    public Builder clearSpuId() {
      spuId_ = 0L;
      onChanged();
      return this;
    }

    private long shopId_;
    /**
     * <code>uint64 shopId = 2;</code>
     * @return The shopId.
     */
    @java.lang.Override
    public long getShopId() {
      return shopId_;
    }

        public Builder setShopId(long value) {
            shopId_ = value;
            onChanged();
            return this;
        }

    public Builder clearShopId() {
      shopId_ = 0L;
      onChanged();
      return this;
    }

    private long categoryId_;
    /**
     * <code>uint64 categoryId = 3;</code>
     * @return The categoryId.
     */
    @java.lang.Override
    public long getCategoryId() {
      return categoryId_;
    }
    /**
     * <code>uint64 categoryId = 3;</code>
     * @param value The categoryId to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryId(long value) {

      categoryId_ = value;
      onChanged();
      return this;
    }

    public Builder clearCategoryId() {
      categoryId_ = 0L;
      onChanged();
      return this;
    }
        /**
         * Starts as the empty string here at declaration, which is why neither Builder constructor
         * sets it.
         */
        private Object spuTitle_ = "";
    /**
     * <code>string spuTitle = 4;</code>
     * @return The spuTitle.
     */
    public java.lang.String getSpuTitle() {
      // Same lazy decoding as the message getter, but on a field that is not volatile.
      java.lang.Object ref = spuTitle_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        spuTitle_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string spuTitle = 4;</code>
     * @return The bytes for spuTitle.
     */
    public com.google.protobuf.ByteString
        getSpuTitleBytes() {
      java.lang.Object ref = spuTitle_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        spuTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

        /**
         * The parameter shares the field's name, so the assignment must go through this to reach
         * the field.
         */
        public Builder setSpuTitle(String spuTitle_) {
            // Null is rejected with NullPointerException; an empty string is accepted and is later
            // left out by writeTo like an unset value.
            Objects.requireNonNull(spuTitle_);
            this.spuTitle_ = spuTitle_;
            onChanged();
            return this;
        }

    public Builder clearSpuTitle() {
      // Resets to the default instance's value, the empty string.
      spuTitle_ = getDefaultInstance().getSpuTitle();
      onChanged();
      return this;
    }

        public Builder setSpuTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            // checkByteStringIsUtf8 throws IllegalArgumentException on bytes that are not valid
            // UTF-8, so invalid text does not reach the field through this setter.
            checkByteStringIsUtf8(value);
            spuTitle_ = value;
            onChanged();
            return this;
        }

    private LazyStringList videoUrl_;


    /**
     * Copy-on-write: a list not yet owned is copied into a new LazyStringArrayList, and bit 0x10
     * marks it owned so later edits skip the copy.
     */
    private void ensureVideoUrlIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        videoUrl_ = new LazyStringArrayList(videoUrl_);
        bitField0_ |= 0x00000010;
      }
    }

        @Override
        public ProtocolStringList getVideoUrlList() {
            // Wraps the list in a read-only view so callers cannot edit it around the builder's
            // ownership bit.
            return videoUrl_.getUnmodifiableView();
        }
    /**
     * <code>repeated string videoUrl = 5;</code>
     * @return The count of videoUrl.
     */
    public int getVideoUrlCount() {
      return videoUrl_.size();
    }
    /**
     * <code>repeated string videoUrl = 5;</code>
     * @param index The index of the element to return.
     * @return The videoUrl at the given index.
     */
    public java.lang.String getVideoUrl(int index) {
      return videoUrl_.get(index);
    }
    /**
     * <code>repeated string videoUrl = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the videoUrl at the given index.
     */
    public com.google.protobuf.ByteString
        getVideoUrlBytes(int index) {
      return videoUrl_.getByteString(index);
    }

        /**
         * Changes an existing slot only; an index at or past getVideoUrlCount() throws
         * IndexOutOfBoundsException from the list.
         */
        public Builder setVideoUrl(int index, String value) {
            Objects.requireNonNull(value);
            ensureVideoUrlIsMutable();
            videoUrl_.set(index, value);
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

    /**
     * AbstractMessageLite.Builder.addAll appends each element and throws NullPointerException on a
     * null one.
     */
    public Builder addAllVideoUrl(
        java.lang.Iterable<java.lang.String> values) {
      ensureVideoUrlIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, videoUrl_);
      onChanged();
      return this;
    }

    public Builder clearVideoUrl() {
      // Drops the list rather than emptying it, since it may be shared; the bit is cleared so the
      // next add copies EMPTY into a fresh list.
      videoUrl_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }

    public Builder addVideoUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The bytes are validated as UTF-8 before the list is touched, so a failed check leaves the
      // list unchanged.
      checkByteStringIsUtf8(value);
      ensureVideoUrlIsMutable();
      videoUrl_.add(value);
      onChanged();
      return this;
    }

    private LazyStringList imgUrl_;

    /**
     * Same copy-on-write for imgUrl, owned when bit 0x20 is set.
     */
    private void ensureImgUrlIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        imgUrl_ = new LazyStringArrayList(imgUrl_);
        bitField0_ |= 0x00000020;
      }
    }

        @Override
        public ProtocolStringList getImgUrlList() {
            return imgUrl_.getUnmodifiableView();
        }
    /**
     * <code>repeated string imgUrl = 6;</code>
     * @return The count of imgUrl.
     */
    public int getImgUrlCount() {
      return imgUrl_.size();
    }
    /**
     * <code>repeated string imgUrl = 6;</code>
     * @param index The index of the element to return.
     * @return The imgUrl at the given index.
     */
    public java.lang.String getImgUrl(int index) {
      return imgUrl_.get(index);
    }
    /**
     * <code>repeated string imgUrl = 6;</code>
     * @param index The index of the value to return.
     * @return The bytes of the imgUrl at the given index.
     */
    public com.google.protobuf.ByteString
        getImgUrlBytes(int index) {
      return imgUrl_.getByteString(index);
    }
    /**
     * <code>repeated string imgUrl = 6;</code>
     * @param index The index to set the value at.
     * @param value The imgUrl to set.
     * @return This builder for chaining.
     */
    public Builder setImgUrl(
        int index, java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureImgUrlIsMutable();
      imgUrl_.set(index, value);
      onChanged();
      return this;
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

    public Builder addAllImgUrl(
        java.lang.Iterable<java.lang.String> values) {
      ensureImgUrlIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, imgUrl_);
      onChanged();
      return this;
    }

    public Builder clearImgUrl() {
      imgUrl_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }

    public Builder addImgUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureImgUrlIsMutable();
      imgUrl_.add(value);
      onChanged();
      return this;
    }

    private List<AttrInfo> descAttrs_;

    /**
     * Copy-on-write for the AttrInfo list in plain-list form, owned when bit 0x40 is set; it is
     * not reached once the field builder has taken over.
     */
    private void ensureDescAttrsIsMutable() {
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        descAttrs_ = new ArrayList<AttrInfo>(descAttrs_);
        bitField0_ |= 0x00000040;
      }
    }
        /**
         * When non-null, this field builder owns the AttrInfo entries and descAttrs_ is null, so
         * every descAttrs method first checks which of the two forms is live.
         */
        private RepeatedFieldBuilderV3<AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> descAttrsBuilder_;

    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo> getDescAttrsList() {
      // The plain list is wrapped read-only; the field builder returns its own list of built
      // messages.
      if (descAttrsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(descAttrs_);
      } else {
        return descAttrsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public int getDescAttrsCount() {
      if (descAttrsBuilder_ == null) {
        return descAttrs_.size();
      } else {
        return descAttrsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfo getDescAttrs(int index) {
      if (descAttrsBuilder_ == null) {
        return descAttrs_.get(index);
      } else {
        return descAttrsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public Builder setDescAttrs(
        int index, com.tencent.xplan.yz.api.comm.AttrInfo value) {
      // Null is rejected before the list is copied, so a bad call leaves the field unchanged.
      if (descAttrsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDescAttrsIsMutable();
        descAttrs_.set(index, value);
        onChanged();
      } else {
        descAttrsBuilder_.setMessage(index, value);
      }
      return this;
    }

        /**
         * builderForValue is built at call time; later edits to it do not reach this field.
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

    public Builder addDescAttrs(
        AttrInfo value) {
      if (descAttrsBuilder_ == null) {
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

    public Builder addAllDescAttrs(
        java.lang.Iterable<? extends AttrInfo> values) {
      if (descAttrsBuilder_ == null) {
        ensureDescAttrsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, descAttrs_);
        onChanged();
      } else {
        descAttrsBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearDescAttrs() {
      if (descAttrsBuilder_ == null) {
        // Plain-list form drops the list and clears bit 0x40; field-builder form empties the
        // builder, which stays in place.
        descAttrs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
      } else {
        descAttrsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public Builder removeDescAttrs(int index) {
      if (descAttrsBuilder_ == null) {
        ensureDescAttrsIsMutable();
        descAttrs_.remove(index);
        onChanged();
      } else {
        descAttrsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfo.Builder getDescAttrsBuilder(
        int index) {
      // Switches the field to field-builder form if needed and returns the child builder at that
      // index; edits through it appear in the next build.
      return getDescAttrsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder getDescAttrsOrBuilder(
        int index) {
      if (descAttrsBuilder_ == null) {
        return descAttrs_.get(index);  } else {
        return descAttrsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public java.util.List<? extends com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder> 
         getDescAttrsOrBuilderList() {
      if (descAttrsBuilder_ != null) {
        return descAttrsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(descAttrs_);
      }
    }

    /**
     * Appends an AttrInfo default instance and returns its builder, switching to field-builder
     * form if the list form was live.
     */
    public AttrInfo.Builder addDescAttrsBuilder() {
      return getDescAttrsFieldBuilder().addBuilder(
          AttrInfo.getDefaultInstance());
    }

        public AttrInfo.Builder addDescAttrsBuilder(int index) {
            return getDescAttrsFieldBuilder().addBuilder(index, AttrInfo.getDefaultInstance());
        }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo descAttrs = 7;</code>
     */
    public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo.Builder> 
         getDescAttrsBuilderList() {
      return getDescAttrsFieldBuilder().getBuilderList();
    }


    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>
    getDescAttrsFieldBuilder() {
      if (descAttrsBuilder_ == null) {
        // The current list and its ownership flag go to the field builder, which uses the flag to
        // decide whether it may change the list in place; getParentForChildren routes child edits
        // back to this builder, and isClean passes on this builder's clean state.
        descAttrsBuilder_ = new RepeatedFieldBuilderV3<
                AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>(
                descAttrs_,
                ((bitField0_ & 0x00000040) == 0x00000040),
                getParentForChildren(),
                isClean());
        // Nulls the list so that only the field builder holds the entries from now on.
        descAttrs_ = null;
      }
      return descAttrsBuilder_;
    }
    private java.lang.Object spuDescription_;
    /**
     * <code>string spuDescription = 8;</code>
     * @return The spuDescription.
     */
    public java.lang.String getSpuDescription() {
      java.lang.Object ref = spuDescription_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        spuDescription_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string spuDescription = 8;</code>
     * @return The bytes for spuDescription.
     */
    public com.google.protobuf.ByteString
        getSpuDescriptionBytes() {
      java.lang.Object ref = spuDescription_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        spuDescription_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

        public Builder setSpuDescription(String value) {
            // Null is rejected; an empty string is stored and then treated like an unset value by
            // writeTo.
            Objects.requireNonNull(value);
            spuDescription_ = value;
            onChanged();
            return this;
        }

    public Builder clearSpuDescription() {
      spuDescription_ = getDefaultInstance().getSpuDescription();
      onChanged();
      return this;
    }

        public Builder setSpuDescriptionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            spuDescription_ = value;
            onChanged();
            return this;
        }

    private LazyStringList spuDetailImg_;

    /**
     * Copy-on-write for spuDetailImg, owned when bit 0x100 is set.
     */
    private void ensureSpuDetailImgIsMutable() {
      if (!((bitField0_ & 0x00000100) == 0x00000100)) {
        spuDetailImg_ = new LazyStringArrayList(spuDetailImg_);
        bitField0_ |= 0x00000100;
      }
    }

        @Override
        public ProtocolStringList getSpuDetailImgList() {
            return spuDetailImg_.getUnmodifiableView();
        }
    /**
     * <code>repeated string spuDetailImg = 9;</code>
     * @return The count of spuDetailImg.
     */
    public int getSpuDetailImgCount() {
      return spuDetailImg_.size();
    }
    /**
     * <code>repeated string spuDetailImg = 9;</code>
     * @param index The index of the element to return.
     * @return The spuDetailImg at the given index.
     */
    public java.lang.String getSpuDetailImg(int index) {
      return spuDetailImg_.get(index);
    }
    /**
     * <code>repeated string spuDetailImg = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the spuDetailImg at the given index.
     */
    public com.google.protobuf.ByteString
        getSpuDetailImgBytes(int index) {
      return spuDetailImg_.getByteString(index);
    }

        public Builder setSpuDetailImg(int index, String value) {
            Objects.requireNonNull(value);
            ensureSpuDetailImgIsMutable();
            spuDetailImg_.set(index, value);
            onChanged();
            return this;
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

    public Builder addAllSpuDetailImg(
        java.lang.Iterable<java.lang.String> values) {
      ensureSpuDetailImgIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, spuDetailImg_);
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

    public Builder addSpuDetailImgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureSpuDetailImgIsMutable();
      spuDetailImg_.add(value);
      onChanged();
      return this;
    }

    private List<AttrInfo> specAttrs_;

    /**
     * Copy-on-write for specAttrs in plain-list form, owned when bit 0x200 is set.
     */
    private void ensureSpecAttrsIsMutable() {
      if (!((bitField0_ & 0x00000200) == 0x00000200)) {
        specAttrs_ = new ArrayList<AttrInfo>(specAttrs_);
        bitField0_ |= 0x00000200;
      }
    }
    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder> specAttrsBuilder_;

    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo> getSpecAttrsList() {
      if (specAttrsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(specAttrs_);
      } else {
        return specAttrsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public int getSpecAttrsCount() {
      if (specAttrsBuilder_ == null) {
        return specAttrs_.size();
      } else {
        return specAttrsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfo getSpecAttrs(int index) {
      if (specAttrsBuilder_ == null) {
        return specAttrs_.get(index);
      } else {
        return specAttrsBuilder_.getMessage(index);
      }
    }

        public Builder setSpecAttrs(int index, AttrInfo value) {
            // Same two-form handling as setDescAttrs: the plain list is copied if needed and
            // changed in place, otherwise the field builder sets the message.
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
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public Builder removeSpecAttrs(int index) {
      if (specAttrsBuilder_ == null) {
        ensureSpecAttrsIsMutable();
        specAttrs_.remove(index);
        onChanged();
      } else {
        specAttrsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfo.Builder getSpecAttrsBuilder(
        int index) {
      return getSpecAttrsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder getSpecAttrsOrBuilder(
        int index) {
      if (specAttrsBuilder_ == null) {
        return specAttrs_.get(index);  } else {
        return specAttrsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public java.util.List<? extends com.tencent.xplan.yz.api.comm.AttrInfoOrBuilder> 
         getSpecAttrsOrBuilderList() {
      if (specAttrsBuilder_ != null) {
        return specAttrsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(specAttrs_);
      }
    }

    public AttrInfo.Builder addSpecAttrsBuilder() {
      return getSpecAttrsFieldBuilder().addBuilder(
          AttrInfo.getDefaultInstance());
    }

        public AttrInfo.Builder addSpecAttrsBuilder(int index) {
            return getSpecAttrsFieldBuilder().addBuilder(index, AttrInfo.getDefaultInstance());
        }
    /**
     * <code>repeated .xplan.yz.api.comm.AttrInfo specAttrs = 10;</code>
     */
    public java.util.List<com.tencent.xplan.yz.api.comm.AttrInfo.Builder> 
         getSpecAttrsBuilderList() {
      return getSpecAttrsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<
        AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>
    getSpecAttrsFieldBuilder() {
      if (specAttrsBuilder_ == null) {
        // Created the same way as the descAttrs field builder, with bit 0x200 as the ownership
        // flag; specAttrs_ is nulled right after.
        specAttrsBuilder_ = new RepeatedFieldBuilderV3<
                AttrInfo, AttrInfo.Builder, AttrInfoOrBuilder>(
                specAttrs_,
                ((bitField0_ & 0x00000200) == 0x00000200),
                getParentForChildren(),
                isClean());
        specAttrs_ = null;
      }
      return specAttrsBuilder_;
    }

    private int minPrice_;
    /**
     * <code>uint32 minPrice = 12;</code>
     * @return The minPrice.
     */
    @java.lang.Override
    public int getMinPrice() {
      return minPrice_;
    }
    /**
     * <code>uint32 minPrice = 12;</code>
     * @param value The minPrice to set.
     * @return This builder for chaining.
     */
    public Builder setMinPrice(int value) {

      // No range check: negative ints stand for uint32 values of 2^31 and above.
      minPrice_ = value;
      onChanged();
      return this;
    }

    public Builder clearMinPrice() {
      minPrice_ = 0;
      onChanged();
      return this;
    }

    private int maxPrice_;
    /**
     * <code>uint32 maxPrice = 13;</code>
     * @return The maxPrice.
     */
    @java.lang.Override
    public int getMaxPrice() {
      return maxPrice_;
    }
    /**
     * <code>uint32 maxPrice = 13;</code>
     * @param value The maxPrice to set.
     * @return This builder for chaining.
     */
    public Builder setMaxPrice(int value) {

      maxPrice_ = value;
      onChanged();
      return this;
    }

    public Builder clearMaxPrice() {
      maxPrice_ = 0;
      onChanged();
      return this;
    }

    private int marketPrice_;
    /**
     * <code>uint32 marketPrice = 14;</code>
     * @return The marketPrice.
     */
    @java.lang.Override
    public int getMarketPrice() {
      return marketPrice_;
    }
    /**
     * <code>uint32 marketPrice = 14;</code>
     * @param value The marketPrice to set.
     * @return This builder for chaining.
     */
    public Builder setMarketPrice(int value) {

      marketPrice_ = value;
      onChanged();
      return this;
    }

    public Builder clearMarketPrice() {
      marketPrice_ = 0;
      onChanged();
      return this;
    }

    private int spuStatus_;
    /**
     * <code>uint32 spuStatus = 15;</code>
     * @return The spuStatus.
     */
    @java.lang.Override
    public int getSpuStatus() {
      return spuStatus_;
    }

        public Builder setSpuStatus(int value) {
            spuStatus_ = value;
            onChanged();
            return this;
        }

    public Builder clearSpuStatus() {
      spuStatus_ = 0;
      onChanged();
      return this;
    }

    private Object onSalesTime_;
    /**
     * <code>string onSalesTime = 16;</code>
     * @return The onSalesTime.
     */
    public java.lang.String getOnSalesTime() {
      java.lang.Object ref = onSalesTime_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        onSalesTime_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string onSalesTime = 16;</code>
     * @return The bytes for onSalesTime.
     */
    public com.google.protobuf.ByteString
        getOnSalesTimeBytes() {
      java.lang.Object ref = onSalesTime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        onSalesTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string onSalesTime = 16;</code>
     * @param value The onSalesTime to set.
     * @return This builder for chaining.
     */
    public Builder setOnSalesTime(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      onSalesTime_ = value;
      onChanged();
      return this;
    }

    public Builder clearOnSalesTime() {
      onSalesTime_ = getDefaultInstance().getOnSalesTime();
      onChanged();
      return this;
    }
    /**
     * <code>string onSalesTime = 16;</code>
     * @param value The bytes for onSalesTime to set.
     * @return This builder for chaining.
     */
    public Builder setOnSalesTimeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      onSalesTime_ = value;
      onChanged();
      return this;
    }

    private int property_;
    /**
     * <code>uint32 property = 17;</code>
     * @return The property.
     */
    @java.lang.Override
    public int getProperty() {
      return property_;
    }
    /**
     * <code>uint32 property = 17;</code>
     * @param value The property to set.
     * @return This builder for chaining.
     */
    public Builder setProperty(int value) {

      property_ = value;
      onChanged();
      return this;
    }

    public Builder clearProperty() {
      property_ = 0;
      onChanged();
      return this;
    }

    private int spuVersion_;
    /**
     * <code>uint32 spuVersion = 18;</code>
     * @return The spuVersion.
     */
    @java.lang.Override
    public int getSpuVersion() {
      return spuVersion_;
    }

        public Builder setSpuVersion(int value) {
            spuVersion_ = value;
            onChanged();
            return this;
        }

    public Builder clearSpuVersion() {
      spuVersion_ = 0;
      onChanged();
      return this;
    }

    private int spuStockStatus_;
    /**
     * <code>uint32 spuStockStatus = 19;</code>
     * @return The spuStockStatus.
     */
    @java.lang.Override
    public int getSpuStockStatus() {
      return spuStockStatus_;
    }

        public Builder setSpuStockStatus(int value) {
            spuStockStatus_ = value;
            onChanged();
            return this;
        }

    public Builder clearSpuStockStatus() {
      spuStockStatus_ = 0;
      onChanged();
      return this;
    }

    private Object serviceInfo_;
    /**
     * <code>string serviceInfo = 20;</code>
     * @return The serviceInfo.
     */
    public java.lang.String getServiceInfo() {
      java.lang.Object ref = serviceInfo_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        serviceInfo_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string serviceInfo = 20;</code>
     * @return The bytes for serviceInfo.
     */
    public com.google.protobuf.ByteString
        getServiceInfoBytes() {
      java.lang.Object ref = serviceInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        serviceInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

        public Builder setServiceInfo(String value) {
            Objects.requireNonNull(value);
            serviceInfo_ = value;
            onChanged();
            return this;
        }

    public Builder clearServiceInfo() {
      serviceInfo_ = getDefaultInstance().getServiceInfo();
      onChanged();
      return this;
    }

        public Builder setServiceInfoBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            serviceInfo_ = value;
            onChanged();
            return this;
        }

    private Object afterSalesInfo_;
    /**
     * <code>string afterSalesInfo = 21;</code>
     * @return The afterSalesInfo.
     */
    public java.lang.String getAfterSalesInfo() {
      java.lang.Object ref = afterSalesInfo_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        afterSalesInfo_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string afterSalesInfo = 21;</code>
     * @return The bytes for afterSalesInfo.
     */
    public com.google.protobuf.ByteString
        getAfterSalesInfoBytes() {
      java.lang.Object ref = afterSalesInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        afterSalesInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string afterSalesInfo = 21;</code>
     * @param value The afterSalesInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAfterSalesInfo(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      afterSalesInfo_ = value;
      onChanged();
      return this;
    }

    public Builder clearAfterSalesInfo() {
      afterSalesInfo_ = getDefaultInstance().getAfterSalesInfo();
      onChanged();
      return this;
    }
    /**
     * <code>string afterSalesInfo = 21;</code>
     * @param value The bytes for afterSalesInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAfterSalesInfoBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      afterSalesInfo_ = value;
      onChanged();
      return this;
    }

    private long firstCategoryId_;
    /**
     * <code>uint64 firstCategoryId = 23;</code>
     * @return The firstCategoryId.
     */
    @java.lang.Override
    public long getFirstCategoryId() {
      return firstCategoryId_;
    }
    /**
     * <code>uint64 firstCategoryId = 23;</code>
     * @param value The firstCategoryId to set.
     * @return This builder for chaining.
     */
    public Builder setFirstCategoryId(long value) {

      firstCategoryId_ = value;
      onChanged();
      return this;
    }

    public Builder clearFirstCategoryId() {
      firstCategoryId_ = 0L;
      onChanged();
      return this;
    }

    private long secondCategoryId_;
    /**
     * <code>uint64 secondCategoryId = 24;</code>
     * @return The secondCategoryId.
     */
    @java.lang.Override
    public long getSecondCategoryId() {
      return secondCategoryId_;
    }

        public Builder setSecondCategoryId(long value) {
            secondCategoryId_ = value;
            onChanged();
            return this;
        }

    public Builder clearSecondCategoryId() {
      secondCategoryId_ = 0L;
      onChanged();
      return this;
    }

    private List<Long> skuIdList_;

    private void ensureSkuIdListIsMutable() {
      // Copy-on-write for skuIdList into a new ArrayList of Long, owned when bit 0x00400000 is
      // set.
      if (!((bitField0_ & 0x00400000) == 0x00400000)) {
        skuIdList_ = new ArrayList<Long>(skuIdList_);
        bitField0_ |= 0x00400000;
      }
    }
    /**
     * <code>repeated uint64 skuIdList;</code>
     * @return A list containing the skuIdList.
     */
    public java.util.List<java.lang.Long>
        getSkuIdListList() {
      // An owned list is wrapped read-only before it is returned; an unowned one is already
      // immutable (an empty constant, an adopted list or one frozen by buildPartial) and is
      // returned as is.
      return ((bitField0_ & 0x00400000) != 0) ?
               java.util.Collections.unmodifiableList(skuIdList_) : skuIdList_;
    }
    /**
     * <code>repeated uint64 skuIdList = 25;</code>
     * @return The count of skuIdList.
     */
    public int getSkuIdListCount() {
      return skuIdList_.size();
    }
    /**
     * <code>repeated uint64 skuIdList = 25;</code>
     * @param index The index of the element to return.
     * @return The skuIdList at the given index.
     */
    public long getSkuIdList(int index) {
      return skuIdList_.get(index);
    }

        public Builder setSkuIdList(int index, long value) {
            ensureSkuIdListIsMutable();
            // Boxes value into the owned list; an index outside the list throws
            // IndexOutOfBoundsException.
            skuIdList_.set(index, value);
            onChanged();
            return this;
        }

    public Builder addSkuIdList(long value) {
      ensureSkuIdListIsMutable();
      skuIdList_.add(value);
      onChanged();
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

    public Builder clearSkuIdList() {
      // Replaces the list with the shared empty list and clears bit 0x00400000 so the next add
      // copies.
      skuIdList_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00400000);
      onChanged();
      return this;
    }

    private long sales_;
    /**
     * <code>uint64 sales = 26;</code>
     * @return The sales.
     */
    @java.lang.Override
    public long getSales() {
      return sales_;
    }

        public Builder setSales(long value) {
            sales_ = value;
            onChanged();
            return this;
        }

    public Builder clearSales() {
      sales_ = 0L;
      onChanged();
      return this;
    }

    private long newThirdCatID_;
    /**
     * <code>uint64 newThirdCatID = 27;</code>
     * @return The newThirdCatID.
     */
    @java.lang.Override
    public long getNewThirdCatID() {
      return newThirdCatID_;
    }
    /**
     * <code>uint64 newThirdCatID = 27;</code>
     * @param value The newThirdCatID to set.
     * @return This builder for chaining.
     */
    public Builder setNewThirdCatID(long value) {

      newThirdCatID_ = value;
      onChanged();
      return this;
    }

    public Builder clearNewThirdCatID() {
      newThirdCatID_ = 0L;
      onChanged();
      return this;
    }

    private long newForthCatId_;
    /**
     * <code>uint64 newForthCatId = 28;</code>
     * @return The newForthCatId.
     */
    @java.lang.Override
    public long getNewForthCatId() {
      return newForthCatId_;
    }
    /**
     * <code>uint64 newForthCatId = 28;</code>
     * @param value The newForthCatId to set.
     * @return This builder for chaining.
     */
    public Builder setNewForthCatId(long value) {

      newForthCatId_ = value;
      onChanged();
      return this;
    }

    public Builder clearNewForthCatId() {
      newForthCatId_ = 0L;
      onChanged();
      return this;
    }

    private long newFifthCatId_;
    /**
     * <code>uint64 newFifthCatId = 29;</code>
     * @return The newFifthCatId.
     */
    @java.lang.Override
    public long getNewFifthCatId() {
      return newFifthCatId_;
    }
    /**
     * <code>uint64 newFifthCatId = 29;</code>
     * @param value The newFifthCatId to set.
     * @return This builder for chaining.
     */
    public Builder setNewFifthCatId(long value) {

      newFifthCatId_ = value;
      onChanged();
      return this;
    }

    public Builder clearNewFifthCatId() {
      newFifthCatId_ = 0L;
      onChanged();
      return this;
    }

    private long brandID_;
    /**
     * <code>uint64 brandID = 30;</code>
     * @return The brandID.
     */
    @java.lang.Override
    public long getBrandID() {
      return brandID_;
    }
    /**
     * <code>uint64 brandID = 30;</code>
     * @param value The brandID to set.
     * @return This builder for chaining.
     */
    public Builder setBrandID(long value) {

      brandID_ = value;
      onChanged();
      return this;
    }

    public Builder clearBrandID() {
      brandID_ = 0L;
      onChanged();
      return this;
    }

    private Object brand_;
    /**
     * <code>string brand = 31;</code>
     * @return The brand.
     */
    public java.lang.String getBrand() {
      java.lang.Object ref = brand_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        brand_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string brand = 31;</code>
     * @return The bytes for brand.
     */
    public com.google.protobuf.ByteString
        getBrandBytes() {
      java.lang.Object ref = brand_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        brand_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string brand = 31;</code>
     * @param value The brand to set.
     * @return This builder for chaining.
     */
    public Builder setBrand(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      brand_ = value;
      onChanged();
      return this;
    }

    public Builder clearBrand() {
      brand_ = getDefaultInstance().getBrand();
      onChanged();
      return this;
    }
    /**
     * <code>string brand = 31;</code>
     * @param value The bytes for brand to set.
     * @return This builder for chaining.
     */
    public Builder setBrandBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      brand_ = value;
      onChanged();
      return this;
    }

    private long newFirstCatID_;
    /**
     * <code>uint64 newFirstCatID = 32;</code>
     * @return The newFirstCatID.
     */
    @java.lang.Override
    public long getNewFirstCatID() {
      return newFirstCatID_;
    }
    /**
     * <code>uint64 newFirstCatID = 32;</code>
     * @param value The newFirstCatID to set.
     * @return This builder for chaining.
     */
    public Builder setNewFirstCatID(long value) {

      newFirstCatID_ = value;
      onChanged();
      return this;
    }

    public Builder clearNewFirstCatID() {
      newFirstCatID_ = 0L;
      onChanged();
      return this;
    }

    private long newSecondCatID_;
    /**
     * <code>uint64 newSecondCatID = 33;</code>
     * @return The newSecondCatID.
     */
    @java.lang.Override
    public long getNewSecondCatID() {
      return newSecondCatID_;
    }
    /**
     * <code>uint64 newSecondCatID = 33;</code>
     * @param value The newSecondCatID to set.
     * @return This builder for chaining.
     */
    public Builder setNewSecondCatID(long value) {

      newSecondCatID_ = value;
      onChanged();
      return this;
    }

    public Builder clearNewSecondCatID() {
      newSecondCatID_ = 0L;
      onChanged();
      return this;
    }

    private MapField<Long, TagInfo> tags_;

    private MapField<Long, TagInfo> internalGetTags() {
      // Like the message's accessor, returns an empty map field while tags_ is null, so read-only
      // accessors do not create a map.
      if (tags_ == null) {
        return MapField.emptyMapField(TagsDefaultEntryHolder.defaultEntry);
      }
      return tags_;
    }

    private MapField<Long, TagInfo>
    internalGetMutableTags() {
      // Notifies change before the map is touched, so callers that only fetch the mutable map
      // still mark this builder dirty. A missing map is created; one frozen by buildPartial is
      // copied, leaving the built message's map as it was.
      onChanged();;
      if (tags_ == null) {
        tags_ = MapField.newMapField(
                TagsDefaultEntryHolder.defaultEntry);
      }
      if (!tags_.isMutable()) {
        tags_ = tags_.copy();
      }
      return tags_;
    }
    public int getTagsCount() {
      return internalGetTags().getMap().size();
    }
    @java.lang.Override
    public boolean containsTags(
        long key) {

      return internalGetTags().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTagsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.Long, TagInfo> getTags() {
      return getTagsMap();
    }
    @java.lang.Override
    public java.util.Map<java.lang.Long, TagInfo> getTagsMap() {
      return internalGetTags().getMap();
    }
    @java.lang.Override
    public TagInfo getTagsOrDefault(
        long key,
        TagInfo defaultValue) {

      java.util.Map<java.lang.Long, TagInfo> map =
          internalGetTags().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override
    public TagInfo getTagsOrThrow(
        long key) {

      java.util.Map<java.lang.Long, TagInfo> map =
          internalGetTags().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearTags() {
      // Clears through the deprecated mutable-map accessor, which copies a shared map first.
      getMutableTags().clear();
      return this;
    }
    public Builder removeTags(
        long key) {

      // Removing an absent key changes nothing in the map but still counts as a change, since
      // internalGetMutableTags notifies before the removal.
      internalGetMutableTags().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.Long, TagInfo>
    getMutableTags() {
      return internalGetMutableTags().getMutableMap();
    }
    public Builder putTags(
        long key,
        TagInfo value) {

      // Null values are refused with the message "map value"; an existing key has its value
      // replaced.
      if (value == null) {
        throw new NullPointerException("map value");
      }
      internalGetMutableTags().getMutableMap()
          .put(key, value);
      return this;
    }
    public Builder putAllTags(
        java.util.Map<java.lang.Long, TagInfo> values) {
      // Adds every pair, replacing the value of any key already present.
      internalGetMutableTags().getMutableMap()
          .putAll(values);
      return this;
    }

    private long createTime_;
    /**
     * <code>uint64 createTime = 35;</code>
     * @return The createTime.
     */
    @java.lang.Override
    public long getCreateTime() {
      return createTime_;
    }
    /**
     * <code>uint64 createTime = 35;</code>
     * @param value The createTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreateTime(long value) {

      createTime_ = value;
      onChanged();
      return this;
    }

    public Builder clearCreateTime() {
      createTime_ = 0L;
      onChanged();
      return this;
    }

    private long lastModifyTime_;
    /**
     * <code>uint64 lastModifyTime = 36;</code>
     * @return The lastModifyTime.
     */
    @java.lang.Override
    public long getLastModifyTime() {
      return lastModifyTime_;
    }
    /**
     * <code>uint64 lastModifyTime = 36;</code>
     * @param value The lastModifyTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastModifyTime(long value) {

      lastModifyTime_ = value;
      onChanged();
      return this;
    }

    public Builder clearLastModifyTime() {
      lastModifyTime_ = 0L;
      onChanged();
      return this;
    }

    private int auditStatus_;
    /**
     * <code>uint32 auditStatus = 37;</code>
     * @return The auditStatus.
     */
    @java.lang.Override
    public int getAuditStatus() {
      return auditStatus_;
    }
    /**
     * <code>uint32 auditStatus = 37;</code>
     * @param value The auditStatus to set.
     * @return This builder for chaining.
     */
    public Builder setAuditStatus(int value) {

      auditStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearAuditStatus() {
      auditStatus_ = 0;
      onChanged();
      return this;
    }

    private int deleteFlag_;
    /**
     * <code>uint32 deleteFlag = 38;</code>
     * @return The deleteFlag.
     */
    @java.lang.Override
    public int getDeleteFlag() {
      return deleteFlag_;
    }
    /**
     * <code>uint32 deleteFlag = 38;</code>
     * @param value The deleteFlag to set.
     * @return This builder for chaining.
     */
    public Builder setDeleteFlag(int value) {

      deleteFlag_ = value;
      onChanged();
      return this;
    }

    public Builder clearDeleteFlag() {
      deleteFlag_ = 0;
      onChanged();
      return this;
    }

    private Object creatorID_;
    /**
     * <code>string creatorID = 39;</code>
     * @return The creatorID.
     */
    public java.lang.String getCreatorID() {
      java.lang.Object ref = creatorID_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        creatorID_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string creatorID = 39;</code>
     * @return The bytes for creatorID.
     */
    public com.google.protobuf.ByteString
        getCreatorIDBytes() {
      java.lang.Object ref = creatorID_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        creatorID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string creatorID = 39;</code>
     * @param value The creatorID to set.
     * @return This builder for chaining.
     */
    public Builder setCreatorID(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      creatorID_ = value;
      onChanged();
      return this;
    }

    public Builder clearCreatorID() {
      creatorID_ = getDefaultInstance().getCreatorID();
      onChanged();
      return this;
    }
    /**
     * <code>string creatorID = 39;</code>
     * @param value The bytes for creatorID to set.
     * @return This builder for chaining.
     */
    public Builder setCreatorIDBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      creatorID_ = value;
      onChanged();
      return this;
    }

    private MapField<Integer, TagInfos> newTags_;

    private MapField<Integer, TagInfos>
    internalGetNewTags() {
      if (newTags_ == null) {
        return MapField.emptyMapField(
            NewTagsDefaultEntryHolder.defaultEntry);
      }
      return newTags_;
    }

    private MapField<Integer, TagInfos>
    internalGetMutableNewTags() {
      // Same notify, create and copy-on-write steps as internalGetMutableTags, for the
      // Integer-keyed TagInfos map.
      onChanged();;
      if (newTags_ == null) {
        newTags_ = MapField.newMapField(
            NewTagsDefaultEntryHolder.defaultEntry);
      }
      if (!newTags_.isMutable()) {
        newTags_ = newTags_.copy();
      }
      return newTags_;
    }
    public int getNewTagsCount() {
      return internalGetNewTags().getMap().size();
    }
    @java.lang.Override
    public boolean containsNewTags(
        int key) {

      return internalGetNewTags().getMap().containsKey(key);
    }
    /**
     * Use {@link #getNewTagsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.Integer, TagInfos> getNewTags() {
      return getNewTagsMap();
    }
    @java.lang.Override
    public java.util.Map<java.lang.Integer, TagInfos> getNewTagsMap() {
      return internalGetNewTags().getMap();
    }
    @java.lang.Override
    public TagInfos getNewTagsOrDefault(
        int key,
        TagInfos defaultValue) {

      java.util.Map<java.lang.Integer, TagInfos> map =
          internalGetNewTags().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override
    public TagInfos getNewTagsOrThrow(
        int key) {

      java.util.Map<java.lang.Integer, TagInfos> map =
          internalGetNewTags().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearNewTags() {
      getMutableNewTags().clear();
      return this;
    }
    public Builder removeNewTags(
        int key) {

      internalGetMutableNewTags().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.Integer, TagInfos>
    getMutableNewTags() {
      return internalGetMutableNewTags().getMutableMap();
    }
    public Builder putNewTags(
        int key,
        TagInfos value) {

      if (value == null) {
        // Null values are refused as for putTags; an existing key has its value replaced.
        throw new NullPointerException("map value");
      }
      internalGetMutableNewTags().getMutableMap()
          .put(key, value);
      return this;
    }
    public Builder putAllNewTags(
        java.util.Map<java.lang.Integer, TagInfos> values) {
      internalGetMutableNewTags().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Like the repeated AttrInfo fields, the nested message has two forms: the plain message here,
     * or fullPreSaleInfoBuilder_ once created, which then owns it while this field is null.
     */
    private FullPreSaleInfo fullPreSaleInfo_;
        private SingleFieldBuilderV3<FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder> fullPreSaleInfoBuilder_;
    public boolean hasFullPreSaleInfo() {
      // Presence counts a live nested builder as set, even one that was never edited.
      return fullPreSaleInfoBuilder_ != null || fullPreSaleInfo_ != null;
    }
    /**
     * <code>.xplan.yz.api.comm.FullPreSaleInfo fullPreSaleInfo = 41;</code>
     * @return The fullPreSaleInfo.
     */
    public com.tencent.xplan.yz.api.comm.FullPreSaleInfo getFullPreSaleInfo() {
      if (fullPreSaleInfoBuilder_ == null) {
        return fullPreSaleInfo_ == null ? com.tencent.xplan.yz.api.comm.FullPreSaleInfo.getDefaultInstance() : fullPreSaleInfo_;
      } else {
        return fullPreSaleInfoBuilder_.getMessage();
      }
    }
    public Builder setFullPreSaleInfo(FullPreSaleInfo value) {
      // The plain branch refuses null; the builder branch hands the value to the field builder.
      if (fullPreSaleInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        fullPreSaleInfo_ = value;
        onChanged();
      } else {
        fullPreSaleInfoBuilder_.setMessage(value);
      }

      return this;
    }

        public Builder setFullPreSaleInfo(FullPreSaleInfo.Builder builderForValue) {
            if (fullPreSaleInfoBuilder_ == null) {
                // builderForValue is built immediately, so later edits to it do not reach this
                // field.
                fullPreSaleInfo_ = builderForValue.build();
                onChanged();
            } else {
                fullPreSaleInfoBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
    public Builder mergeFullPreSaleInfo(FullPreSaleInfo value) {
      if (fullPreSaleInfoBuilder_ == null) {
        // With no current message, value is taken as is; otherwise the two are merged into a new
        // message in which value's non-default fields win.
        if (fullPreSaleInfo_ != null) {
          fullPreSaleInfo_ =
            FullPreSaleInfo.newBuilder(fullPreSaleInfo_).mergeFrom(value).buildPartial();
        } else {
          fullPreSaleInfo_ = value;
        }
        onChanged();
      } else {
        fullPreSaleInfoBuilder_.mergeFrom(value);
      }

      return this;
    }

    public Builder clearFullPreSaleInfo() {
      if (fullPreSaleInfoBuilder_ == null) {
        fullPreSaleInfo_ = null;
        onChanged();
      } else {
        // In builder form both the message and the field builder are dropped, so a nested builder
        // handed out earlier is detached.
        fullPreSaleInfo_ = null;
        fullPreSaleInfoBuilder_ = null;
      }

      return this;
    }
    public FullPreSaleInfo.Builder getFullPreSaleInfoBuilder() {

      // Switches to builder form and returns the nested builder; from then on hasFullPreSaleInfo
      // reports true.
      onChanged();
      return getFullPreSaleInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.xplan.yz.api.comm.FullPreSaleInfo fullPreSaleInfo = 41;</code>
     */
    public com.tencent.xplan.yz.api.comm.FullPreSaleInfoOrBuilder getFullPreSaleInfoOrBuilder() {
      if (fullPreSaleInfoBuilder_ != null) {
        return fullPreSaleInfoBuilder_.getMessageOrBuilder();
      } else {
        return fullPreSaleInfo_ == null ?
            com.tencent.xplan.yz.api.comm.FullPreSaleInfo.getDefaultInstance() : fullPreSaleInfo_;
      }
    }

    private SingleFieldBuilderV3<
        FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder>
        getFullPreSaleInfoFieldBuilder() {
      if (fullPreSaleInfoBuilder_ == null) {
        // The field builder starts from the current value, or the default instance if none, and
        // this field is nulled so the builder is the one holder of the value.
        fullPreSaleInfoBuilder_ = new SingleFieldBuilderV3<
                FullPreSaleInfo, FullPreSaleInfo.Builder, FullPreSaleInfoOrBuilder>(
                getFullPreSaleInfo(),
                getParentForChildren(),
                isClean());
        fullPreSaleInfo_ = null;
      }
      return fullPreSaleInfoBuilder_;
    }

    private long logisticsTemplateID_;
    /**
     * <code>uint64 logisticsTemplateID = 42;</code>
     * @return The logisticsTemplateID.
     */
    @java.lang.Override
    public long getLogisticsTemplateID() {
      return logisticsTemplateID_;
    }
    /**
     * <code>uint64 logisticsTemplateID = 42;</code>
     * @param value The logisticsTemplateID to set.
     * @return This builder for chaining.
     */
    public Builder setLogisticsTemplateID(long value) {

      logisticsTemplateID_ = value;
      onChanged();
      return this;
    }

    public Builder clearLogisticsTemplateID() {
      logisticsTemplateID_ = 0L;
      onChanged();
      return this;
    }

    private boolean isSpuSaleOut_;
    /**
     * <code>bool isSpuSaleOut = 43;</code>
     * @return The isSpuSaleOut.
     */
    @java.lang.Override
    public boolean getIsSpuSaleOut() {
      return isSpuSaleOut_;
    }
    /**
     * <code>bool isSpuSaleOut = 43;</code>
     * @param value The isSpuSaleOut to set.
     * @return This builder for chaining.
     */
    public Builder setIsSpuSaleOut(boolean value) {

      isSpuSaleOut_ = value;
      onChanged();
      return this;
    }

    public Builder clearIsSpuSaleOut() {
      isSpuSaleOut_ = false;
      onChanged();
      return this;
    }

    private boolean isSpuOnShelf_;
    /**
     * <code>bool isSpuOnShelf = 44;</code>
     * @return The isSpuOnShelf.
     */
    @java.lang.Override
    public boolean getIsSpuOnShelf() {
      return isSpuOnShelf_;
    }
    /**
     * <code>bool isSpuOnShelf = 44;</code>
     * @param value The isSpuOnShelf to set.
     * @return This builder for chaining.
     */
    public Builder setIsSpuOnShelf(boolean value) {

      isSpuOnShelf_ = value;
      onChanged();
      return this;
    }

    public Builder clearIsSpuOnShelf() {
      isSpuOnShelf_ = false;
      onChanged();
      return this;
    }

    private int saasType_;
    /**
     * <code>uint32 saasType = 45;</code>
     * @return The saasType.
     */
    @java.lang.Override
    public int getSaasType() {
      return saasType_;
    }

        public Builder setSaasType(int value) {
            saasType_ = value;
            onChanged();
            return this;
        }

    public Builder clearSaasType() {
      saasType_ = 0;
      onChanged();
      return this;
    }

    private Object saasSpuId_;
    /**
     * <code>string saasSpuId = 46;</code>
     * @return The saasSpuId.
     */
    public java.lang.String getSaasSpuId() {
      java.lang.Object ref = saasSpuId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        saasSpuId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string saasSpuId = 46;</code>
     * @return The bytes for saasSpuId.
     */
    public com.google.protobuf.ByteString
        getSaasSpuIdBytes() {
      java.lang.Object ref = saasSpuId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        saasSpuId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string saasSpuId = 46;</code>
     * @param value The saasSpuId to set.
     * @return This builder for chaining.
     */
    public Builder setSaasSpuId(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      saasSpuId_ = value;
      onChanged();
      return this;
    }

    public Builder clearSaasSpuId() {
      saasSpuId_ = getDefaultInstance().getSaasSpuId();
      onChanged();
      return this;
    }
    /**
     * <code>string saasSpuId = 46;</code>
     * @param value The bytes for saasSpuId to set.
     * @return This builder for chaining.
     */
    public Builder setSaasSpuIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      saasSpuId_ = value;
      onChanged();
      return this;
    }

    private long miniSkuID_;
    /**
     * <code>uint64 miniSkuID = 47;</code>
     * @return The miniSkuID.
     */
    @java.lang.Override
    public long getMiniSkuID() {
      return miniSkuID_;
    }
    /**
     * <code>uint64 miniSkuID = 47;</code>
     * @param value The miniSkuID to set.
     * @return This builder for chaining.
     */
    public Builder setMiniSkuID(long value) {

      miniSkuID_ = value;
      onChanged();
      return this;
    }

    public Builder clearMiniSkuID() {
      miniSkuID_ = 0L;
      onChanged();
      return this;
    }

    private List<Long> tagIds_;

    private void ensureTagIdsIsMutable() {
      // Copy-on-write for tagIds, owned when bit 0x2000 of bitField1_ is set.
      if (!((bitField1_ & 0x00002000) == 0x00002000)) {
        tagIds_ = new ArrayList<Long>(tagIds_);
        bitField1_ |= 0x00002000;
      }
    }
    /**
     * <code>repeated uint64 tagIds;</code>
     * @return A list containing the tagIds.
     */
    public java.util.List<java.lang.Long>
        getTagIdsList() {
      // Returns the list read-only when owned, and as is when unowned because it is then already
      // immutable.
      return ((bitField1_ & 0x00002000) != 0) ?
               java.util.Collections.unmodifiableList(tagIds_) : tagIds_;
    }
    /**
     * <code>repeated uint64 tagIds = 48;</code>
     * @return The count of tagIds.
     */
    public int getTagIdsCount() {
      return tagIds_.size();
    }
    /**
     * <code>repeated uint64 tagIds = 48;</code>
     * @param index The index of the element to return.
     * @return The tagIds at the given index.
     */
    public long getTagIds(int index) {
      return tagIds_.get(index);
    }

        public Builder setTagIds(int index, long value) {
            ensureTagIdsIsMutable();
            tagIds_.set(index, value);
            onChanged();
            return this;
        }

    public Builder addTagIds(long value) {
      ensureTagIdsIsMutable();
      tagIds_.add(value);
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

    public Builder clearTagIds() {
      tagIds_ = java.util.Collections.emptyList();
      bitField1_ = (bitField1_ & ~0x00002000);
      onChanged();
      return this;
    }

    private int localCacheFlag_;
    /**
     * <code>int32 localCacheFlag = 49;</code>
     * @return The localCacheFlag.
     */
    @java.lang.Override
    public int getLocalCacheFlag() {
      return localCacheFlag_;
    }
    /**
     * <code>int32 localCacheFlag = 49;</code>
     * @param value The localCacheFlag to set.
     * @return This builder for chaining.
     */
    public Builder setLocalCacheFlag(int value) {

      localCacheFlag_ = value;
      onChanged();
      return this;
    }

    public Builder clearLocalCacheFlag() {
      localCacheFlag_ = 0;
      onChanged();
      return this;
    }

    private long lastLocalCacheTime_;
    /**
     * <code>uint64 lastLocalCacheTime = 50;</code>
     * @return The lastLocalCacheTime.
     */
    @java.lang.Override
    public long getLastLocalCacheTime() {
      return lastLocalCacheTime_;
    }
    /**
     * <code>uint64 lastLocalCacheTime = 50;</code>
     * @param value The lastLocalCacheTime to set.
     * @return This builder for chaining.
     */
    public Builder setLastLocalCacheTime(long value) {

      lastLocalCacheTime_ = value;
      onChanged();
      return this;
    }

    public Builder clearLastLocalCacheTime() {
      lastLocalCacheTime_ = 0L;
      onChanged();
      return this;
    }

    private Object brandLogoUrl_;
    /**
     * <code>string brandLogoUrl = 51;</code>
     * @return The brandLogoUrl.
     */
    public java.lang.String getBrandLogoUrl() {
      java.lang.Object ref = brandLogoUrl_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        brandLogoUrl_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string brandLogoUrl = 51;</code>
     * @return The bytes for brandLogoUrl.
     */
    public com.google.protobuf.ByteString
        getBrandLogoUrlBytes() {
      java.lang.Object ref = brandLogoUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        brandLogoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string brandLogoUrl = 51;</code>
     * @param value The brandLogoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBrandLogoUrl(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      brandLogoUrl_ = value;
      onChanged();
      return this;
    }

    public Builder clearBrandLogoUrl() {
      brandLogoUrl_ = getDefaultInstance().getBrandLogoUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string brandLogoUrl = 51;</code>
     * @param value The bytes for brandLogoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBrandLogoUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      brandLogoUrl_ = value;
      onChanged();
      return this;
    }

    private List<Integer> promotionTypeList_;

    private void ensurePromotionTypeListIsMutable() {
      // Copy-on-write for the raw enum numbers, owned when bit 0x20000 of bitField1_ is set.
      if (!((bitField1_ & 0x00020000) == 0x00020000)) {
        promotionTypeList_ = new ArrayList<Integer>(promotionTypeList_);
        bitField1_ |= 0x00020000;
      }
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @return A list containing the promotionTypeList.
     */
    public java.util.List<com.tencent.xplan.yz.api.product.comm.PromotionType> getPromotionTypeListList() {
      // Wraps the list held at call time and converts each element on access, so unknown numbers
      // read as UNRECOGNIZED.
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, com.tencent.xplan.yz.api.product.comm.PromotionType>(promotionTypeList_, promotionTypeList_converter_);
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @return The count of promotionTypeList.
     */
    public int getPromotionTypeListCount() {
      return promotionTypeList_.size();
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @param index The index of the element to return.
     * @return The promotionTypeList at the given index.
     */
    public com.tencent.xplan.yz.api.product.comm.PromotionType getPromotionTypeList(int index) {
      return promotionTypeList_converter_.convert(promotionTypeList_.get(index));
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @param index The index to set the value at.
     * @param value The promotionTypeList to set.
     * @return This builder for chaining.
     */
    public Builder setPromotionTypeList(
        int index, com.tencent.xplan.yz.api.product.comm.PromotionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePromotionTypeListIsMutable();
      // Stores the constant's number; passing UNRECOGNIZED throws IllegalArgumentException because
      // that constant has no number.
      promotionTypeList_.set(index, value.getNumber());
      onChanged();
      return this;
    }

    public Builder addPromotionTypeList(com.tencent.xplan.yz.api.product.comm.PromotionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePromotionTypeListIsMutable();
      promotionTypeList_.add(value.getNumber());
      onChanged();
      return this;
    }

    public Builder addAllPromotionTypeList(
        java.lang.Iterable<? extends com.tencent.xplan.yz.api.product.comm.PromotionType> values) {
      ensurePromotionTypeListIsMutable();
      for (com.tencent.xplan.yz.api.product.comm.PromotionType value : values) {
        // Each constant becomes its number as it is appended; a null element throws
        // NullPointerException after the earlier elements were already added.
        promotionTypeList_.add(value.getNumber());
      }
      onChanged();
      return this;
    }

    public Builder clearPromotionTypeList() {
      promotionTypeList_ = java.util.Collections.emptyList();
      bitField1_ = (bitField1_ & ~0x00020000);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @return A list containing the enum numeric values on the wire for promotionTypeList.
     */
    public java.util.List<java.lang.Integer>
    getPromotionTypeListValueList() {
      return java.util.Collections.unmodifiableList(promotionTypeList_);
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of promotionTypeList at the given index.
     */
    public int getPromotionTypeListValue(int index) {
      return promotionTypeList_.get(index);
    }
    /**
     * <code>repeated .xplan.yz.api.product.comm.PromotionType promotionTypeList = 52;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for promotionTypeList to set.
     * @return This builder for chaining.
     */
    public Builder setPromotionTypeListValue(
        int index, int value) {
      // Accepts any int, including numbers with no PromotionType constant; these read back as
      // UNRECOGNIZED through the converted getters but keep their number on the wire.
      ensurePromotionTypeListIsMutable();
      promotionTypeList_.set(index, value);
      onChanged();
      return this;
    }

    public Builder addPromotionTypeListValue(int value) {
      ensurePromotionTypeListIsMutable();
      promotionTypeList_.add(value);
      onChanged();
      return this;
    }

    public Builder addAllPromotionTypeListValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensurePromotionTypeListIsMutable();
      // Unboxing a null element throws NullPointerException, leaving the numbers added before it
      // in place.
      for (int value : values) {
        promotionTypeList_.add(value);
      }
      onChanged();
      return this;
    }

    private Object firstCatName_;
    /**
     * <code>string firstCatName = 53;</code>
     * @return The firstCatName.
     */
    public java.lang.String getFirstCatName() {
      java.lang.Object ref = firstCatName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        firstCatName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string firstCatName = 53;</code>
     * @return The bytes for firstCatName.
     */
    public com.google.protobuf.ByteString
        getFirstCatNameBytes() {
      java.lang.Object ref = firstCatName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        firstCatName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string firstCatName = 53;</code>
     * @param value The firstCatName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstCatName(
        java.lang.String value) {
      // Null is rejected; an empty string is stored and then left out by writeTo like an unset
      // value.
      if (value == null) { throw new NullPointerException(); }
      firstCatName_ = value;
      onChanged();
      return this;
    }

    public Builder clearFirstCatName() {
      firstCatName_ = getDefaultInstance().getFirstCatName();
      onChanged();
      return this;
    }
    /**
     * <code>string firstCatName = 53;</code>
     * @param value The bytes for firstCatName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstCatNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      firstCatName_ = value;
      onChanged();
      return this;
    }

    private Object secondCatName_;
    /**
     * <code>string secondCatName = 54;</code>
     * @return The secondCatName.
     */
    public java.lang.String getSecondCatName() {
      java.lang.Object ref = secondCatName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        secondCatName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string secondCatName = 54;</code>
     * @return The bytes for secondCatName.
     */
    public com.google.protobuf.ByteString
        getSecondCatNameBytes() {
      java.lang.Object ref = secondCatName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        secondCatName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

        public Builder setSecondCatName(String value) {
            // Null is rejected; an empty string counts as unset when the message is written.
            Objects.requireNonNull(value);
            secondCatName_ = value;
            onChanged();
            return this;
        }

    public Builder clearSecondCatName() {
      secondCatName_ = getDefaultInstance().getSecondCatName();
      onChanged();
      return this;
    }

        public Builder setSecondCatNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            secondCatName_ = value;
            onChanged();
            return this;
        }

    private Object thirdCatName_;
    /**
     * <code>string thirdCatName = 55;</code>
     * @return The thirdCatName.
     */
    public java.lang.String getThirdCatName() {
      java.lang.Object ref = thirdCatName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        thirdCatName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string thirdCatName = 55;</code>
     * @return The bytes for thirdCatName.
     */
    public com.google.protobuf.ByteString
        getThirdCatNameBytes() {
      java.lang.Object ref = thirdCatName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        thirdCatName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

        public Builder setThirdCatName(String value) {
            Objects.requireNonNull(value);
            thirdCatName_ = value;
            onChanged();
            return this;
        }

    public Builder clearThirdCatName() {
      thirdCatName_ = getDefaultInstance().getThirdCatName();
      onChanged();
      return this;
    }

        public Builder setThirdCatNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            thirdCatName_ = value;
            onChanged();
            return this;
        }

    private Object forthCatName_;
    /**
     * <code>string forthCatName = 56;</code>
     * @return The forthCatName.
     */
    public java.lang.String getForthCatName() {
      java.lang.Object ref = forthCatName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        forthCatName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string forthCatName = 56;</code>
     * @return The bytes for forthCatName.
     */
    public com.google.protobuf.ByteString
        getForthCatNameBytes() {
      java.lang.Object ref = forthCatName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        forthCatName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string forthCatName = 56;</code>
     * @param value The forthCatName to set.
     * @return This builder for chaining.
     */
    public Builder setForthCatName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      forthCatName_ = value;
      onChanged();
      return this;
    }

    public Builder clearForthCatName() {
      forthCatName_ = getDefaultInstance().getForthCatName();
      onChanged();
      return this;
    }
    /**
     * <code>string forthCatName = 56;</code>
     * @param value The bytes for forthCatName to set.
     * @return This builder for chaining.
     */
    public Builder setForthCatNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      forthCatName_ = value;
      onChanged();
      return this;
    }

    private Object fifthCatName_;
    /**
     * <code>string fifthCatName = 57;</code>
     * @return The fifthCatName.
     */
    public java.lang.String getFifthCatName() {
      java.lang.Object ref = fifthCatName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        fifthCatName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string fifthCatName = 57;</code>
     * @return The bytes for fifthCatName.
     */
    public com.google.protobuf.ByteString
        getFifthCatNameBytes() {
      java.lang.Object ref = fifthCatName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fifthCatName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string fifthCatName = 57;</code>
     * @param value The fifthCatName to set.
     * @return This builder for chaining.
     */
    public Builder setFifthCatName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      fifthCatName_ = value;
      onChanged();
      return this;
    }

    public Builder clearFifthCatName() {
      fifthCatName_ = getDefaultInstance().getFifthCatName();
      onChanged();
      return this;
    }
    /**
     * <code>string fifthCatName = 57;</code>
     * @param value The bytes for fifthCatName to set.
     * @return This builder for chaining.
     */
    public Builder setFifthCatNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      fifthCatName_ = value;
      onChanged();
      return this;
    }

        @Override
        public final SpuBaseInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final SpuBaseInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
  }

  // @@protoc_insertion_point(class_scope:xplan.yz.api.comm.SpuBaseInfo)
  private static final com.tencent.xplan.yz.api.comm.SpuBaseInfo DEFAULT_INSTANCE;
  static {
    // Created once during class initialization with the no-argument constructor; newBuilder,
    // toBuilder and mergeFrom compare against or start from this one object.
    DEFAULT_INSTANCE = new com.tencent.xplan.yz.api.comm.SpuBaseInfo();
  }

  public static com.tencent.xplan.yz.api.comm.SpuBaseInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
    /**
     * parsePartialFrom builds a fresh message through the stream constructor; the base
     * AbstractParser wraps it with the end-of-input and isInitialized checks for the public
     * parseFrom calls.
     */
    private static final Parser<SpuBaseInfo> PARSER = new AbstractParser<SpuBaseInfo>() {
        @Override
        public SpuBaseInfo parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            return new SpuBaseInfo(stream, registry);
        }
    };

  /**
   * Returns the same single parser object that every static parseFrom overload uses.
   */
  public static com.google.protobuf.Parser<SpuBaseInfo> parser() {
    return PARSER;
  }

@java.lang.Override
public Parser<SpuBaseInfo> getParserForType() {
  return PARSER;
}

  @java.lang.Override
  public com.tencent.xplan.yz.api.comm.SpuBaseInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
