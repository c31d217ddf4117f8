/*
 * Defines a protobuf message for the Wire runtime that carries three required strings (id, model,
 * name) and a repeated string list (attrs). Instances are immutable and are made either through
 * Builder, whose build() enforces the three required fields, or by decoding bytes through the
 * nested adapter. The adapter measures, writes, reads and redacts messages field by field in tag
 * order 1 to 4. Any tags it does not recognise are kept as unknown-field bytes: they are written
 * back out on encode and take part in equals and hashCode.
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

public final class DeviceStat extends Message<DeviceStat, DeviceStat.Builder> {
    /**
     * Single adapter handed to every instance through the constructor's super call; it encodes,
     * decodes, sizes and redacts DeviceStat values.
     */
    public static final ProtoAdapter<DeviceStat> ADAPTER = new ProtoAdapter_DeviceStat();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_MODEL = "";

    public static final String DEFAULT_NAME = "";

    /**
     * Marked REQUIRED, but the public constructors accept null here; only Builder.build() rejects
     * a missing id, model or name.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String model;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String name;

    /**
     * Repeated field with tag 4: each list element is written as its own tag-4 string, and
     * decoding appends one element per tag-4 entry it reads.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> attrs;

    /**
     * Convenience form for messages with no unknown fields; it passes ByteString.EMPTY as the
     * unknown bytes.
     */
    public DeviceStat(String id, String model, String name,
                      List<String> attrs) {
        this(id, model, name, attrs, ByteString.EMPTY);
    }

    public DeviceStat(String id, String model, String name,
                      List<String> attrs, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.model = model;
        this.name = name;
        // The stored list is immutable, so callers cannot change attrs after construction, and
        // newBuilder has to make its own mutable list.
        this.attrs = Internal.immutableCopyOf("attrs", attrs);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeviceStat)) {
            return false;
        }
        DeviceStat that = (DeviceStat) other;
        // Unknown fields are compared too, so two messages with the same id, model, name and attrs
        // but different unknown bytes are not equal.
        return (Internal.equals(unknownFields(), that.unknownFields())) &&
                (Internal.equals(this.id, that.id)) &&
                (Internal.equals(this.model, that.model)) &&
                (Internal.equals(this.name, that.name)) &&
                (Internal.equals(this.attrs, that.attrs));
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, with 0 meaning "not yet computed"; a
        // hash that happens to come out as 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (attrs != null ? attrs.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (model != null) builder.append(", model=").append(model);
        if (name != null) builder.append(", name=").append(name);
        if (attrs != null) builder.append(", attrs=").append(attrs);
        // Every appended part starts with ", ", so replacing the first two characters yields, for
        // example, "DeviceStat{id=a, model=m, name=n, attrs=[]}"; with nothing appended the result
        // is "DeviceStat{}".
        return builder.replace(0, 2, "DeviceStat{").append('}').toString();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.model = model;
        builder.name = name;
        // The builder needs a mutable list because decode and callers add to builder.attrs, while
        // the message's own list is immutable.
        builder.attrs = Internal.copyOf("attrs", attrs);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    private static final class ProtoAdapter_DeviceStat extends ProtoAdapter<DeviceStat> {
        ProtoAdapter_DeviceStat() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceStat.class);
        }

        @Override
        public int encodedSize(DeviceStat value) {
            // This total must match the byte count that encode writes; any field added to encode
            // also has to be added here.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.model)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.attrs)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceStat value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            if (value.attrs != null)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.attrs);
            // Unknown-field bytes go out after the known fields, unchanged, so tags this class
            // does not model survive a decode and re-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceStat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tag after tag until nextTag returns -1 at the end of the message; the
            // beginMessage token must be passed to endMessage afterwards.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // For a scalar tag seen more than once, each setter call overwrites the
                        // last, so the final occurrence wins.
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.model(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // Appends to the builder's list, so three tag-4 entries decode to a
                        // three-element attrs list in the order they were read.
                        builder.attrs.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded raw by their wire encoding and stored as
                        // unknown fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // build() throws if any of tags 1, 2 or 3 was absent from the input, so decoding
            // incomplete bytes fails instead of producing a partial message.
            return builder.build();
        }

        @Override
        public DeviceStat redact(DeviceStat value) {
            // Redaction here only strips the unknown fields; all four declared fields keep their
            // values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DeviceStat, Builder> {
        public String id;

        public String model;

        public String name;

        public List<String> attrs;

        public Builder() {
            // Starts with an empty mutable list, so decode can add to it directly without any
            // setup.
            this.attrs = Internal.newMutableList();
        }

        public Builder attrs(List<String> attrs) {
            // Rejects null elements, then keeps the caller's list itself as the builder's list.
            Internal.checkElementsNotNull(attrs);
            this.attrs = attrs;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DeviceStat build() {
            // Every missing required field is reported together in one exception, not only the
            // first one found.
            if (id == null || model == null || name == null) {
                throw Internal.missingRequiredFields(id, "id", model, "model", name, "name");
            }
            return new DeviceStat(id, model, name, attrs, buildUnknownFields());
        }
    }
}
