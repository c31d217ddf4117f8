/*
 * Defines a Wire protobuf message that attaches a required note to a required location_id, with
 * optional user id, name and email strings. Builder collects the fields, and build() refuses to
 * produce a message unless both location_id and note are set. The nested adapter sizes and writes
 * fields in tag order 1 to 5 and leaves out any optional field that is null. Decoding reads tags
 * into a Builder, keeps unrecognised tags as unknown-field bytes, and ends with build(), so bytes
 * without tag 1 or tag 2 fail to decode. equals, hashCode and toString all cover the five fields,
 * and equals and hashCode also cover the unknown bytes.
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

public final class FeedbackByLocation extends Message<FeedbackByLocation, FeedbackByLocation.Builder> {
    /**
     * Single adapter handed to every instance through the super call; it does the byte-level work
     * for this message type.
     */
    public static final ProtoAdapter<FeedbackByLocation> ADAPTER = new ProtoAdapter_FeedbackByLocation();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_LOCATION_ID = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_USER_EMAIL = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_USER_NAME = "";

    /**
     * Tag 1, marked REQUIRED; only Builder.build() checks that it is present, not the public
     * constructors.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String location_id;

    /**
     * Tag 2, REQUIRED in the same way as location_id: build() throws when it is null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String note;

    /**
     * Optional tags 3 to 5 may stay null; they are then left out of both encodedSize and encode.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String user_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String user_email;

    public FeedbackByLocation(String location_id, String note, String user_id, String user_name, String user_email) {
        // Shortcut for a message with no unknown fields; it forwards ByteString.EMPTY.
        this(location_id, note, user_id, user_name, user_email, ByteString.EMPTY);
    }

    public FeedbackByLocation(String location_id, String note, String user_id, String user_name, String user_email, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.location_id = location_id;
        this.note = note;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_email = user_email;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedbackByLocation)) {
            return false;
        }
        FeedbackByLocation that = (FeedbackByLocation) other;
        // Unknown bytes are part of equality, so a decoded message carrying extra tags does not
        // equal one built with the same five fields alone.
        return (Internal.equals(unknownFields(), that.unknownFields())) &&
                (Internal.equals(this.location_id, that.location_id)) &&
                (Internal.equals(this.note, that.note)) &&
                (Internal.equals(this.user_id, that.user_id)) &&
                (Internal.equals(this.user_name, that.user_name)) &&
                (Internal.equals(this.user_email, that.user_email));
    }

    @Override
    public int hashCode() {
        // Computes the hash lazily, folding each field in with a multiplier of 37 and caching the
        // result in the inherited hashCode field; a null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
            result = result * 37 + (note != null ? note.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
            result = result * 37 + (user_email != null ? user_email.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (location_id != null) builder.append(", location_id=").append(location_id);
        if (note != null) builder.append(", note=").append(note);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (user_name != null) builder.append(", user_name=").append(user_name);
        if (user_email != null) builder.append(", user_email=").append(user_email);
        // Each present field adds a ", name=value" part; swapping the first two characters gives
        // "FeedbackByLocation{location_id=L1, note=ok}" when only the two required fields are set.
        return builder.replace(0, 2, "FeedbackByLocation{").append('}').toString();
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so building from this builder with no changes
        // gives an equal message.
        Builder builder = new Builder();
        builder.location_id = location_id;
        builder.note = note;
        builder.user_id = user_id;
        builder.user_name = user_name;
        builder.user_email = user_email;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class ProtoAdapter_FeedbackByLocation extends ProtoAdapter<FeedbackByLocation> {
        ProtoAdapter_FeedbackByLocation() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedbackByLocation.class);
        }

        @Override
        public int encodedSize(FeedbackByLocation value) {
            // Example: location_id "L1" costs a one-byte key for tag 1 with length-delimited
            // encoding, a one-byte length and two payload bytes, 4 in all; note "ok" adds 4 more,
            // so with null user fields and no unknown bytes the total is 8.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.note)
                    + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0)
                    + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_name) : 0)
                    + (value.user_email != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_email) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedbackByLocation value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.location_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note);
            // Null optional fields are skipped, which keeps the bytes written here equal to the
            // count from encodedSize.
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
            if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_name);
            if (value.user_email != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_email);
            // Unknown tags are written after the known ones exactly as they were received, so a
            // round trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedbackByLocation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; fields may arrive in any order, and a repeated tag
            // overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.location_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.note(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.user_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.user_email(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 5 are decoded raw according to their wire encoding
                        // and kept, not discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Fails here if the input lacked location_id or note, because build() enforces them.
            return builder.build();
        }

        @Override
        public FeedbackByLocation redact(FeedbackByLocation value) {
            // Redaction only clears the unknown fields; the note and the user fields pass through
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<FeedbackByLocation, Builder> {
        public String location_id;

        public String note;

        public String user_id;

        public String user_name;

        public String user_email;

        public Builder() {
        }

        /**
         * Setters do no validation and return the builder so calls can be chained; null is
         * accepted and only checked at build().
         */
        public Builder location_id(String location_id) {
            this.location_id = location_id;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public Builder user_email(String user_email) {
            this.user_email = user_email;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        @Override
        public FeedbackByLocation build() {
            // Both missing required fields are named in one exception when neither is set; the
            // optional user fields are never checked.
            if (location_id == null || note == null) {
                throw Internal.missingRequiredFields(location_id, "location_id", note, "note");
            }
            return new FeedbackByLocation(location_id, note, user_id, user_name, user_email, buildUnknownFields());
        }
    }
}
