/*
 * Defines a protobuf message whose only declared field is an optional OperatorProfile under tag 1,
 * with a Builder and a Wire adapter that encode, size, decode and redact it. There are no required
 * fields, so build() accepts a null operator. Unknown tags read during decode are kept, written
 * back on encode, and counted in equals and hashCode.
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

public final class UAHAdoptionDelete extends Message<UAHAdoptionDelete, UAHAdoptionDelete.Builder> {
	private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<UAHAdoptionDelete> ADAPTER = new ProtoAdapter_UAHAdoptionDelete();

    @WireField(
    		adapter = "com.privovio.proto.models.OperatorProfile#ADAPTER",
    		tag = 1
	)
    public final OperatorProfile operator;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
     */
    public UAHAdoptionDelete(OperatorProfile operatorProfile) {
    	this(operatorProfile, ByteString.EMPTY);
    }

    public boolean equals(Object other) {
    	if (other == this) {
    		return true;
    	}
    	if (!(other instanceof UAHAdoptionDelete)) {
    		return false;
    	}
    	UAHAdoptionDelete delete = (UAHAdoptionDelete) other;
    	// Equal only when both the unknown-field bytes and the operator match; the ternary yields
    	// false on the first mismatch.
    	return !Internal.equals(unknownFields(), delete.unknownFields()) || !Internal.equals(operator, delete.operator) ? false : true;
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. The value is the
     * unknown-field hash times 37, plus the operator hash when operator is non-null. For instance,
     * 2 and 5 give 2 * 37 + 5 = 79.
     */
    public int hashCode() {
    	int result = hashCode;
    	if (result == 0) {
    		result = unknownFields().hashCode() * 37;
    		OperatorProfile operatorProfile = operator;
    		if (operatorProfile != null) {
    			result += operatorProfile.hashCode();
	            }
    		hashCode = result;
	        }
    	return result;
    }

    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	if (operator != null) {
    		sb.append(", operator=");
    		sb.append(operator);
	        }
    	// With operator null the buffer is empty and the result is UAHAdoptionDelete{}. Otherwise
    	// the leading ", " is replaced by the class name and opening brace.
    	StringBuilder replace = sb.replace(0, 2, "UAHAdoptionDelete{");
    	replace.append('}');
    	return replace.toString();
    }

    public UAHAdoptionDelete(OperatorProfile operatorProfile, ByteString unknownFields) {
    	super(ADAPTER, unknownFields);
    	operator = operatorProfile;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operator = operator;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Holds the operator until build(), which performs no checks and attaches any unknown fields
     * collected so far.
     */
    public static final class Builder extends Message.Builder<UAHAdoptionDelete, Builder> {
        public OperatorProfile operator;

        public Builder operator(OperatorProfile operatorProfile) {
            operator = operatorProfile;
            return this;
        }

		public UAHAdoptionDelete build() {
            return new UAHAdoptionDelete(operator, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UAHAdoptionDelete extends ProtoAdapter<UAHAdoptionDelete> {
        ProtoAdapter_UAHAdoptionDelete() {
            super(FieldEncoding.LENGTH_DELIMITED, UAHAdoptionDelete.class);
        }

		@Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(UAHAdoptionDelete delete) {
            int result;
            OperatorProfile operatorProfile = delete.operator;
            if (operatorProfile != null) {
            	result = OperatorProfile.ADAPTER.encodedSizeWithTag(1, operatorProfile);
            } else {
            	result = 0;
            }
            return result + delete.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, UAHAdoptionDelete adoption) throws IOException {
            OperatorProfile operatorProfile = adoption.operator;
            if (operatorProfile != null) {
            	OperatorProfile.ADAPTER.encodeWithTag(writer, 1, operatorProfile);
	            }
            writer.writeBytes(adoption.unknownFields());
        }

        @Override 
        public UAHAdoptionDelete redact(UAHAdoptionDelete adoption) {
            Builder newBuilder = adoption.newBuilder();
            OperatorProfile operatorProfile = newBuilder.operator;
            if (operatorProfile != null) {
            	newBuilder.operator = OperatorProfile.ADAPTER.redact(operatorProfile);
	            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public UAHAdoptionDelete decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A second tag-1 entry replaces the earlier operator. Every other tag is kept as
                // an unknown field, and endMessage must receive the token from beginMessage before
                // build() runs.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                	reader.endMessage(token);
                		return builder.build();
	                }
	                if (nextTag != 1) {
	                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
	                } else {
                    builder.operator(OperatorProfile.ADAPTER.decode(reader));
	                }
	            }
        }
    }
}
