/*
 * Holds a request's three header values and its content, and packs them into a fixed 20-byte
 * frame.
 */
package com.privovio.data.models.ibeacon;

import java.nio.ByteBuffer;

import org.immutables.value.Value;

@Value.Immutable
public abstract class DABleRequest {

    /* 请求体信息 */
    abstract int length(); // 长度

    abstract int cmd();

    abstract int request_id();

    abstract byte[] content();

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(20);
        // Each int keeps only its low byte, e.g. 300 becomes 44.
        byteBuffer.put((byte) length());
        byteBuffer.put((byte) cmd());
        byteBuffer.put((byte) request_id());

        // At most 17 content bytes fit after the three header bytes; any unused tail stays zero.
        byteBuffer.put(content());
        return byteBuffer.array();
    }

}
