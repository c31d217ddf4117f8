/*
 * Defines an immutable protobuf message that carries door, company, controller, device and worker
 * identifiers as strings, and shows how it is built, compared and serialized with the Wire
 * runtime. Callers fill a Builder, and build() rejects the message unless all eight REQUIRED
 * fields (tags 1 to 8) are set. The nested adapter turns instances into bytes and back: decode
 * feeds each parsed field into a fresh Builder and finishes through the same build(), so decoded
 * messages obey the same required-field rule. Tag numbers appear four times (in the annotations,
 * encodedSize, encode and decode), and all four must change together or size, output and parsing
 * will disagree.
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

public final class DAAdoption extends Message<DAAdoption, DAAdoption.Builder> {
    /**
     * Message instances are Serializable, so this fixed version id keeps Java-serialized forms
     * compatible as long as the field layout is unchanged.
     */
    private static final long serialVersionUID = 0;

    /**
     * Singleton adapter shared by every instance: each constructor passes it to the Message
     * superclass, and callers use it for encode and decode.
     */
    public static final ProtoAdapter<DAAdoption> ADAPTER = new ProtoAdapter_DAAdoption();

    /**
     * Empty-string defaults for each field follow; the decode and build paths below never
     * substitute them, so an optional field absent on the wire stays null, and readers must
     * null-check rather than expect "".
     */
    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_COMPANYID = "";

    public static final String DEFAULT_CONTROLLERID = "";

    public static final String DEFAULT_DOORID = "";

    public static final String DEFAULT_DOORNAME = "";

    public static final String DEFAULT_COMPANYNAME = "";

    public static final String DEFAULT_INOROUT = "";

    public static final String DEFAULT_DEVICEID = "";

    public static final String DEFAULT_OPEN_DOOR_BT = "";

    public static final String DEFAULT_OPEN_DOOR_NFC = "";

    public static final String DEFAULT_OPEN_DOOR_PASSWORD = "";

    public static final String DEFAULT_OPEN_DOOR_FACE = "";

    public static final String DEFAULT_MESSAGE_ID = "";

    public static final String DEFAULT_UDOORIO_ID = "";

    public static final String DEFAULT_OPEN_DOOR_WAVE = "";

    public static final String DEFAULT_WORKER_ID = "";

    public static final String DEFAULT_WORKER_NAME = "";

    public static final String DEFAULT_OPEN_DOOR_BT_BUTTON = "";

    public static final String DEFAULT_OPEN_DOOR_BT_SHAKE = "";

    public static final String DEFAULT_OPEN_DOOR_BT_TAP = "";

    /**
     * Tags 1 to 8 are REQUIRED: build() throws if any of them is null, and encode writes them
     * without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String Name;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String CompanyId;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String ControllerId;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String DoorId;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String DoorName;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String CompanyName;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String InOrOut;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String deviceId;

    /**
     * Tags 9 to 20 are optional: encodedSize and encode skip them when null, and build() accepts
     * them unset.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_bt;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_nfc;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_password;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_face;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message_id;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String udoorio_id;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_wave;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String worker_id;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String worker_name;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_bt_button;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_bt_shake;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_door_bt_tap;

    /**
     * Convenience constructor for messages with no preserved unknown fields; it delegates with an
     * empty byte string.
     */
    public DAAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
            String DoorName, String CompanyName, String InOrOut, String deviceId,
            String open_door_bt, String open_door_nfc, String open_door_password,
            String open_door_face, String message_id, String udoorio_id, String open_door_wave,
            String worker_id, String worker_name, String open_door_bt_button,
            String open_door_bt_shake, String open_door_bt_tap) {
        this(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, InOrOut, deviceId, open_door_bt, open_door_nfc, open_door_password, open_door_face, message_id, udoorio_id, open_door_wave, worker_id, worker_name, open_door_bt_button, open_door_bt_shake, open_door_bt_tap, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build(); it assigns fields as given and performs no
     * required-field check, so only instances made through build() or decode are guaranteed to
     * have tags 1 to 8 non-null.
     */
    public DAAdoption(String Name, String CompanyId, String ControllerId, String DoorId,
            String DoorName, String CompanyName, String InOrOut, String deviceId,
            String open_door_bt, String open_door_nfc, String open_door_password,
            String open_door_face, String message_id, String udoorio_id, String open_door_wave,
            String worker_id, String worker_name, String open_door_bt_button,
            String open_door_bt_shake, String open_door_bt_tap, ByteString unknownFields) {
        // Hands the adapter and the raw unknown-field bytes to Message, which keeps them for
        // unknownFields(), equality and re-encoding.
        super(ADAPTER, unknownFields);
        this.Name = Name;
        this.CompanyId = CompanyId;
        this.ControllerId = ControllerId;
        this.DoorId = DoorId;
        this.DoorName = DoorName;
        this.CompanyName = CompanyName;
        this.InOrOut = InOrOut;
        this.deviceId = deviceId;
        this.open_door_bt = open_door_bt;
        this.open_door_nfc = open_door_nfc;
        this.open_door_password = open_door_password;
        this.open_door_face = open_door_face;
        this.message_id = message_id;
        this.udoorio_id = udoorio_id;
        this.open_door_wave = open_door_wave;
        this.worker_id = worker_id;
        this.worker_name = worker_name;
        this.open_door_bt_button = open_door_bt_button;
        this.open_door_bt_shake = open_door_bt_shake;
        this.open_door_bt_tap = open_door_bt_tap;
    }

    /**
     * Copies every field plus the unknown-field bytes into a new Builder, so newBuilder().build()
     * yields a message equal to this one and redact() can start from a faithful copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.Name = Name;
        builder.CompanyId = CompanyId;
        builder.ControllerId = ControllerId;
        builder.DoorId = DoorId;
        builder.DoorName = DoorName;
        builder.CompanyName = CompanyName;
        builder.InOrOut = InOrOut;
        builder.deviceId = deviceId;
        builder.open_door_bt = open_door_bt;
        builder.open_door_nfc = open_door_nfc;
        builder.open_door_password = open_door_password;
        builder.open_door_face = open_door_face;
        builder.message_id = message_id;
        builder.udoorio_id = udoorio_id;
        builder.open_door_wave = open_door_wave;
        builder.worker_id = worker_id;
        builder.worker_name = worker_name;
        builder.open_door_bt_button = open_door_bt_button;
        builder.open_door_bt_shake = open_door_bt_shake;
        builder.open_door_bt_tap = open_door_bt_tap;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Field-by-field equality; unknown fields are compared first, so two messages with identical
     * known fields but different leftover bytes from decoding are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DAAdoption)) return false;
        DAAdoption o = (DAAdoption) other;
        // Internal.equals is used because any field may be null, for example every optional field
        // that was never set.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(Name, o.Name)
                && Internal.equals(CompanyId, o.CompanyId)
                && Internal.equals(ControllerId, o.ControllerId)
                && Internal.equals(DoorId, o.DoorId)
                && Internal.equals(DoorName, o.DoorName)
                && Internal.equals(CompanyName, o.CompanyName)
                && Internal.equals(InOrOut, o.InOrOut)
                && Internal.equals(deviceId, o.deviceId)
                && Internal.equals(open_door_bt, o.open_door_bt)
                && Internal.equals(open_door_nfc, o.open_door_nfc)
                && Internal.equals(open_door_password, o.open_door_password)
                && Internal.equals(open_door_face, o.open_door_face)
                && Internal.equals(message_id, o.message_id)
                && Internal.equals(udoorio_id, o.udoorio_id)
                && Internal.equals(open_door_wave, o.open_door_wave)
                && Internal.equals(worker_id, o.worker_id)
                && Internal.equals(worker_name, o.worker_name)
                && Internal.equals(open_door_bt_button, o.open_door_bt_button)
                && Internal.equals(open_door_bt_shake, o.open_door_bt_shake)
                && Internal.equals(open_door_bt_tap, o.open_door_bt_tap);
    }

    /**
     * Lazily computes and caches the hash in the inherited hashCode field; because 0 means "not
     * yet computed", a message whose hash really comes out as 0 is recomputed on every call, still
     * giving the same answer.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step is result*37 plus the field's hash (0 for null), in the same field order
            // as equals; int overflow simply wraps, which is harmless for hashing.
            result = unknownFields().hashCode();
            result = result * 37 + (Name != null ? Name.hashCode() : 0);
            result = result * 37 + (CompanyId != null ? CompanyId.hashCode() : 0);
            result = result * 37 + (ControllerId != null ? ControllerId.hashCode() : 0);
            result = result * 37 + (DoorId != null ? DoorId.hashCode() : 0);
            result = result * 37 + (DoorName != null ? DoorName.hashCode() : 0);
            result = result * 37 + (CompanyName != null ? CompanyName.hashCode() : 0);
            result = result * 37 + (InOrOut != null ? InOrOut.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (open_door_bt != null ? open_door_bt.hashCode() : 0);
            result = result * 37 + (open_door_nfc != null ? open_door_nfc.hashCode() : 0);
            result = result * 37 + (open_door_password != null ? open_door_password.hashCode() : 0);
            result = result * 37 + (open_door_face != null ? open_door_face.hashCode() : 0);
            result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
            result = result * 37 + (udoorio_id != null ? udoorio_id.hashCode() : 0);
            result = result * 37 + (open_door_wave != null ? open_door_wave.hashCode() : 0);
            result = result * 37 + (worker_id != null ? worker_id.hashCode() : 0);
            result = result * 37 + (worker_name != null ? worker_name.hashCode() : 0);
            result = result * 37 + (open_door_bt_button != null ? open_door_bt_button.hashCode() : 0);
            result = result * 37 + (open_door_bt_shake != null ? open_door_bt_shake.hashCode() : 0);
            result = result * 37 + (open_door_bt_tap != null ? open_door_bt_tap.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builds "DAAdoption{...}" listing only non-null fields; every entry is prefixed with ", " and
     * the leading one is then overwritten.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (Name != null) builder.append(", Name=").append(Name);
        if (CompanyId != null) builder.append(", CompanyId=").append(CompanyId);
        if (ControllerId != null) builder.append(", ControllerId=").append(ControllerId);
        if (DoorId != null) builder.append(", DoorId=").append(DoorId);
        if (DoorName != null) builder.append(", DoorName=").append(DoorName);
        if (CompanyName != null) builder.append(", CompanyName=").append(CompanyName);
        if (InOrOut != null) builder.append(", InOrOut=").append(InOrOut);
        if (deviceId != null) builder.append(", deviceId=").append(deviceId);
        if (open_door_bt != null) builder.append(", open_door_bt=").append(open_door_bt);
        if (open_door_nfc != null) builder.append(", open_door_nfc=").append(open_door_nfc);
        if (open_door_password != null) builder.append(", open_door_password=").append(open_door_password);
        if (open_door_face != null) builder.append(", open_door_face=").append(open_door_face);
        if (message_id != null) builder.append(", message_id=").append(message_id);
        if (udoorio_id != null) builder.append(", udoorio_id=").append(udoorio_id);
        if (open_door_wave != null) builder.append(", open_door_wave=").append(open_door_wave);
        if (worker_id != null) builder.append(", worker_id=").append(worker_id);
        if (worker_name != null) builder.append(", worker_name=").append(worker_name);
        if (open_door_bt_button != null) builder.append(", open_door_bt_button=").append(open_door_bt_button);
        if (open_door_bt_shake != null) builder.append(", open_door_bt_shake=").append(open_door_bt_shake);
        if (open_door_bt_tap != null) builder.append(", open_door_bt_tap=").append(open_door_bt_tap);
        // Replacing the first two characters strips the leading ", ": with Name="A" and DoorId="B"
        // the buffer ", Name=A, DoorId=B" becomes "DAAdoption{Name=A, DoorId=B}". With every field
        // null the buffer is empty; StringBuilder.replace clamps the end to the length, giving
        // "DAAdoption{}".
        return builder.replace(0, 2, "DAAdoption{").append('}').toString();
    }

    /**
     * Mutable companion used to assemble a message; fields are public and each setter returns this
     * for chaining. It holds no validation until build() is called.
     */
    public static final class Builder extends Message.Builder<DAAdoption, Builder> {
        public String Name;

        public String CompanyId;

        public String ControllerId;

        public String DoorId;

        public String DoorName;

        public String CompanyName;

        public String InOrOut;

        public String deviceId;

        public String open_door_bt;

        public String open_door_nfc;

        public String open_door_password;

        public String open_door_face;

        public String message_id;

        public String udoorio_id;

        public String open_door_wave;

        public String worker_id;

        public String worker_name;

        public String open_door_bt_button;

        public String open_door_bt_shake;

        public String open_door_bt_tap;

        /**
         * Setters store the value as given; passing null clears a field, which for tags 1 to 8
         * makes the next build() fail.
         */
        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder CompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
            return this;
        }

        public Builder ControllerId(String ControllerId) {
            this.ControllerId = ControllerId;
            return this;
        }

        public Builder DoorId(String DoorId) {
            this.DoorId = DoorId;
            return this;
        }

        public Builder DoorName(String DoorName) {
            this.DoorName = DoorName;
            return this;
        }

        public Builder CompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
            return this;
        }

        public Builder InOrOut(String InOrOut) {
            this.InOrOut = InOrOut;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder open_door_bt(String open_door_bt) {
            this.open_door_bt = open_door_bt;
            return this;
        }

        public Builder open_door_nfc(String open_door_nfc) {
            this.open_door_nfc = open_door_nfc;
            return this;
        }

        public Builder open_door_password(String open_door_password) {
            this.open_door_password = open_door_password;
            return this;
        }

        public Builder open_door_face(String open_door_face) {
            this.open_door_face = open_door_face;
            return this;
        }

        public Builder message_id(String message_id) {
            this.message_id = message_id;
            return this;
        }

        public Builder udoorio_id(String udoorio_id) {
            this.udoorio_id = udoorio_id;
            return this;
        }

        public Builder open_door_wave(String open_door_wave) {
            this.open_door_wave = open_door_wave;
            return this;
        }

        public Builder worker_id(String worker_id) {
            this.worker_id = worker_id;
            return this;
        }

        public Builder worker_name(String worker_name) {
            this.worker_name = worker_name;
            return this;
        }

        public Builder open_door_bt_button(String open_door_bt_button) {
            this.open_door_bt_button = open_door_bt_button;
            return this;
        }

        public Builder open_door_bt_shake(String open_door_bt_shake) {
            this.open_door_bt_shake = open_door_bt_shake;
            return this;
        }

        public Builder open_door_bt_tap(String open_door_bt_tap) {
            this.open_door_bt_tap = open_door_bt_tap;
            return this;
        }

        /**
         * Turns the builder's current values into an immutable message, failing fast if any
         * REQUIRED field is still null; decode also ends here, so incoming bytes lacking a
         * required tag are rejected.
         */
        @Override
        public DAAdoption build() {
            if (Name == null
                    || CompanyId == null
                    || ControllerId == null
                    || DoorId == null
                    || DoorName == null
                    || CompanyName == null
                    || InOrOut == null
                    || deviceId == null) {
                // Internal.missingRequiredFields takes value and name pairs and returns the
                // exception to throw, naming the fields whose values are null; the pairs must stay
                // in step with the condition above.
                throw Internal.missingRequiredFields(Name, "Name",
                        CompanyId, "CompanyId",
                        ControllerId, "ControllerId",
                        DoorId, "DoorId",
                        DoorName, "DoorName",
                        CompanyName, "CompanyName",
                        InOrOut, "InOrOut",
                        deviceId, "deviceId");
            }
            // buildUnknownFields() packs any fields collected by addUnknownField during decode, so
            // they are preserved and re-emitted on encode.
            return new DAAdoption(Name, CompanyId, ControllerId, DoorId, DoorName, CompanyName, InOrOut, deviceId, open_door_bt, open_door_nfc, open_door_password, open_door_face, message_id, udoorio_id, open_door_wave, worker_id, worker_name, open_door_bt_button, open_door_bt_shake, open_door_bt_tap, buildUnknownFields());
        }
    }

    /**
     * Wire adapter implementing the protobuf binary form for this message; all three methods below
     * must use the same tag for each field.
     */
    private static final class ProtoAdapter_DAAdoption extends ProtoAdapter<DAAdoption> {
        ProtoAdapter_DAAdoption() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded in another,
            // where it is written as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DAAdoption.class);
        }

        /**
         * Returns the exact byte count encode will write, so it must mirror encode: same fields,
         * same tags, same null skips, and the unknown bytes added at their raw size.
         */
        @Override
        public int encodedSize(DAAdoption value) {
            // Each string costs key bytes plus a length varint plus its UTF-8 bytes. Name="abc" at
            // tag 1 costs 1+1+3 = 5 bytes; worker_id="abc" at tag 16 costs 2+1+3 = 6, because tags
            // 16 and above need a two-byte key.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.CompanyId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ControllerId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.DoorId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.DoorName)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.CompanyName)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.InOrOut)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.deviceId)
                    + (value.open_door_bt != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.open_door_bt) : 0)
                    + (value.open_door_nfc != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.open_door_nfc) : 0)
                    + (value.open_door_password != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.open_door_password) : 0)
                    + (value.open_door_face != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.open_door_face) : 0)
                    + (value.message_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.message_id) : 0)
                    + (value.udoorio_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.udoorio_id) : 0)
                    + (value.open_door_wave != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.open_door_wave) : 0)
                    + (value.worker_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.worker_id) : 0)
                    + (value.worker_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.worker_name) : 0)
                    + (value.open_door_bt_button != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.open_door_bt_button) : 0)
                    + (value.open_door_bt_shake != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.open_door_bt_shake) : 0)
                    + (value.open_door_bt_tap != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.open_door_bt_tap) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order; required tags 1 to 8 go out unconditionally,
         * relying on build() having ensured they are non-null.
         */
        @Override
        public void encode(ProtoWriter writer, DAAdoption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.CompanyId);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ControllerId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.DoorId);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.DoorName);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.CompanyName);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.InOrOut);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.deviceId);
            // Optional fields are written only when set, so a null field produces no bytes at all
            // and reads back as null.
            if (value.open_door_bt != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.open_door_bt);
            }
            if (value.open_door_nfc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.open_door_nfc);
            }
            if (value.open_door_password != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.open_door_password);
            }
            if (value.open_door_face != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.open_door_face);
            }
            if (value.message_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.message_id);
            }
            if (value.udoorio_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.udoorio_id);
            }
            if (value.open_door_wave != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.open_door_wave);
            }
            if (value.worker_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.worker_id);
            }
            if (value.worker_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.worker_name);
            }
            if (value.open_door_bt_button != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.open_door_bt_button);
            }
            if (value.open_door_bt_shake != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.open_door_bt_shake);
            }
            if (value.open_door_bt_tap != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.open_door_bt_tap);
            }
            // Unknown fields are already fully encoded (tags included) and are copied verbatim
            // after the known fields, keeping data from newer schemas intact on re-serialization.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one message: opens a nested scope, dispatches each tag into a new Builder, closes
         * the scope, and validates through build().
         */
        @Override
        public DAAdoption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage after the loop; it records the
            // reader state for the enclosing scope.
            long token = reader.beginMessage();
            // nextTag() returns -1 once this message's bytes are exhausted, ending the loop; a tag
            // that appears twice simply overwrites, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.Name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.CompanyId(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.ControllerId(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.DoorId(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.DoorName(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.CompanyName(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.InOrOut(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.deviceId(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.open_door_bt(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.open_door_nfc(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.open_door_password(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.open_door_face(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.message_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.udoorio_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.open_door_wave(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.worker_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.worker_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 18: builder.open_door_bt_button(ProtoAdapter.STRING.decode(reader)); break;
                    case 19: builder.open_door_bt_shake(ProtoAdapter.STRING.decode(reader)); break;
                    case 20: builder.open_door_bt_tap(ProtoAdapter.STRING.decode(reader)); break;
                    // Tags outside 1 to 20 are not dropped; they are read with their own wire type
                    // and kept so the message can re-encode them unchanged.
                    default: {
                        // The wire type must be peeked before reading, because it decides how many
                        // bytes the raw value spans (varint, fixed 32 or 64 bits, or
                        // length-delimited).
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Stored with its tag and encoding so that buildUnknownFields() can later
                        // rebuild the original bytes for them.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage, returning the reader to the enclosing
            // message's bounds before validation.
            reader.endMessage(token);
            // Throws if the input lacked any of tags 1 to 8, so a partially filled message is
            // never returned.
            return builder.build();
        }

        /**
         * Produces a copy with unknown fields cleared; no field here is marked redacted, so all
         * twenty string values are kept as they were.
         */
        @Override
        public DAAdoption redact(DAAdoption value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            // Re-runs required-field validation on the copy, which succeeds for any value built
            // through build() or decode.
            return builder.build();
        }
    }
}
