/*
 * A Wire protobuf message with two required strings, token_data (tag 1) and worker_id (tag 2), and
 * an optional int32 bt_type (tag 3). Instances are immutable and built through Builder, whose
 * build throws when either string is missing. The nested adapter writes tags in the order 1, 2, 3,
 * skipping bt_type when null, then appends preserved unknown bytes. Decoding fills a Builder and
 * so runs the same required-field check.
 */
package com.privovio.proto.models;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DABtOpenDoorV2Request extends Message<DABtOpenDoorV2Request, DABtOpenDoorV2Request.Builder> {
  public static final ProtoAdapter<DABtOpenDoorV2Request> ADAPTER = new ProtoAdapter_DABtOpenDoorV2Request();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN_DATA = "";

  public static final String DEFAULT_WORKER_ID = "";

  /**
   * Declared default for bt_type. The shown decode and build leave bt_type null when tag 3 is
   * absent rather than substituting this value.
   */
  public static final Integer DEFAULT_BT_TYPE = -1;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String token_data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String worker_id;

  /**
   * No required label, so null means the field is absent and nothing is written for it.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer bt_type;

  public DABtOpenDoorV2Request(String token_data, String worker_id, Integer bt_type) {
    this(token_data, worker_id, bt_type, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of any tag other than 1, 2 and 3, kept so they are written back
   * on encode.
   */
  public DABtOpenDoorV2Request(String token_data, String worker_id, Integer bt_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_data = token_data;
    this.worker_id = worker_id;
    this.bt_type = bt_type;
  }

  @Override
  public Builder newBuilder() {
    // Copies all three fields and the unknown bytes, so build on an unchanged builder gives an
    // equal message.
    Builder builder = new Builder();
    builder.token_data = token_data;
    builder.worker_id = worker_id;
    builder.bt_type = bt_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DABtOpenDoorV2Request)) return false;
    DABtOpenDoorV2Request o = (DABtOpenDoorV2Request) other;
    // Compares unknown fields as well as the three fields; a null bt_type equals only another null
    // bt_type.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token_data, o.token_data)
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(bt_type, o.bt_type);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed. Example: unknown hash
    // u, token hash a, worker hash b and a null bt_type give ((u * 37 + a) * 37 + b) * 37 + 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_data != null ? token_data.hashCode() : 0);
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (bt_type != null ? bt_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is appended with a leading ", " that replace(0, 2, ...) turns into the
    // class prefix.
    if (token_data != null) builder.append(", token_data=").append(token_data);
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (bt_type != null) builder.append(", bt_type=").append(bt_type);
    return builder.replace(0, 2, "DABtOpenDoorV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DABtOpenDoorV2Request, Builder> {
    public String token_data;

    public String worker_id;

    public Integer bt_type;

    public Builder() {
    }

    public Builder token_data(String token_data) {
      this.token_data = token_data;
      return this;
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder bt_type(Integer bt_type) {
      this.bt_type = bt_type;
      return this;
    }

    @Override
    public DABtOpenDoorV2Request build() {
      // Both required strings must be set; the thrown exception names whichever of them are null.
      if (token_data == null
          || worker_id == null) {
        throw Internal.missingRequiredFields(token_data, "token_data",
            worker_id, "worker_id");
      }
      return new DABtOpenDoorV2Request(token_data, worker_id, bt_type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DABtOpenDoorV2Request extends ProtoAdapter<DABtOpenDoorV2Request> {
    ProtoAdapter_DABtOpenDoorV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorV2Request.class);
    }

    @Override
    public int encodedSize(DABtOpenDoorV2Request value) {
      // bt_type adds bytes only when set, while both required strings are always counted.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_id)
          + (value.bt_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.bt_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DABtOpenDoorV2Request value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_id);
      // Matches encodedSize: an unset bt_type writes no tag 3 at all.
      if (value.bt_type != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bt_type);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DABtOpenDoorV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag calls the same setter again, so its last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_data(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.bt_type(ProtoAdapter.INT32.decode(reader)); break;
          // Tags other than 1 to 3 are read by their wire encoding and stored as unknown fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked tag 1 or tag 2.
      return builder.build();
    }

    @Override
    public DABtOpenDoorV2Request redact(DABtOpenDoorV2Request value) {
      // Keeps all three fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
