/*
 * Holds an immutable protobuf message with a required byte-string token_data at tag 1, an optional
 * int32 bt_type at tag 3, and any unrecognised fields kept as raw bytes. The nested adapter
 * decodes by feeding each field it reads into a Builder and then calling build. It encodes by
 * writing tag 1, then tag 3 if set, then the kept unknown bytes. The required-field rule lives
 * only in Builder.build, so decoded input that lacks tag 1 fails there, while the public
 * constructors store whatever they are given.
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

public final class DABtOpenDoorV3Request extends Message<DABtOpenDoorV3Request, DABtOpenDoorV3Request.Builder> {
   /**
    * Shared codec handed to the Message base class; the static block assigns it before any
    * instance can be constructed.
    */
   public static final ProtoAdapter<DABtOpenDoorV3Request> ADAPTER;
   public static final ByteString DEFAULT_TOKEN_DATA;
   public static final Integer DEFAULT_BT_TYPE;
   private static final long serialVersionUID = 0L;
   /**
    * Required on the wire: Builder.build rejects a null value, so every decoded or built instance
    * carries one, though it may be empty.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final ByteString token_data;
   /**
    * Optional: null means absent, and then encodedSize and encode leave tag 3 out entirely.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
   )
   public final Integer bt_type;

   public DABtOpenDoorV3Request(ByteString token_data, Integer bt_type) {
      this(token_data, bt_type, ByteString.EMPTY);
   }

   public DABtOpenDoorV3Request(ByteString token_data, Integer bt_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token_data = token_data;
      this.bt_type = bt_type;
   }

   /**
    * Copies both fields and the kept unknown bytes into a fresh Builder, so edits there yield a
    * new message and leave this one unchanged.
    */
   public DABtOpenDoorV3Request.Builder newBuilder() {
      DABtOpenDoorV3Request.Builder builder = new DABtOpenDoorV3Request.Builder();
      builder.token_data = this.token_data;
      builder.bt_type = this.bt_type;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof DABtOpenDoorV3Request)) {
         return false;
      } else {
         DABtOpenDoorV3Request o = (DABtOpenDoorV3Request)other;
         // Unknown bytes are compared first, so two messages with equal known fields still differ
         // if only one carried extra unrecognised fields.
         return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.token_data, o.token_data)?false:Internal.equals(this.bt_type, o.bt_type));
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // The base class caches the hash in hashCode, with 0 meaning not yet computed; a message
      // whose real hash is 0 is recomputed on every call.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.token_data != null?this.token_data.hashCode():0);
         result = result * 37 + (this.bt_type != null?this.bt_type.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.token_data != null) {
         builder.append(", token_data=");
         builder.append(this.token_data);
      }

      if(this.bt_type != null) {
         builder.append(", bt_type=");
         builder.append(this.bt_type);
      }

      // Every part starts with ", ", so swapping the first two characters for the class name gives
      // e.g. DABtOpenDoorV3Request{bt_type=2}; with nothing set the empty builder becomes
      // DABtOpenDoorV3Request{}.
      return builder.replace(0, 2, "DABtOpenDoorV3Request{").append('}').toString();
   }

   static {
      ADAPTER = new ProtoAdapter_DABtOpenDoorV3Request();
      DEFAULT_TOKEN_DATA = ByteString.EMPTY;
      DEFAULT_BT_TYPE = Integer.valueOf(-1);
   }

   public static final class Builder extends Message.Builder<DABtOpenDoorV3Request, DABtOpenDoorV3Request.Builder> {
      public ByteString token_data;
      public Integer bt_type;

      public DABtOpenDoorV3Request.Builder token_data(ByteString token_data) {
         this.token_data = token_data;
         return this;
      }

      public DABtOpenDoorV3Request.Builder bt_type(Integer bt_type) {
         this.bt_type = bt_type;
         return this;
      }

      public DABtOpenDoorV3Request build() {
         if(this.token_data == null) {
            throw Internal.missingRequiredFields(this.token_data, "token_data");
         } else {
            return new DABtOpenDoorV3Request(this.token_data, this.bt_type, this.buildUnknownFields());
         }
      }
   }

   private static final class ProtoAdapter_DABtOpenDoorV3Request extends ProtoAdapter<DABtOpenDoorV3Request> {
      ProtoAdapter_DABtOpenDoorV3Request() {
         super(FieldEncoding.LENGTH_DELIMITED, DABtOpenDoorV3Request.class);
      }

      public int encodedSize(DABtOpenDoorV3Request value) {
         // Must agree byte for byte with encode. Example: 16 token bytes cost 1 key + 1 length +
         // 16 = 18 bytes, and bt_type 2 adds 1 key + 1 value byte, giving 20 plus the unknown
         // bytes; a negative bt_type such as -1 takes a 10-byte varint.
         return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.token_data) + (value.bt_type != null?ProtoAdapter.INT32.encodedSizeWithTag(3, value.bt_type):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, DABtOpenDoorV3Request value) throws IOException {
         ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.token_data);
         if(value.bt_type != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bt_type);
         }

         writer.writeBytes(value.unknownFields());
      }

      public DABtOpenDoorV3Request decode(ProtoReader reader) throws IOException {
         DABtOpenDoorV3Request.Builder builder = new DABtOpenDoorV3Request.Builder();
         long token = reader.beginMessage();

         while(true) {
            // nextTag returns -1 once this message's bytes are used up, and endMessage must then
            // get the token from beginMessage.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.token_data(ProtoAdapter.BYTES.decode(reader));
               break;
            case 3:
               builder.bt_type(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unrecognised tags are stored raw with their wire encoding so re-encoding writes
               // them back; a repeated known tag simply overwrites the earlier value.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Strips only the unknown fields; token_data and bt_type pass through unchanged.
       */
      public DABtOpenDoorV3Request redact(DABtOpenDoorV3Request value) {
         DABtOpenDoorV3Request.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
