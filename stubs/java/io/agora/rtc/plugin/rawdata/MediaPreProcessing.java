/* Stand-in for the Agora raw-data plugin (io.agora.rtc.plugin.rawdata, shipped with the Agora SDK samples, not served by any registry): the members access calls; no frames are delivered. */
package io.agora.rtc.plugin.rawdata;

import java.nio.ByteBuffer;

public final class MediaPreProcessing {
    private static MediaDataObserverPlugin callback;
    private static ByteBuffer videoCapture, audioRecord, audioPlay, beforeAudioMix, audioMix;

    private MediaPreProcessing() {}

    public static void setCallback(MediaDataObserverPlugin plugin) { callback = plugin; }
    public static void setVideoCaptureByteBuffer(ByteBuffer buffer) { videoCapture = buffer; }
    public static void setAudioRecordByteBuffer(ByteBuffer buffer) { audioRecord = buffer; }
    public static void setAudioPlayByteBuffer(ByteBuffer buffer) { audioPlay = buffer; }
    public static void setBeforeAudioMixByteBuffer(ByteBuffer buffer) { beforeAudioMix = buffer; }
    public static void setAudioMixByteBuffer(ByteBuffer buffer) { audioMix = buffer; }
}
