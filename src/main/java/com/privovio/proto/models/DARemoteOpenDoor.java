/*
 * Holds a protobuf message with a required worker_id, a required worker_name and an optional
 * device_id, all strings, and converts it to and from the wire format with Wire. build() throws
 * unless both required strings are set, and decode goes through build(), so a stream missing tag 1
 * or tag 2 is rejected. The nested adapter writes tags 1 and 2 unconditionally, writes tag 3 only
 * when set, and then appends unknown fields kept from decoding. equals, hashCode and toString all
 * include the unknown fields and every declared field.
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

public final class DARemoteOpenDoor extends Message<DARemoteOpenDoor, DARemoteOpenDoor.Builder> {
  /**
   * Passed to the superclass so that the instance encoding methods use the nested adapter.
   */
  public static final ProtoAdapter<DARemoteOpenDoor> ADAPTER = new ProtoAdapter_DARemoteOpenDoor();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are not applied by build(), so an unset device_id remains null.
   */
  public static final String DEFAULT_WORKER_ID = "";

  public static final String DEFAULT_WORKER_NAME = "";

  public static final String DEFAULT_DEVICE_ID = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String worker_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String worker_name;

  /**
   * Device ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String device_id;

  public DARemoteOpenDoor(String worker_id, String worker_name, String device_id) {
    // Uses an empty ByteString, meaning no unknown fields.
    this(worker_id, worker_name, device_id, ByteString.EMPTY);
  }

  public DARemoteOpenDoor(String worker_id, String worker_name, String device_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.worker_id = worker_id;
    this.worker_name = worker_name;
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.worker_id = worker_id;
    builder.worker_name = worker_name;
    builder.device_id = device_id;
    // Copies the unknown fields too, so rebuilding from this builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteOpenDoor)) return false;
    DARemoteOpenDoor o = (DARemoteOpenDoor) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(worker_id, o.worker_id)
        && Internal.equals(worker_name, o.worker_name)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed. The fold gives unknownHash*37^3 + worker_id*37^2
    // + worker_name*37 + device_id, with a null field counting as 0. Changing the field order
    // changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
      result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (worker_id != null) builder.append(", worker_id=").append(worker_id);
    if (worker_name != null) builder.append(", worker_name=").append(worker_name);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Removes the leading ", " of the first present field. For example, worker_id "7" and
    // worker_name "A" give "DARemoteOpenDoor{worker_id=7, worker_name=A}".
    return builder.replace(0, 2, "DARemoteOpenDoor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteOpenDoor, Builder> {
    public String worker_id;

    public String worker_name;

    /**
     * Device ID
     */
    public String device_id;

    public Builder() {
    }

    /**
     * Device ID
     */
    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    public Builder worker_name(String worker_name) {
      this.worker_name = worker_name;
      return this;
    }

    @Override
    public DARemoteOpenDoor build() {
      // Both values are passed with their names, so the exception can name whichever ones are
      // null.
      if (worker_id == null
          || worker_name == null) {
        throw Internal.missingRequiredFields(worker_id, "worker_id",
            worker_name, "worker_name");
      }
      return new DARemoteOpenDoor(worker_id, worker_name, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteOpenDoor extends ProtoAdapter<DARemoteOpenDoor> {
    ProtoAdapter_DARemoteOpenDoor() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteOpenDoor.class);
    }

    @Override
    public int encodedSize(DARemoteOpenDoor value) {
      // Example: worker_id "7", worker_name "A" and no device_id take 3 bytes each (key, length,
      // one data byte), for 6 bytes in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name)
          + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteOpenDoor value) throws IOException {
      // The required fields are written without null checks because build() guarantees they are
      // set. Fields go out in ascending tag order, followed by unknown fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteOpenDoor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag signals the end with -1. A duplicate tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are kept with their wire encoding instead of being skipped, so a
          // later encode writes them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened with the matching token before the required-field check in
      // build().
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DARemoteOpenDoor redact(DARemoteOpenDoor value) {
      Builder builder = value.newBuilder();
      // Keeps all three declared fields and strips only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
