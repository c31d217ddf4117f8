/*
 * Holds a protobuf message of five strings, where agura_channel at tag 1 is required and app_id,
 * user_id, user_name and device_id at tags 2 to 5 are optional. It converts the message to and
 * from the wire format through Wire. Values are set through the Builder, and its build() throws
 * when agura_channel is missing. Decoding also ends in build(), so a stream without tag 1 fails.
 * The nested adapter writes agura_channel unconditionally, writes each optional field only when it
 * is non-null, and then writes the unknown fields kept from decoding, so tags it does not
 * recognise survive a round trip.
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

public final class DARemoteView extends Message<DARemoteView, DARemoteView.Builder> {
  /**
   * The superclass holds this adapter, which is how an instance knows its own encoding.
   */
  public static final ProtoAdapter<DARemoteView> ADAPTER = new ProtoAdapter_DARemoteView();

  private static final long serialVersionUID = 0L;

  /**
   * build() never substitutes these defaults, so an unset optional field stays null.
   */
  public static final String DEFAULT_AGURA_CHANNEL = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_USER_NAME = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String agura_channel;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String app_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String user_id;

  /**
   * user name
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String user_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String device_id;

  public DARemoteView(String agura_channel, String app_id, String user_id, String user_name,
      String device_id) {
    // Delegates with no unknown fields.
    this(agura_channel, app_id, user_id, user_name, device_id, ByteString.EMPTY);
  }

  public DARemoteView(String agura_channel, String app_id, String user_id, String user_name,
      String device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.agura_channel = agura_channel;
    this.app_id = app_id;
    this.user_id = user_id;
    this.user_name = user_name;
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.agura_channel = agura_channel;
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.user_name = user_name;
    builder.device_id = device_id;
    // Carries unknown fields into the builder so that build() keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteView)) return false;
    DARemoteView o = (DARemoteView) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(agura_channel, o.agura_channel)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed, and a true hash of 0 is recomputed each call. With five
    // fields the fold gives unknownHash*37^5 + agura_channel*37^4 + app_id*37^3 + user_id*37^2 +
    // user_name*37 + device_id, with null fields counting as 0 and int overflow wrapping silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (agura_channel != null ? agura_channel.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (agura_channel != null) builder.append(", agura_channel=").append(agura_channel);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Present fields each start with ", ", and the first two characters are replaced by the class
    // name. For example, agura_channel "c1" with device_id "d" gives
    // "DARemoteView{agura_channel=c1, device_id=d}".
    return builder.replace(0, 2, "DARemoteView{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteView, Builder> {
    public String agura_channel;

    public String app_id;

    public String user_id;

    /**
     * user name
     */
    public String user_name;

    public String device_id;

    public Builder() {
    }

    public Builder agura_channel(String agura_channel) {
      this.agura_channel = agura_channel;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * user name
     */
    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    @Override
    public DARemoteView build() {
      // Only agura_channel is mandatory, and the other four fields may be null.
      if (agura_channel == null) {
        throw Internal.missingRequiredFields(agura_channel, "agura_channel");
      }
      return new DARemoteView(agura_channel, app_id, user_id, user_name, device_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteView extends ProtoAdapter<DARemoteView> {
    ProtoAdapter_DARemoteView() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteView.class);
    }

    @Override
    public int encodedSize(DARemoteView value) {
      // Example: agura_channel "c1" takes 1 key byte, 1 length byte and 2 data bytes. device_id
      // "d" takes 1 key byte, 1 length byte and 1 data byte. Together that is 7 bytes, with the
      // three unset fields adding nothing. This sum must match what encode writes for the same
      // value.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.agura_channel)
          + (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) : 0)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0)
          + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_name) : 0)
          + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteView value) throws IOException {
      // The required tag is written unguarded because build() rejects a null agura_channel. The
      // optional fields follow in tag order 2 to 5, and the raw unknown bytes come last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.agura_channel);
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_name);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteView decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. Fields may arrive in any order, and for a repeated
      // tag the last value read is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.agura_channel(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          // An unknown tag is decoded by the raw adapter for its encoding and stored, so it is
          // encoded back unchanged later.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must close the read with the token from beginMessage before the message is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DARemoteView redact(DARemoteView value) {
      Builder builder = value.newBuilder();
      // Redaction removes only the unknown fields, and all five declared fields are copied as they
      // are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
