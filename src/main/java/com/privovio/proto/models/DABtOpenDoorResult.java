/*
 * A Wire protobuf message carrying one required enum field, result, as tag 1. Instances are
 * immutable, and changes go through newBuilder and Builder.build, which rejects a missing result.
 * The nested adapter encodes the field followed by any preserved unknown bytes. It decodes by
 * collecting fields into a Builder, so decoding ends with the same required-field check.
 */
package com.privovio.proto.models;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DABtOpenDoorResult extends Message<DABtOpenDoorResult, DABtOpenDoorResult.Builder> {
  /**
   * Passed to the Message superclass by each instance; serializes and parses this type.
   */
  public static final ProtoAdapter<DABtOpenDoorResult> ADAPTER = new ProtoAdapter_DABtOpenDoorResult();

  private static final long serialVersionUID = 0L;

  public static final Result DEFAULT_RESULT = Result.RESULT_PASS;

  /**
   * Required tag 1, read and written through the Result enum adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.privovio.proto.models.DABtOpenDoorResult$Result#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Result result;

  public DABtOpenDoorResult(Result result) {
    this(result, ByteString.EMPTY);
  }

  /**
   * unknownFields carries bytes for tags this class does not model, so they survive a decode and
   * re-encode round trip.
   */
  public DABtOpenDoorResult(Result result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DABtOpenDoorResult)) return false;
    DABtOpenDoorResult o = (DABtOpenDoorResult) other;
    // Unknown fields take part in equality, so two messages with the same result but different
    // unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The cached hashCode field uses 0 to mean not yet computed, so a hash that really is 0 is
    // recomputed on each call. Example: unknown-field hash h and result hash r give h * 37 + r.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // Each field adds a leading ", ", which replace(0, 2, ...) swaps for the class prefix; with
    // result null the empty builder still becomes DABtOpenDoorResult{}.
    return builder.replace(0, 2, "DABtOpenDoorResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DABtOpenDoorResult, Builder> {
    public Result result;

    public Builder() {
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public DABtOpenDoorResult build() {
      // Decoding also fails here when the input has no tag 1.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new DABtOpenDoorResult(result, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DABtOpenDoorResult extends ProtoAdapter<DABtOpenDoorResult> {
    ProtoAdapter_DABtOpenDoorResult() {
      super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorResult.class);
    }

    @Override
    public int encodedSize(DABtOpenDoorResult value) {
      return Result.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DABtOpenDoorResult value) throws IOException {
      Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DABtOpenDoorResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number with no Result constant, such as 3, is kept as an unknown varint field
            // instead of failing. However, result then stays unset, so build throws unless another
            // tag 1 supplied a known value.
            try {
              builder.result(Result.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognized tags are decoded by their wire encoding and kept, so encode writes them
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DABtOpenDoorResult redact(DABtOpenDoorResult value) {
      // Keeps result and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire numbers come from the constructor argument; 3 has no constant.
   */
  public enum Result implements WireEnum {
    RESULT_PASS(0),

    RESULT_NOT_FOUND(1),

    RESULT_NO_PERMISSION(2),

    RESULT_NOT_IN_WORK_SCHEDULE(4),

    ERROR_CODE_UNKNOW(5),

    ERROR_CODE_INVALID_UAH_TOKEN(6),

    ERROR_CODE_INVALID_PACKET(7),

    ERROR_DISABLE_TYPE(8);

    public static final ProtoAdapter<Result> ADAPTER = ProtoAdapter.newEnumAdapter(Result.class);

    private final int value;

    Result(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number not listed, including 3 and negatives.
     */
    public static Result fromValue(int value) {
      switch (value) {
        case 0: return RESULT_PASS;
        case 1: return RESULT_NOT_FOUND;
        case 2: return RESULT_NO_PERMISSION;
        case 4: return RESULT_NOT_IN_WORK_SCHEDULE;
        case 5: return ERROR_CODE_UNKNOW;
        case 6: return ERROR_CODE_INVALID_UAH_TOKEN;
        case 7: return ERROR_CODE_INVALID_PACKET;
        case 8: return ERROR_DISABLE_TYPE;
        default: return null;
      }
    }
  }
}
