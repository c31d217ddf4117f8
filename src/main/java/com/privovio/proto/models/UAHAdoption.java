/*
 * Holds one immutable protobuf message with ten string fields and a repeated string list, and
 * converts it to and from the wire format through the Wire library. Values are gathered in the
 * nested Builder, whose build() rejects a null in any of the seven required fields (tags 1–6 and
 * 8) and then calls the full constructor; newBuilder() goes the other way for edits. The private
 * adapter encodes, sizes, decodes and redacts instances. decode() fills a fresh Builder tag by
 * tag, so every decoded message passes the same required-field check. Unrecognised tags are kept
 * as unknown fields and take part in equals, hashCode and re-encoding.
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

public final class UAHAdoption extends Message<UAHAdoption, UAHAdoption.Builder> {
    /**
     * Single adapter instance that the full constructor hands to Message, and that every encode,
     * decode and size call for this type goes through.
     */
    public static final ProtoAdapter<UAHAdoption> ADAPTER = new ProtoAdapter_UAHAdoption();

    public static final String DEFAULT_MESSAGEID = "";
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_COMPANYID = "";
    public static final String DEFAULT_COMPANYNAME = "";
    public static final String DEFAULT_CONTROLLERID = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_DOORID = "";
    public static final String DEFAULT_DOORNAME = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_WORKER_ID = "";
    public static final String DEFAULT_WORKER_NAME = "";

    /**
     * Fields labelled REQUIRED are enforced only by Builder.build(), which throws when any of them
     * is null; the public constructors accept null for them.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String Name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String CompanyId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String ControllerId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String DoorId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final String DoorName;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final String CompanyName;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 8
    )
    public final String DeviceId;

    /**
     * Each element is written as its own tag-9 entry, and decoding appends them in arrival order.
     * The constructor stores an immutable copy, so the list cannot be changed through a built
     * message.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 9
    )
    public final List<String> Configs;

    /**
     * Tags 10–12 are optional and may be null; encode and encodedSize leave a null one out of the
     * output entirely.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 10
    )
    public final String MessageId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String worker_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String worker_name;

    /**
     * Convenience form for a message with no unknown fields; it passes ByteString.EMPTY to the
     * full constructor.
     */
    public UAHAdoption(String name, String companyId, String controllerId, String doorId, String doorName, String companyName, String deviceId, List<String> configs, String messageId, String workerId, String workerName) {
        this(name, companyId, controllerId, doorId, doorName, companyName, deviceId, configs, messageId, workerId, workerName, ByteString.EMPTY);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UAHAdoption)) {
            return false;
        }
        UAHAdoption uahAdoption = (UAHAdoption) obj;
        // True only when the unknown-field bytes and all eleven fields match; Internal.equals
        // counts two nulls as equal, and the chain of negated checks returns false at the first
        // field that differs.
        return !(!Internal.equals(unknownFields(), uahAdoption.unknownFields()) || !Internal.equals(this.Name, uahAdoption.Name) || !Internal.equals(this.CompanyId, uahAdoption.CompanyId) || !Internal.equals(this.ControllerId, uahAdoption.ControllerId) || !Internal.equals(this.DoorId, uahAdoption.DoorId) || !Internal.equals(this.DoorName, uahAdoption.DoorName) || !Internal.equals(this.CompanyName, uahAdoption.CompanyName) || !Internal.equals(this.DeviceId, uahAdoption.DeviceId) || !Internal.equals(this.Configs, uahAdoption.Configs) || !Internal.equals(this.MessageId, uahAdoption.MessageId) || !Internal.equals(this.worker_id, uahAdoption.worker_id) || !Internal.equals(this.worker_name, uahAdoption.worker_name));
    }

    public int hashCode() {
        // The result is cached in the hashCode field inherited from Message, with 0 meaning not
        // yet computed, so a message whose hash really is 0 is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int unknownFieldsHash = unknownFields().hashCode();
        String name = this.Name;
        int workerNameHash = 0;
        int nameHash = name != null ? name.hashCode() : 0;
        String companyId = this.CompanyId;
        int companyIdHash = companyId != null ? companyId.hashCode() : 0;
        String controllerId = this.ControllerId;
        int controllerIdHash = controllerId != null ? controllerId.hashCode() : 0;
        String doorId = this.DoorId;
        int doorIdHash = doorId != null ? doorId.hashCode() : 0;
        String doorName = this.DoorName;
        int doorNameHash = doorName != null ? doorName.hashCode() : 0;
        String companyName = this.CompanyName;
        int companyNameHash = companyName != null ? companyName.hashCode() : 0;
        String deviceId = this.DeviceId;
        int deviceIdHash = deviceId != null ? deviceId.hashCode() : 0;
        List<String> list = this.Configs;
        int configsHash = list != null ? list.hashCode() : 1;
        String messageId = this.MessageId;
        int messageIdHash = messageId != null ? messageId.hashCode() : 0;
        String workerId = this.worker_id;
        int workerIdHash = workerId != null ? workerId.hashCode() : 0;
        String workerName = this.worker_name;
        if (workerName != null) {
            workerNameHash = workerName.hashCode();
        }
        // Folds the hashes in field order as h = h * 37 + next. For example, a running value of 2
        // followed by a field hash of 5 gives 2 * 37 + 5 = 79. A null string adds 0 and a null
        // Configs list adds 1.
        int result = (((((((((((((((((((((unknownFieldsHash * 37) + nameHash) * 37) + companyIdHash) * 37) + controllerIdHash) * 37) + doorIdHash) * 37) + doorNameHash) * 37) + companyNameHash) * 37) + deviceIdHash) * 37) + configsHash) * 37) + messageIdHash) * 37) + workerIdHash) * 37) + workerNameHash;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.Name != null) {
            sb.append(", Name=");
            sb.append(this.Name);
        }
        if (this.CompanyId != null) {
            sb.append(", CompanyId=");
            sb.append(this.CompanyId);
        }
        if (this.ControllerId != null) {
            sb.append(", ControllerId=");
            sb.append(this.ControllerId);
        }
        if (this.DoorId != null) {
            sb.append(", DoorId=");
            sb.append(this.DoorId);
        }
        if (this.DoorName != null) {
            sb.append(", DoorName=");
            sb.append(this.DoorName);
        }
        if (this.CompanyName != null) {
            sb.append(", CompanyName=");
            sb.append(this.CompanyName);
        }
        if (this.DeviceId != null) {
            sb.append(", DeviceId=");
            sb.append(this.DeviceId);
        }
        if (this.Configs != null) {
            sb.append(", Configs=");
            sb.append(this.Configs);
        }
        if (this.MessageId != null) {
            sb.append(", MessageId=");
            sb.append(this.MessageId);
        }
        if (this.worker_id != null) {
            sb.append(", worker_id=");
            sb.append(this.worker_id);
        }
        if (this.worker_name != null) {
            sb.append(", worker_name=");
            sb.append(this.worker_name);
        }
        // Each present field was appended with a leading ", ", and this replaces the first two
        // characters with the class name and brace. With only Name set to A, the buffer ", Name=A"
        // becomes UAHAdoption{Name=A}. With every field null the buffer is empty, replace just
        // inserts at 0, and the result is UAHAdoption{}.
        StringBuilder replace = sb.replace(0, 2, "UAHAdoption{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Full constructor used by build() and by newBuilder round trips. It does no required-field
     * check itself, stores Configs as an immutable copy, and keeps the given strings as they are.
     */
    public UAHAdoption(String name, String companyId, String controllerId, String doorId, String doorName, String companyName, String deviceId, List<String> configs, String messageId, String workerId, String workerName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.Name = name;
        this.CompanyId = companyId;
        this.ControllerId = controllerId;
        this.DoorId = doorId;
        this.DoorName = doorName;
        this.CompanyName = companyName;
        this.DeviceId = deviceId;
        this.Configs = Internal.immutableCopyOf("Configs", configs);
        this.MessageId = messageId;
        this.worker_id = workerId;
        this.worker_name = workerName;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // Copies every field into a new Builder. Configs becomes a mutable copy, so adding to
        // builder.Configs leaves this message's list unchanged. Unknown fields carry over, so a
        // rebuilt message re-encodes them.
        Builder builder = new Builder();
        builder.Name = this.Name;
        builder.CompanyId = this.CompanyId;
        builder.ControllerId = this.ControllerId;
        builder.DoorId = this.DoorId;
        builder.DoorName = this.DoorName;
        builder.CompanyName = this.CompanyName;
        builder.DeviceId = this.DeviceId;
        builder.Configs = Internal.copyOf("Configs", this.Configs);
        builder.MessageId = this.MessageId;
        builder.worker_id = this.worker_id;
        builder.worker_name = this.worker_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable staging area with public fields and fluent setters. Nothing is validated until
     * build(), apart from the null-element check in Configs(List).
     */
    public static final class Builder extends Message.Builder<UAHAdoption, Builder> {
        public String CompanyId;
        public String CompanyName;
        /**
         * Starts as an empty mutable list, so decode can add elements to it directly without
         * calling a setter.
         */
        public List<String> Configs = Internal.newMutableList();
        public String ControllerId;
        public String DeviceId;
        public String DoorId;
        public String DoorName;
        public String MessageId;
        public String Name;
        public String worker_id;
        public String worker_name;

        public Builder CompanyId(String companyId) {
            this.CompanyId = companyId;
            return this;
        }

        public Builder CompanyName(String companyName) {
            this.CompanyName = companyName;
            return this;
        }

        /**
         * Rejects a list containing a null element, then keeps the given list itself rather than a
         * copy. Later changes to that list are seen by this builder until build() copies it.
         */
        public Builder Configs(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.Configs = list;
            return this;
        }

        public Builder ControllerId(String controllerId) {
            this.ControllerId = controllerId;
            return this;
        }

        public Builder DeviceId(String deviceId) {
            this.DeviceId = deviceId;
            return this;
        }

        public Builder DoorId(String doorId) {
            this.DoorId = doorId;
            return this;
        }

        public Builder DoorName(String doorName) {
            this.DoorName = doorName;
            return this;
        }

        public Builder MessageId(String messageId) {
            this.MessageId = messageId;
            return this;
        }

        public Builder Name(String name) {
            this.Name = name;
            return this;
        }

        public Builder worker_id(String workerId) {
            this.worker_id = workerId;
            return this;
        }

        public Builder worker_name(String workerName) {
            this.worker_name = workerName;
            return this;
        }

        public UAHAdoption build() {
            // All seven REQUIRED fields must be non-null. missingRequiredFields builds an
            // exception naming each one that is null, and decode surfaces the same failure when
            // input omits any of them.
            if (this.Name == null || this.CompanyId == null || this.ControllerId == null || this.DoorId == null || this.DoorName == null || this.CompanyName == null || this.DeviceId == null) {
                throw Internal.missingRequiredFields(this.Name, "Name", this.CompanyId, "CompanyId", this.ControllerId, "ControllerId", this.DoorId, "DoorId", this.DoorName, "DoorName", this.CompanyName, "CompanyName", this.DeviceId, "DeviceId");
            }
            return new UAHAdoption(this.Name, this.CompanyId, this.ControllerId, this.DoorId, this.DoorName, this.CompanyName, this.DeviceId, this.Configs, this.MessageId, this.worker_id, this.worker_name, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UAHAdoption extends ProtoAdapter<UAHAdoption> {
        ProtoAdapter_UAHAdoption() {
            // LENGTH_DELIMITED means that, when nested inside another message, this one is written
            // as a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UAHAdoption.class);
        }

        public int encodedSize(UAHAdoption uahAdoption) {
            // Must total exactly the bytes encode writes: the seven required strings, every
            // Configs element under tag 9, each optional string only when non-null, and then the
            // raw unknown-field bytes.
            int requiredSize = ProtoAdapter.STRING.encodedSizeWithTag(1, uahAdoption.Name) + ProtoAdapter.STRING.encodedSizeWithTag(2, uahAdoption.CompanyId) + ProtoAdapter.STRING.encodedSizeWithTag(3, uahAdoption.ControllerId) + ProtoAdapter.STRING.encodedSizeWithTag(4, uahAdoption.DoorId) + ProtoAdapter.STRING.encodedSizeWithTag(5, uahAdoption.DoorName) + ProtoAdapter.STRING.encodedSizeWithTag(6, uahAdoption.CompanyName) + ProtoAdapter.STRING.encodedSizeWithTag(8, uahAdoption.DeviceId) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, uahAdoption.Configs);
            String messageId = uahAdoption.MessageId;
            int workerNameSize = 0;
            int withMessageIdSize = requiredSize + (messageId != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, messageId) : 0);
            String workerId = uahAdoption.worker_id;
            int withWorkerIdSize = withMessageIdSize + (workerId != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, workerId) : 0);
            String workerName = uahAdoption.worker_name;
            if (workerName != null) {
                workerNameSize = ProtoAdapter.STRING.encodedSizeWithTag(12, workerName);
            }
            return withWorkerIdSize + workerNameSize + uahAdoption.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, UAHAdoption uahAdoption) throws IOException {
            // Known fields are written in ascending tag order, with the preserved unknown-field
            // bytes appended last. The required fields are written here without a null check;
            // build() keeps them non-null for the messages it creates.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, uahAdoption.Name);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, uahAdoption.CompanyId);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, uahAdoption.ControllerId);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, uahAdoption.DoorId);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, uahAdoption.DoorName);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, uahAdoption.CompanyName);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, uahAdoption.DeviceId);
            if (uahAdoption.Configs != null) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 9, uahAdoption.Configs);
            }
            String messageId = uahAdoption.MessageId;
            if (messageId != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, messageId);
            }
            String workerId = uahAdoption.worker_id;
            if (workerId != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, workerId);
            }
            String workerName = uahAdoption.worker_name;
            if (workerName != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, workerName);
            }
            protoWriter.writeBytes(uahAdoption.unknownFields());
        }

        public UAHAdoption redact(UAHAdoption uahAdoption) {
            // Drops unknown fields but keeps every declared field, since none is marked for
            // redaction. Rebuilding runs the required-field check again.
            Builder newBuilder = uahAdoption.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        public UAHAdoption decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive, once nextTag signals the
            // end with -1, before build() runs.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // A repeated scalar tag overwrites the earlier value, so the last one wins, while
                // tag 9 accumulates. Tag 7, like any tag not listed here, falls through to the
                // unknown-field branch.
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.Name(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.CompanyId(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.ControllerId(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 4) {
                    builder.DoorId(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 5) {
                    builder.DoorName(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 6) {
                    builder.CompanyName(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 8) {
                    builder.DeviceId(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 9) {
                    builder.Configs.add(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 10) {
                    builder.MessageId(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 11) {
                    builder.worker_id(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 12) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.worker_name(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }
    }
}
