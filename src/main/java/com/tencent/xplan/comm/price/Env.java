/*
 * Defines an immutable message of seven text fields (orderIp4, orderIp6, imei, androidDeviceId,
 * qimei, qimei36, topupPhoneNumber), with a wire-format parser, a serializer and a mutable
 * Builder. Bytes come in through PARSER, which runs the private parsing constructor one tag at a
 * time. Bytes go out through writeTo, which writes each non-empty field in field-number order;
 * empty fields are neither written nor counted in the size. Each field slot holds either a String
 * or a UTF-8 ByteString, and whichever getter needs the other form converts it and caches the
 * result. Builder gathers values, buildPartial hands its field objects to a new Env, and
 * DEFAULT_INSTANCE, with every field empty, is both the starting point for newBuilder and the
 * value that each clearX method restores.
 */
package com.tencent.xplan.comm.price;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances are read-only once built: the only writes to the field slots after construction are
 * the getters swapping a String for its equal ByteString form or back. All changes go through
 * Builder. Equality, hashing and serialization all treat an empty string the same as an absent
 * field.
 */
public final class Env extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.xplan.comm.price.Env)
        EnvOrBuilder {
private static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial, which assigns the seven field slots right after this call
     * returns, so the object is complete before anyone else sees it.
     */
    private Env(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts every field as the empty string, so any field that never appears on the wire reads
     * back as "" rather than null. The parsing constructor calls this first for that reason, and
     * DEFAULT_INSTANCE is built with it.
     */
    private Env() {
        orderIp4_ = "";
        orderIp6_ = "";
        imei_ = "";
        androidDeviceId_ = "";
        qimei_ = "";
        qimei36_ = "";
        topupPhoneNumber_ = "";
    }

    @Override
    public final
    UnknownFieldSet
    getUnknownFields() {
      // Always answers with the empty set. The parsing constructor skips unrecognised tags instead
      // of collecting them, so there is nothing to report and nothing is carried into a
      // re-serialized copy.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the input ends or an end-group tag is met, storing each recognised field as
     * it arrives. If the same field number appears twice, the later value overwrites the earlier
     * one. Any failure is rethrown with the partly filled message attached.
     */
    private Env(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted, which the case 0 branch turns
                // into loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag packs the field number and wire type as number * 8 + type, and every
                    // field here is length-delimited (type 2). So field 1 gives 1 * 8 + 2 = 10,
                    // field 2 gives 18, and so on up to 58.
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so a stored value is always decodable text.
                        // Each case below follows the same pattern for its own field.
                        java.lang.String s = input.readStringRequireUtf8();

                        orderIp4_ = s;
                        break;
                    }
                    case 18: {
                        java.lang.String s = input.readStringRequireUtf8();

                        orderIp6_ = s;
                        break;
                    }
                    case 26: {
                        java.lang.String s = input.readStringRequireUtf8();

                        imei_ = s;
                        break;
                    }
                    case 34: {
                        java.lang.String s = input.readStringRequireUtf8();

                        androidDeviceId_ = s;
                        break;
                    }
                    case 42: {
                        java.lang.String s = input.readStringRequireUtf8();

                        qimei_ = s;
                        break;
                    }
                    case 50: {
                        java.lang.String s = input.readStringRequireUtf8();

                        qimei36_ = s;
                        break;
                    }
                    // Field 7: 7 * 8 + 2 = 58, the highest tag this message recognises.
                    case 58: {
                        java.lang.String s = input.readStringRequireUtf8();

                        topupPhoneNumber_ = s;
                        break;
                    }
                    // Any other tag, including a known field number sent with the wrong wire type
                    // (for example 8, which is field 1 as a varint), is skipped and its content
                    // dropped. skipField returns false only for an end-group tag, which ends the
                    // loop as if the input had ended.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller such as Builder.mergeFrom can still
            // recover them from the exception.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped so the constructor only ever throws
            // InvalidProtocolBufferException, again with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed; this message declares no extensions of its
            // own.
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in PricePurchaseComm, and reflection-based features such as
        // toString and the field-descriptor setters depend on it.
        return PricePurchaseComm.internal_static_xplan_comm_price_Env_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class's and Builder's getters and setters the
        // first time reflection needs them; later calls reuse the table.
        return PricePurchaseComm.internal_static_xplan_comm_price_Env_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Env.class, Builder.class);
    }

    /**
     * Matches the number used in the parse tag (10), in writeTo and in hashCode; changing it
     * breaks compatibility with data already written.
     */
    public static final int ORDERIP4_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of the same text. It is volatile so that a converted
     * value cached by one thread is seen whole by others; two threads racing only repeat an equal
     * conversion.
     */
    private volatile Object orderIp4_;
    /**
     * <code>string orderIp4 = 1;</code>
     * @return The orderIp4.
     */
    @Override
    public String getOrderIp4() {
        // Returns the String form, decoding a ByteString once and storing the String in its place.
        // For example, bytes 61 62 63 become "abc", and later calls take the first branch.
        Object ref = orderIp4_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            orderIp4_ = s;
            return s;
        }
    }
    /**
     * <code>string orderIp4 = 1;</code>
     * @return The bytes for orderIp4.
     */
    @Override
    public ByteString
    getOrderIp4Bytes() {
        // Opposite conversion: a String is encoded to UTF-8 once and the ByteString is cached.
        // writeTo and getSerializedSize call this method, so after serialization the slot usually
        // holds the byte form.
        Object ref = orderIp4_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            orderIp4_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 2, read under tag 18. It uses the same String or ByteString caching as orderIp4_.
     */
    public static final int ORDERIP6_FIELD_NUMBER = 2;
    private volatile Object orderIp6_;
    /**
     * <code>string orderIp6 = 2;</code>
     * @return The orderIp6.
     */
    @Override
    public String getOrderIp6() {
        Object ref = orderIp6_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            orderIp6_ = s;
            return s;
        }
    }
    /**
     * <code>string orderIp6 = 2;</code>
     * @return The bytes for orderIp6.
     */
    @Override
    public ByteString
    getOrderIp6Bytes() {
        Object ref = orderIp6_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            orderIp6_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 3, read under tag 26, cached the same way.
     */
    public static final int IMEI_FIELD_NUMBER = 3;
    private volatile Object imei_;
    /**
     * <code>string imei = 3;</code>
     * @return The imei.
     */
    @Override
    public String getImei() {
        Object ref = imei_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            imei_ = s;
            return s;
        }
    }
    /**
     * <code>string imei = 3;</code>
     * @return The bytes for imei.
     */
    @Override
    public ByteString
    getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            imei_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 4, read under tag 34, cached the same way.
     */
    public static final int ANDROIDDEVICEID_FIELD_NUMBER = 4;
    private volatile Object androidDeviceId_;
    /**
     * <code>string androidDeviceId = 4;</code>
     * @return The androidDeviceId.
     */
    @Override
    public String getAndroidDeviceId() {
        Object ref = androidDeviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            androidDeviceId_ = s;
            return s;
        }
    }
    /**
     * <code>string androidDeviceId = 4;</code>
     * @return The bytes for androidDeviceId.
     */
    @Override
    public ByteString
    getAndroidDeviceIdBytes() {
        Object ref = androidDeviceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            androidDeviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 5, read under tag 42, cached the same way.
     */
    public static final int QIMEI_FIELD_NUMBER = 5;
    private volatile Object qimei_;
    /**
     * <code>string qimei = 5;</code>
     * @return The qimei.
     */
    @Override
    public String getQimei() {
        Object ref = qimei_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qimei_ = s;
            return s;
        }
    }
    /**
     * <code>string qimei = 5;</code>
     * @return The bytes for qimei.
     */
    @Override
    public ByteString
    getQimeiBytes() {
        Object ref = qimei_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            qimei_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 6, read under tag 50, cached the same way.
     */
    public static final int QIMEI36_FIELD_NUMBER = 6;
    private volatile Object qimei36_;
    /**
     * <code>string qimei36 = 6;</code>
     * @return The qimei36.
     */
    @Override
    public String getQimei36() {
        Object ref = qimei36_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qimei36_ = s;
            return s;
        }
    }
    /**
     * <code>string qimei36 = 6;</code>
     * @return The bytes for qimei36.
     */
    @Override
    public ByteString
    getQimei36Bytes() {
        Object ref = qimei36_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            qimei36_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 7, read under tag 58, cached the same way.
     */
    public static final int TOPUPPHONENUMBER_FIELD_NUMBER = 7;
    private volatile Object topupPhoneNumber_;
    /**
     * <code>string topupPhoneNumber = 7;</code>
     * @return The topupPhoneNumber.
     */
    @Override
    public String getTopupPhoneNumber() {
        Object ref = topupPhoneNumber_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            topupPhoneNumber_ = s;
            return s;
        }
    }
    /**
     * <code>string topupPhoneNumber = 7;</code>
     * @return The bytes for topupPhoneNumber.
     */
    @Override
    public ByteString
    getTopupPhoneNumberBytes() {
        Object ref = topupPhoneNumber_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            topupPhoneNumber_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Three-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the check always succeeds and the cache is set to 1 on the
        // first call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each check asks for the byte form, which caches it, and skips empty values, so a message
        // with all fields empty writes zero bytes. Fields are written in ascending number, 1
        // through 7.
        if (!getOrderIp4Bytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, orderIp4_);
        }
        if (!getOrderIp6Bytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, orderIp6_);
        }
        if (!getImeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, imei_);
        }
        if (!getAndroidDeviceIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, androidDeviceId_);
        }
        if (!getQimeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, qimei_);
        }
        if (!getQimei36Bytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, qimei36_);
        }
        if (!getTopupPhoneNumberBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, topupPhoneNumber_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class, meaning "not computed"; this is safe to
        // cache because the field content never changes after build.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getOrderIp4Bytes().isEmpty()) {
            // Each present field costs one tag byte, plus a varint length, plus the UTF-8 bytes.
            // For example, "abc" in field 1 adds 1 + 1 + 3 = 5 bytes, and a 200-byte value adds 1
            // + 2 + 200 = 203 bytes, since 200 needs two varint bytes.
            size += GeneratedMessageV3.computeStringSize(1, orderIp4_);
        }
        if (!getOrderIp6Bytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, orderIp6_);
        }
        if (!getImeiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, imei_);
        }
        if (!getAndroidDeviceIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, androidDeviceId_);
        }
        if (!getQimeiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, qimei_);
        }
        if (!getQimei36Bytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, qimei36_);
        }
        if (!getTopupPhoneNumberBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, topupPhoneNumber_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same instance is equal to itself without comparing fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Env)) {
            // A non-Env argument is passed to the base-class comparison instead of being rejected
            // here.
            return super.equals(obj);
        }
        Env other = (Env) obj;

        // Compares the decoded Strings, so a slot holding a ByteString and one holding an equal
        // String still match. All seven fields must be equal.
        return getOrderIp4()
                .equals(other.getOrderIp4())
                && getOrderIp6()
                .equals(other.getOrderIp6())
                && getImei()
                .equals(other.getImei())
                && getAndroidDeviceId()
                .equals(other.getAndroidDeviceId())
                && getQimei()
                .equals(other.getQimei())
                && getQimei36()
                .equals(other.getQimei36())
                && getTopupPhoneNumber()
                .equals(other.getTopupPhoneNumber());
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed"; a hash that happens to come out as 0 is simply recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the message type, then mixes in each field's number (times 37) and its
        // String value's hash (times 53), so equal text in different fields changes the result
        // differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + ORDERIP4_FIELD_NUMBER;
        hash = (53 * hash) + getOrderIp4().hashCode();
        hash = (37 * hash) + ORDERIP6_FIELD_NUMBER;
        hash = (53 * hash) + getOrderIp6().hashCode();
        hash = (37 * hash) + IMEI_FIELD_NUMBER;
        hash = (53 * hash) + getImei().hashCode();
        hash = (37 * hash) + ANDROIDDEVICEID_FIELD_NUMBER;
        hash = (53 * hash) + getAndroidDeviceId().hashCode();
        hash = (37 * hash) + QIMEI_FIELD_NUMBER;
        hash = (53 * hash) + getQimei().hashCode();
        hash = (37 * hash) + QIMEI36_FIELD_NUMBER;
        hash = (53 * hash) + getQimei36().hashCode();
        hash = (37 * hash) + TOPUPPHONENUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getTopupPhoneNumber().hashCode();
        // The inherited unknownFields value is mixed in last, after all seven fields.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Env parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom variant delegates to PARSER, which builds the message with the parsing
        // constructor and fails if the input is malformed or not valid UTF-8.
        return PARSER.parseFrom(data);
    }
    public static Env parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Env parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Env parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Env parseFrom(InputStream input)
            throws IOException {
        // Stream-based variants unwrap I/O failures, so callers see the underlying IOException
        // rather than a protobuf wrapper.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Env parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Env parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages
        // written back to back can share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static Env parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Env parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from a stream the caller already holds, leaving it positioned after the consumed
        // message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Env parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh Builder, so every field starts empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Env prototype) {
        // Only the prototype's non-empty fields are copied, following the mergeFrom(Env) rule.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge, because a new Builder already holds the same empty
        // values.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A Builder with a parent notifies that parent through onChanged when it is modified.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.tencent.xplan.comm.price.Env}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.xplan.comm.price.Env)
            EnvOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PricePurchaseComm.internal_static_xplan_comm_price_Env_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PricePurchaseComm.internal_static_xplan_comm_price_Env_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Env.class, Builder.class);
        }

        // Construct using com.tencent.xplan.comm.price.Env.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets the base state first, then every field to "", which is the same state as
            // newBuilder().
            super.clear();
            orderIp4_ = "";

            orderIp6_ = "";

            imei_ = "";

            androidDeviceId_ = "";

            qimei_ = "";

            qimei36_ = "";

            topupPhoneNumber_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Returns the same descriptor as Env.getDescriptor, so reflective access through the
            // Builder sees the same seven fields.
            return PricePurchaseComm.internal_static_xplan_comm_price_Env_descriptor;
        }

        @Override
        public Env getDefaultInstanceForType() {
            return Env.getDefaultInstance();
        }

        @Override
        public Env build() {
            // isInitialized always returns true for Env, so this never throws in practice; build
            // and buildPartial give the same result.
            Env result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Env buildPartial() {
            // Copies slot references, not text. This is safe to share because both String and
            // ByteString are immutable.
            Env result = new Env(this);
            result.orderIp4_ = orderIp4_;
            result.orderIp6_ = orderIp6_;
            result.imei_ = imei_;
            result.androidDeviceId_ = androidDeviceId_;
            result.qimei_ = qimei_;
            result.qimei36_ = qimei36_;
            result.topupPhoneNumber_ = topupPhoneNumber_;
            // Tells the base Builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // An Env takes the typed field-by-field merge; any other message type goes through the
            // reflective merge in the base class.
            if (other instanceof Env) {
                return mergeFrom((Env)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Env other) {
            // An identity check: merging the shared empty instance changes nothing, so it returns
            // at once.
            if (other == Env.getDefaultInstance()) return this;
            // Only non-empty fields overwrite, so a merge can never clear a field. For example, if
            // this builder has imei "a" and other has imei "", imei stays "a"; if other has "b",
            // it becomes "b".
            if (!other.getOrderIp4().isEmpty()) {
                // Takes other's slot object as it is, whether String or ByteString, without
                // converting it.
                orderIp4_ = other.orderIp4_;
                onChanged();
            }
            if (!other.getOrderIp6().isEmpty()) {
                orderIp6_ = other.orderIp6_;
                onChanged();
            }
            if (!other.getImei().isEmpty()) {
                imei_ = other.imei_;
                onChanged();
            }
            if (!other.getAndroidDeviceId().isEmpty()) {
                androidDeviceId_ = other.androidDeviceId_;
                onChanged();
            }
            if (!other.getQimei().isEmpty()) {
                qimei_ = other.qimei_;
                onChanged();
            }
            if (!other.getQimei36().isEmpty()) {
                qimei36_ = other.qimei36_;
                onChanged();
            }
            if (!other.getTopupPhoneNumber().isEmpty()) {
                topupPhoneNumber_ = other.topupPhoneNumber_;
                onChanged();
            }
            // Signals a change even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parsing failures do not lose data: whatever was read before the error is merged into
            // this builder before the exception reaches the caller.
            Env parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partial message that the parsing constructor attached, then
                // rethrows, unwrapped to the underlying IOException where there is one.
                parsedMessage = (Env) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure. It is skipped only when nothing was recovered.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores the given set, so unknown fields can never be attached to a Builder, which
            // matches Env.getUnknownFields always being empty.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
        /**
         * Builder-side slot for field 1. It is not volatile, since a Builder is mutable and its
         * getters convert the slot in place.
         */
        private Object orderIp4_ = "";
        /**
         * <code>string orderIp4 = 1;</code>
         * @return The orderIp4.
         */
        public String getOrderIp4() {
            // Same conversion as Env.getOrderIp4, with the branches reversed: a ByteString is
            // decoded once and replaced by its String.
            Object ref = orderIp4_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderIp4_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string orderIp4 = 1;</code>
         * @return The bytes for orderIp4.
         */
        public ByteString
        getOrderIp4Bytes() {
            Object ref = orderIp4_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderIp4_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string orderIp4 = 1;</code>
         * @param value The orderIp4 to set.
         * @return This builder for chaining.
         */
        public Builder setOrderIp4(
                String value) {
            // Null is rejected because an unset string field is represented by "", not by null.
            if (value == null) {
                throw new NullPointerException();
            }

            orderIp4_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string orderIp4 = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderIp4() {
            
            // Restores the default instance's value, which is "".
            orderIp4_ = getDefaultInstance().getOrderIp4();
            onChanged();
            return this;
        }
        /**
         * <code>string orderIp4 = 1;</code>
         * @param value The bytes for orderIp4 to set.
         * @return This builder for chaining.
         */
        public Builder setOrderIp4Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, keeping the same guarantee the
            // parser enforces with readStringRequireUtf8.
            checkByteStringIsUtf8(value);
            
            orderIp4_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 2 in the Builder; its getters and setters follow the same rules as orderIp4_.
         */
        private Object orderIp6_ = "";
        /**
         * <code>string orderIp6 = 2;</code>
         * @return The orderIp6.
         */
        public String getOrderIp6() {
            Object ref = orderIp6_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderIp6_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string orderIp6 = 2;</code>
         * @return The bytes for orderIp6.
         */
        public ByteString
        getOrderIp6Bytes() {
            Object ref = orderIp6_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderIp6_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string orderIp6 = 2;</code>
         * @param value The orderIp6 to set.
         * @return This builder for chaining.
         */
        public Builder setOrderIp6(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderIp6_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string orderIp6 = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderIp6() {
            
            orderIp6_ = getDefaultInstance().getOrderIp6();
            onChanged();
            return this;
        }
        /**
         * <code>string orderIp6 = 2;</code>
         * @param value The bytes for orderIp6 to set.
         * @return This builder for chaining.
         */
        public Builder setOrderIp6Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            orderIp6_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in the Builder, handled like the others: null rejected, bytes checked for UTF-8,
         * clear restores "".
         */
        private Object imei_ = "";
        /**
         * <code>string imei = 3;</code>
         * @return The imei.
         */
        public String getImei() {
            Object ref = imei_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imei_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string imei = 3;</code>
         * @return The bytes for imei.
         */
        public ByteString
        getImeiBytes() {
            Object ref = imei_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string imei = 3;</code>
         * @param value The imei to set.
         * @return This builder for chaining.
         */
        public Builder setImei(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            imei_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string imei = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearImei() {
            
            imei_ = getDefaultInstance().getImei();
            onChanged();
            return this;
        }
        /**
         * <code>string imei = 3;</code>
         * @param value The bytes for imei to set.
         * @return This builder for chaining.
         */
        public Builder setImeiBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            imei_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the Builder, with the same conversion and validation rules.
         */
        private Object androidDeviceId_ = "";
        /**
         * <code>string androidDeviceId = 4;</code>
         * @return The androidDeviceId.
         */
        public String getAndroidDeviceId() {
            Object ref = androidDeviceId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                androidDeviceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string androidDeviceId = 4;</code>
         * @return The bytes for androidDeviceId.
         */
        public ByteString
        getAndroidDeviceIdBytes() {
            Object ref = androidDeviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                androidDeviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string androidDeviceId = 4;</code>
         * @param value The androidDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setAndroidDeviceId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            androidDeviceId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string androidDeviceId = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAndroidDeviceId() {
            
            androidDeviceId_ = getDefaultInstance().getAndroidDeviceId();
            onChanged();
            return this;
        }
        /**
         * <code>string androidDeviceId = 4;</code>
         * @param value The bytes for androidDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setAndroidDeviceIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            androidDeviceId_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in the Builder, with the same conversion and validation rules.
         */
        private Object qimei_ = "";
        /**
         * <code>string qimei = 5;</code>
         * @return The qimei.
         */
        public String getQimei() {
            Object ref = qimei_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                qimei_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string qimei = 5;</code>
         * @return The bytes for qimei.
         */
        public ByteString
        getQimeiBytes() {
            Object ref = qimei_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                qimei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string qimei = 5;</code>
         * @param value The qimei to set.
         * @return This builder for chaining.
         */
        public Builder setQimei(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qimei_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string qimei = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearQimei() {
            
            qimei_ = getDefaultInstance().getQimei();
            onChanged();
            return this;
        }
        /**
         * <code>string qimei = 5;</code>
         * @param value The bytes for qimei to set.
         * @return This builder for chaining.
         */
        public Builder setQimeiBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            qimei_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 in the Builder, with the same conversion and validation rules.
         */
        private Object qimei36_ = "";
        /**
         * <code>string qimei36 = 6;</code>
         * @return The qimei36.
         */
        public String getQimei36() {
            Object ref = qimei36_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                qimei36_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string qimei36 = 6;</code>
         * @return The bytes for qimei36.
         */
        public ByteString
        getQimei36Bytes() {
            Object ref = qimei36_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                qimei36_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string qimei36 = 6;</code>
         * @param value The qimei36 to set.
         * @return This builder for chaining.
         */
        public Builder setQimei36(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qimei36_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string qimei36 = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearQimei36() {
            
            qimei36_ = getDefaultInstance().getQimei36();
            onChanged();
            return this;
        }
        /**
         * <code>string qimei36 = 6;</code>
         * @param value The bytes for qimei36 to set.
         * @return This builder for chaining.
         */
        public Builder setQimei36Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            qimei36_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 7 in the Builder, with the same conversion and validation rules.
         */
        private Object topupPhoneNumber_ = "";
        /**
         * <code>string topupPhoneNumber = 7;</code>
         * @return The topupPhoneNumber.
         */
        public String getTopupPhoneNumber() {
            Object ref = topupPhoneNumber_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                topupPhoneNumber_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string topupPhoneNumber = 7;</code>
         * @return The bytes for topupPhoneNumber.
         */
        public ByteString
        getTopupPhoneNumberBytes() {
            Object ref = topupPhoneNumber_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                topupPhoneNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string topupPhoneNumber = 7;</code>
         * @param value The topupPhoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setTopupPhoneNumber(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            topupPhoneNumber_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string topupPhoneNumber = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearTopupPhoneNumber() {
            
            topupPhoneNumber_ = getDefaultInstance().getTopupPhoneNumber();
            onChanged();
            return this;
        }
        /**
         * <code>string topupPhoneNumber = 7;</code>
         * @param value The bytes for topupPhoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setTopupPhoneNumberBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            
            topupPhoneNumber_ = value;
            onChanged();
            return this;
        }
        // @@protoc_insertion_point(builder_scope:com.tencent.xplan.comm.price.Env)
    }

    // @@protoc_insertion_point(class_scope:com.tencent.xplan.comm.price.Env)
    private static final Env DEFAULT_INSTANCE;
    static {
        // Created once when the class loads, with every field "". newBuilder, toBuilder, the
        // clearX methods and mergeFrom's early return all depend on it.
        DEFAULT_INSTANCE = new Env();
    }

    public static Env getDefaultInstance() {
        // Returns one shared object. Callers can test identity against it, as mergeFrom(Env) does.
        return DEFAULT_INSTANCE;
    }

    /**
     * The single stateless parser shared by every parseFrom variant and by Builder.mergeFrom.
     */
    private static final Parser<Env>
            PARSER = new AbstractParser<Env>() {
        @Override
        public Env parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Builds a new Env for each call; on a malformed input the constructor throws with the
            // partial message attached.
            return new Env(input, extensionRegistry);
        }
    };

    public static Parser<Env> parser() {
        // Exposes the same PARSER for code that parses generically by message type.
        return PARSER;
    }

    @Override
    public Parser<Env> getParserForType() {
        // Instance form of parser(), so code holding any Env can parse more of the same type.
        return PARSER;
    }

    @Override
    public Env getDefaultInstanceForType() {
        // Returns the same empty instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
