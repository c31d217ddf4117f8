/*
 * Represents a protobuf message of four strings: worker_id, worker_name and response are required
 * at tags 1 to 3, and device_id is optional at tag 4. Decoding reads tags in any order into a
 * Builder, stores unrecognised ones as raw bytes, and ends with build. Build refuses to produce an
 * instance unless all three required strings are non-null. Encoding writes the tags in ascending
 * order followed by the kept unknown bytes, and encodedSize follows the same rules so the two stay
 * in step. Instances are immutable; changes go through newBuilder, which copies every field plus
 * the unknown bytes.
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

public final class DACallAdminResult extends Message<DACallAdminResult, DACallAdminResult.Builder> {
   public static final ProtoAdapter<DACallAdminResult> ADAPTER;
   public static final String DEFAULT_WORKER_ID = "";
   public static final String DEFAULT_WORKER_NAME = "";
   public static final String DEFAULT_RESPONSE = "";
   public static final String DEFAULT_DEVICE_ID = "";
   private static final long serialVersionUID = 0L;
   /**
    * First of three required strings; build throws unless worker_id, worker_name and response are
    * all non-null, while an empty string is accepted.
    */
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
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final String response;
   /**
    * Optional: a null value is neither counted by encodedSize nor written by encode.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String device_id;

   public DACallAdminResult(String worker_id, String worker_name, String response, String device_id) {
      this(worker_id, worker_name, response, device_id, ByteString.EMPTY);
   }

   /**
    * Stores the values as given; the check for the three required strings happens only in
    * Builder.build, not here.
    */
   public DACallAdminResult(String worker_id, String worker_name, String response, String device_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.worker_id = worker_id;
      this.worker_name = worker_name;
      this.response = response;
      this.device_id = device_id;
   }

   /**
    * The Builder gets the same string references and unknown bytes, so building it unchanged
    * yields a message equal to this one.
    */
   public DACallAdminResult.Builder newBuilder() {
      DACallAdminResult.Builder builder = new DACallAdminResult.Builder();
      builder.worker_id = this.worker_id;
      builder.worker_name = this.worker_name;
      builder.response = this.response;
      builder.device_id = this.device_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof DACallAdminResult)) {
         return false;
      } else {
         DACallAdminResult o = (DACallAdminResult)other;
         // Checks unknown bytes, then tags 1 to 4 in order, and stops at the first mismatch;
         // Internal.equals treats two nulls as equal, which matters only for device_id.
         return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.worker_id, o.worker_id)?false:(!Internal.equals(this.worker_name, o.worker_name)?false:(!Internal.equals(this.response, o.response)?false:Internal.equals(this.device_id, o.device_id))));
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // Each field folds in as result * 37 + its hash, and a null device_id adds 0 while still
      // multiplying. The result is cached, and 0 means not yet computed.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.worker_id != null?this.worker_id.hashCode():0);
         result = result * 37 + (this.worker_name != null?this.worker_name.hashCode():0);
         result = result * 37 + (this.response != null?this.response.hashCode():0);
         result = result * 37 + (this.device_id != null?this.device_id.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.worker_id != null) {
         builder.append(", worker_id=");
         builder.append(this.worker_id);
      }

      if(this.worker_name != null) {
         builder.append(", worker_name=");
         builder.append(this.worker_name);
      }

      if(this.response != null) {
         builder.append(", response=");
         builder.append(this.response);
      }

      if(this.device_id != null) {
         builder.append(", device_id=");
         builder.append(this.device_id);
      }

      // Each appended part opens with ", ", which the replace turns into the class prefix, e.g.
      // DACallAdminResult{worker_id=7, worker_name=w, response=ok} when device_id is null.
      return builder.replace(0, 2, "DACallAdminResult{").append('}').toString();
   }

   static {
      ADAPTER = new ProtoAdapter_DACallAdminResult();
   }

   public static final class Builder extends Message.Builder<DACallAdminResult, DACallAdminResult.Builder> {
      public String worker_id;
      public String worker_name;
      public String response;
      public String device_id;

      public DACallAdminResult.Builder worker_id(String worker_id) {
         this.worker_id = worker_id;
         return this;
      }

      public DACallAdminResult.Builder worker_name(String worker_name) {
         this.worker_name = worker_name;
         return this;
      }

      public DACallAdminResult.Builder response(String response) {
         this.response = response;
         return this;
      }

      public DACallAdminResult.Builder device_id(String device_id) {
         this.device_id = device_id;
         return this;
      }

      public DACallAdminResult build() {
         // A single missing string is enough to fail; missingRequiredFields receives every value
         // and name pair so it can report each one that is null.
         if(this.worker_id == null || this.worker_name == null || this.response == null) {
            throw Internal.missingRequiredFields(this.worker_id, "worker_id", this.worker_name, "worker_name", this.response, "response");
         } else {
            return new DACallAdminResult(this.worker_id, this.worker_name, this.response, this.device_id, this.buildUnknownFields());
         }
      }
   }

   private static final class ProtoAdapter_DACallAdminResult extends ProtoAdapter<DACallAdminResult> {
      ProtoAdapter_DACallAdminResult() {
         super(FieldEncoding.LENGTH_DELIMITED, DACallAdminResult.class);
      }

      public int encodedSize(DACallAdminResult value) {
         // Each string is measured in UTF-8 bytes. Example: "w1", "ab" and "ok" each cost 1 key +
         // 1 length + 2 = 4 bytes, giving 12 with device_id null. A character such as é counts as
         // 2 bytes.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.response) + (value.device_id != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, DACallAdminResult value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response);
         if(value.device_id != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id);
         }

         // Unknown fields go after all known tags and are written as the exact bytes captured
         // during decode.
         writer.writeBytes(value.unknownFields());
      }

      public DACallAdminResult decode(ProtoReader reader) throws IOException {
         DACallAdminResult.Builder builder = new DACallAdminResult.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 marks the end of this message; endMessage needs the token from beginMessage to
            // close the nesting correctly.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.worker_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.worker_name(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.response(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.device_id(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Any tag outside 1 to 4 is read with the raw adapter for its wire encoding and
               // kept, so a later encode carries it forward unchanged.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Drops the unknown bytes only; the four string fields, including response, are kept as they
       * are.
       */
      public DACallAdminResult redact(DACallAdminResult value) {
         DACallAdminResult.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
