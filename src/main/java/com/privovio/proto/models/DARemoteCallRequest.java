/*
 * Holds a protobuf message with a required response string and an optional user_name string, and
 * converts it to and from the wire format through the Wire library. Instances come from the
 * constructors or from the Builder. build() rejects a missing response, so decoding a stream that
 * lacks tag 1 also fails. The nested adapter always writes tag 1, writes tag 2 only when set, and
 * then writes back any unknown fields, so fields it does not recognise survive a decode followed
 * by a re-encode.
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

public final class DARemoteCallRequest extends Message<DARemoteCallRequest, DARemoteCallRequest.Builder> {
  /**
   * Shared adapter handed to the Message superclass, so encoding and decoding of any instance go
   * through ProtoAdapter_DARemoteCallRequest.
   */
  public static final ProtoAdapter<DARemoteCallRequest> ADAPTER = new ProtoAdapter_DARemoteCallRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The Builder never applies these defaults: an absent user_name stays null instead of taking
   * this value.
   */
  public static final String DEFAULT_RESPONSE = "";

  public static final String DEFAULT_USER_NAME = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String response;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String user_name;

  public DARemoteCallRequest(String response, String user_name) {
    // A message built this way carries no unknown fields.
    this(response, user_name, ByteString.EMPTY);
  }

  public DARemoteCallRequest(String response, String user_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this.user_name = user_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response = response;
    builder.user_name = user_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DARemoteCallRequest)) return false;
    DARemoteCallRequest o = (DARemoteCallRequest) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(response, o.response)
        && Internal.equals(user_name, o.user_name);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash works out to 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (response != null ? response.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (response != null) builder.append(", response=").append(response);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // turns that separator into the class name. For example, response "ok" alone gives
    // "DARemoteCallRequest{response=ok}". With both fields null the buffer is empty and the result
    // is "DARemoteCallRequest{}".
    return builder.replace(0, 2, "DARemoteCallRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DARemoteCallRequest, Builder> {
    public String response;

    public String user_name;

    public Builder() {
    }

    public Builder response(String response) {
      this.response = response;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    @Override
    public DARemoteCallRequest build() {
      // Only response is enforced, and user_name may stay null.
      if (response == null) {
        throw Internal.missingRequiredFields(response, "response");
      }
      return new DARemoteCallRequest(response, user_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DARemoteCallRequest extends ProtoAdapter<DARemoteCallRequest> {
    ProtoAdapter_DARemoteCallRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DARemoteCallRequest.class);
    }

    @Override
    public int encodedSize(DARemoteCallRequest value) {
      // Example: response "ok" with no user_name costs 1 key byte, 1 length byte and 2 data bytes,
      // which is 4 bytes in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.response)
          + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DARemoteCallRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
      // Unknown fields go after the declared ones, as the raw bytes kept from decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DARemoteCallRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag calls the setter again, so
      // the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.response(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire encoding and stored, so
          // encode later writes it out again.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here before build to close this nested
      // read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DARemoteCallRequest redact(DARemoteCallRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields, and both declared fields are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
