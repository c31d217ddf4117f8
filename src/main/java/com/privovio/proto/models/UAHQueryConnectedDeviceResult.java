/*
 * Represents a protobuf message with one repeated field, tag 1, that holds connected-device
 * entries, and keeps any unrecognised fields as raw bytes. A message is read-only once built; to
 * change one, call newBuilder to get a Builder with its list, edit it, and call build. The nested
 * adapter writes the device list and then the unknown bytes, reads tags back into a Builder, and
 * redacts by rebuilding with each device redacted and the unknown fields dropped.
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
import java.util.List;

import okio.ByteString;

public final class UAHQueryConnectedDeviceResult extends Message<UAHQueryConnectedDeviceResult, UAHQueryConnectedDeviceResult.Builder> {
  public static final ProtoAdapter<UAHQueryConnectedDeviceResult> ADAPTER = new ProtoAdapter_UAHQueryConnectedDeviceResult();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.privovio.proto.models.UAHConnectedDevice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UAHConnectedDevice> devices;

  public UAHQueryConnectedDeviceResult(List<UAHConnectedDevice> devices) {
    // A message built this way carries no unknown fields.
    this(devices, ByteString.EMPTY);
  }

  public UAHQueryConnectedDeviceResult(List<UAHConnectedDevice> devices, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.devices = Internal.immutableCopyOf("devices", devices);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets the devices through Internal.copyOf and keeps the unknown fields, so
    // calling build() on an untouched builder gives a message equal to this one.
    builder.devices = Internal.copyOf("devices", devices);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UAHQueryConnectedDeviceResult)) return false;
    UAHQueryConnectedDeviceResult o = (UAHQueryConnectedDeviceResult) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(devices, o.devices);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet, so a hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The fields are folded in with a factor of 37: unknownFields hash u and list hash d give u
      // * 37 + d.
      result = result * 37 + (devices != null ? devices.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (devices != null) builder.append(", devices=").append(devices);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first one for the class name;
    // when devices is null the builder is empty and the result is
    // "UAHQueryConnectedDeviceResult{}".
    return builder.replace(0, 2, "UAHQueryConnectedDeviceResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UAHQueryConnectedDeviceResult, Builder> {
    public List<UAHConnectedDevice> devices;

    public Builder() {
      devices = Internal.newMutableList();
    }

    /**
     * Sets the value for {@link UAHQueryConnectedDeviceResult#devices}, The default is an empty list.
     */
    public Builder devices(List<UAHConnectedDevice> devices) {
      Internal.checkElementsNotNull(devices);
      // The list is kept as the caller passed it, so decode's later add calls go into that same
      // list.
      this.devices = devices;
      return this;
    }

    @Override
    public UAHQueryConnectedDeviceResult build() {
      return new UAHQueryConnectedDeviceResult(devices, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UAHQueryConnectedDeviceResult extends ProtoAdapter<UAHQueryConnectedDeviceResult> {
    ProtoAdapter_UAHQueryConnectedDeviceResult() {
      super(FieldEncoding.LENGTH_DELIMITED, UAHQueryConnectedDeviceResult.class);
    }

    @Override
    public int encodedSize(UAHQueryConnectedDeviceResult value) {
      // This must agree byte for byte with encode, which writes the tagged list plus the raw
      // unknown bytes.
      return UAHConnectedDevice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UAHQueryConnectedDeviceResult value) throws IOException {
      if (value.devices != null) UAHConnectedDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UAHQueryConnectedDeviceResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be passed to endMessage once all tags are read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one device, so repeated entries build up in wire order.
          case 1: builder.devices.add(UAHConnectedDevice.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are decoded with the raw adapter for their wire encoding and stored
            // with that encoding, so encoding again writes them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UAHQueryConnectedDeviceResult redact(UAHQueryConnectedDeviceResult value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.devices, UAHConnectedDevice.ADAPTER);
      // Unknown fields are cleared because their contents cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
