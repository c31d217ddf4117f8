/*
 * Holds one connected-device entry as a Wire message with no declared fields, so everything it
 * carries is kept as raw unknown-field bytes. The adapter's decode reads each field by its wire
 * type into a builder, and encode writes the stored bytes back as they are. newBuilder, equals and
 * hashCode all work on those same bytes, and redact drops them.
 */
package com.privovio.proto.models;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * One entry of UAHQueryConnectedDeviceResult.devices. The app reads none of its fields, so it
 * declares none: every field arrives as an unknown field and is written back unchanged.
 */
public final class UAHConnectedDevice extends Message<UAHConnectedDevice, UAHConnectedDevice.Builder> {
  public static final ProtoAdapter<UAHConnectedDevice> ADAPTER = new ProtoAdapter_UAHConnectedDevice();

  private static final long serialVersionUID = 0L;

  public UAHConnectedDevice() {
    // This creates a message with no fields.
    this(ByteString.EMPTY);
  }

  public UAHConnectedDevice(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts from this message's bytes, so building it at once returns an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UAHConnectedDevice)) return false;
    return unknownFields().equals(((UAHConnectedDevice) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The text never includes field contents, whatever was received.
    return "UAHConnectedDevice{}";
  }

  public static final class Builder extends Message.Builder<UAHConnectedDevice, Builder> {
    public Builder() {
    }

    @Override
    public UAHConnectedDevice build() {
      return new UAHConnectedDevice(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UAHConnectedDevice extends ProtoAdapter<UAHConnectedDevice> {
    ProtoAdapter_UAHConnectedDevice() {
      super(FieldEncoding.LENGTH_DELIMITED, UAHConnectedDevice.class);
    }

    @Override
    public int encodedSize(UAHConnectedDevice value) {
      // The stored bytes are already in wire form, so the encoded size is their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UAHConnectedDevice value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UAHConnectedDevice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each field is read with the raw adapter of its wire type and added in order; nextTag
      // returns -1 at the message's end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UAHConnectedDevice redact(UAHConnectedDevice value) {
      Builder builder = value.newBuilder();
      // Nothing is declared to keep, so redacting leaves a message with no fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
