/*
 * Models a response frame of four one-byte header values followed by content; getContentFromData
 * strips that header from raw bytes, and toByteArray packs the fields into a 20-byte frame.
 */
package com.privovio.data.models.ibeacon;

import java.nio.ByteBuffer;

import org.immutables.value.Value;

@Value.Immutable
public abstract class DABleResponse {

    /* 请求体信息 */
    abstract int length(); // 长度

    abstract int cmd();

    abstract int request_id();

    abstract int response_code();

    abstract byte[] content();

    /**
     * @param data 收到的数据
     * @return 获取的值需要判空
     */
    public static byte[] getContentFromData(byte[] data) {
        // Inputs of four bytes or fewer return null, so callers must check; e.g. a 7-byte input
        // yields its last 3 bytes.
        if (data.length > 4) {
            byte[] b = new byte[data.length - 4];
            System.arraycopy(data, 4, b, 0, data.length - 4);
            return b;
        }
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(20);
        byteBuffer.put((byte) length());
        byteBuffer.put((byte) cmd());
        byteBuffer.put((byte) request_id());
        byteBuffer.put((byte) response_code());
        // Content starts at offset 4, so at most 16 bytes fit; unused bytes stay zero.
        byteBuffer.put(content());
        return byteBuffer.array();
    }

}
