/*
 * Defines a Wire protobuf message that pairs a worker_id with a worker_name, both required
 * strings. Builder gathers the two values, and build() throws unless both are set. The nested
 * adapter writes tag 1 and then tag 2, followed by any unknown-field bytes. Decoding fills a
 * Builder tag by tag, keeps unrecognised tags, and finishes with build(), so bytes missing either
 * field are rejected.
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

public final class OperatorProfile extends Message<OperatorProfile, OperatorProfile.Builder> {
    /**
     * Single adapter handed to each instance via the super call; it performs encoding, decoding,
     * sizing and redaction.
     */
    public static final ProtoAdapter<OperatorProfile> ADAPTER = new ProtoAdapter_OperatorProfile();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_WORKER_ID = "";

    public static final String DEFAULT_WORKER_NAME = "";

    /**
     * Tag 1, REQUIRED; the public constructors do not check for null, only Builder.build() does.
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

    public OperatorProfile(String worker_id, String worker_name) {
        // Shortcut for a message without unknown fields, passing ByteString.EMPTY.
        this(worker_id, worker_name, ByteString.EMPTY);
    }

    public OperatorProfile(String worker_id, String worker_name,
                           ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.worker_id = worker_id;
        this.worker_name = worker_name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OperatorProfile)) {
            return false;
        }
        OperatorProfile that = (OperatorProfile) other;
        // Equality covers the unknown bytes as well as both strings.
        return (Internal.equals(unknownFields(), that.unknownFields())) &&
                (Internal.equals(this.worker_id, that.worker_id)) &&
                (Internal.equals(this.worker_name, that.worker_name));
    }

    @Override
    public int hashCode() {
        // Cached lazily in the inherited hashCode field: the hash of the unknown bytes, times 37
        // plus the hash of worker_id, times 37 plus the hash of worker_name; a computed value of 0
        // is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
            result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (worker_id != null) builder.append(", worker_id=").append(worker_id);
        if (worker_name != null) builder.append(", worker_name=").append(worker_name);
        // The first two characters, the leading ", ", become "OperatorProfile{", giving for
        // example "OperatorProfile{worker_id=w1, worker_name=Sam}".
        return builder.replace(0, 2, "OperatorProfile{").append('}').toString();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.worker_id = worker_id;
        builder.worker_name = worker_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class ProtoAdapter_OperatorProfile extends ProtoAdapter<OperatorProfile> {
        ProtoAdapter_OperatorProfile() {
            super(FieldEncoding.LENGTH_DELIMITED, OperatorProfile.class);
        }

        @Override
        public int encodedSize(OperatorProfile value) {
            // Must equal the number of bytes encode writes; for worker_id "w1" and worker_name
            // "Sam" that is 4 plus 5, or 9 bytes, plus any unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.worker_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.worker_name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OperatorProfile value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.worker_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.worker_name);
            // Appending the unknown bytes after the known fields preserves tags this class does
            // not model through a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OperatorProfile decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a field that appears twice keeps its last value, and
            // the token from beginMessage is closed by endMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.worker_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.worker_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read raw by their wire encoding and kept as
                        // unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws when worker_id or worker_name never appeared in the input.
            return builder.build();
        }

        @Override
        public OperatorProfile redact(OperatorProfile value) {
            // Redaction only drops the unknown fields; both strings are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OperatorProfile, Builder> {
        public String worker_id;

        public String worker_name;

        public Builder() {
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
        public OperatorProfile build() {
            // Reports every missing field in one exception, so a builder with neither value set
            // names both.
            if (worker_id == null || worker_name == null) {
                throw Internal.missingRequiredFields(worker_id, "worker_id", worker_name, "worker_name");
            }
            return new OperatorProfile(worker_id, worker_name, buildUnknownFields());
        }
    }
}
