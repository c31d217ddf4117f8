/*
 * Models a protobuf message with a required string request_id at tag 1 and an optional string
 * device_id at tag 2, and carries any unrecognised fields as raw bytes. Decoding collects fields
 * into a Builder until the reader signals the end, then calls build, which rejects a missing
 * request_id. Encoding writes request_id, then device_id when non-null, then the stored unknown
 * bytes, and encodedSize adds up the same pieces. Equality and hashing include the unknown bytes,
 * so two messages with the same known fields can still compare unequal.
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

public final class DACheckRemoteCallStateRequest extends Message<DACheckRemoteCallStateRequest, DACheckRemoteCallStateRequest.Builder> {
   public static final ProtoAdapter<DACheckRemoteCallStateRequest> ADAPTER;
   public static final String DEFAULT_REQUEST_ID = "";
   public static final String DEFAULT_DEVICE_ID = "";
   private static final long serialVersionUID = 0L;
   /**
    * Required; Builder.build throws when it is null, so every decoded message has one, though it
    * may be empty.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String request_id;
   /**
    * Optional: a null value means tag 2 is absent from the encoded bytes.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String device_id;

   /**
    * Uses ByteString.EMPTY, so the message carries no unknown fields.
    */
   public DACheckRemoteCallStateRequest(String request_id, String device_id) {
      this(request_id, device_id, ByteString.EMPTY);
   }

   /**
    * Stores the arguments as they are, without checking request_id; only Builder.build checks it.
    */
   public DACheckRemoteCallStateRequest(String request_id, String device_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.request_id = request_id;
      this.device_id = device_id;
   }

   /**
    * Returns a Builder holding the same values and unknown bytes, so building it unchanged gives
    * an equal message.
    */
   public DACheckRemoteCallStateRequest.Builder newBuilder() {
      DACheckRemoteCallStateRequest.Builder builder = new DACheckRemoteCallStateRequest.Builder();
      builder.request_id = this.request_id;
      builder.device_id = this.device_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof DACheckRemoteCallStateRequest)) {
         return false;
      } else {
         DACheckRemoteCallStateRequest o = (DACheckRemoteCallStateRequest)other;
         // Stops at the first mismatch: unknown bytes, then request_id, then device_id.
         return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.request_id, o.request_id)?false:Internal.equals(this.device_id, o.device_id));
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // A cached hash of 0 counts as not yet computed. For example, with no unknown bytes and
      // device_id null the result is request_id.hashCode() * 37 after the initial empty-bytes hash
      // is folded in, then stored.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.request_id != null?this.request_id.hashCode():0);
         result = result * 37 + (this.device_id != null?this.device_id.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.request_id != null) {
         builder.append(", request_id=");
         builder.append(this.request_id);
      }

      if(this.device_id != null) {
         builder.append(", device_id=");
         builder.append(this.device_id);
      }

      // Replaces the leading ", " with the class prefix, e.g.
      // DACheckRemoteCallStateRequest{request_id=r1}; if both fields are null the result is
      // DACheckRemoteCallStateRequest{}.
      return builder.replace(0, 2, "DACheckRemoteCallStateRequest{").append('}').toString();
   }

   static {
      ADAPTER = new ProtoAdapter_DACheckRemoteCallStateRequest();
   }

   public static final class Builder extends Message.Builder<DACheckRemoteCallStateRequest, DACheckRemoteCallStateRequest.Builder> {
      public String request_id;
      public String device_id;

      public DACheckRemoteCallStateRequest.Builder request_id(String request_id) {
         this.request_id = request_id;
         return this;
      }

      public DACheckRemoteCallStateRequest.Builder device_id(String device_id) {
         this.device_id = device_id;
         return this;
      }

      public DACheckRemoteCallStateRequest build() {
         if(this.request_id == null) {
            throw Internal.missingRequiredFields(this.request_id, "request_id");
         } else {
            return new DACheckRemoteCallStateRequest(this.request_id, this.device_id, this.buildUnknownFields());
         }
      }
   }

   private static final class ProtoAdapter_DACheckRemoteCallStateRequest extends ProtoAdapter<DACheckRemoteCallStateRequest> {
      ProtoAdapter_DACheckRemoteCallStateRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, DACheckRemoteCallStateRequest.class);
      }

      public int encodedSize(DACheckRemoteCallStateRequest value) {
         // Example: request_id "r1" costs 1 key + 1 length + 2 bytes = 4, and device_id "d" adds
         // 3, for 7 plus any unknown bytes.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id) + (value.device_id != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, DACheckRemoteCallStateRequest value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id);
         if(value.device_id != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
         }

         writer.writeBytes(value.unknownFields());
      }

      public DACheckRemoteCallStateRequest decode(ProtoReader reader) throws IOException {
         DACheckRemoteCallStateRequest.Builder builder = new DACheckRemoteCallStateRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 means the message's bytes are exhausted; the loop only leaves here, through
            // build.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.request_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.device_id(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Keeps unrecognised tags as raw values with their encoding so they are written
               // back on re-encode.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Removes only the unknown bytes; request_id and device_id stay.
       */
      public DACheckRemoteCallStateRequest redact(DACheckRemoteCallStateRequest value) {
         DACheckRemoteCallStateRequest.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
