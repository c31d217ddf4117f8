/* Stand-in for the Agora raw-data plugin (io.agora.rtc.plugin.rawdata, shipped with the Agora SDK samples, not served by any registry): the members access calls; no frames are delivered. */
package io.agora.rtc.plugin.rawdata;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its video observers and per-uid decode buffers without ever reading them, so observers
 * added here are never called, whereas Agora's sample plugin passes each captured and rendered
 * frame to them.
 */
public class MediaDataObserverPlugin {
    private static final int VIDEO_DEFAULT_BUFFER_SIZE = 3240 * 1080;
    private static final int AUDIO_DEFAULT_BUFFER_SIZE = 2048;
    private static MediaDataObserverPlugin instance;

    public ByteBuffer byteBufferCapture = ByteBuffer.allocateDirect(VIDEO_DEFAULT_BUFFER_SIZE);
    public ByteBuffer byteBufferAudioRecord = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);
    public ByteBuffer byteBufferAudioPlay = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);
    public ByteBuffer byteBufferBeforeAudioMix = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);
    public ByteBuffer byteBufferAudioMix = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);

    private final List<MediaDataVideoObserver> videoObservers = new ArrayList<>();

    public static synchronized MediaDataObserverPlugin the() {
        if (instance == null) instance = new MediaDataObserverPlugin();
        return instance;
    }

    public void addVideoObserver(MediaDataVideoObserver observer) { videoObservers.add(observer); }

    public void removeVideoObserver(MediaDataVideoObserver observer) { videoObservers.remove(observer); }

    private final Map<Integer, ByteBuffer> decodeBuffers = new HashMap<>();

    public void addDecodeBuffer(int uid) { decodeBuffers.put(uid, ByteBuffer.allocateDirect(VIDEO_DEFAULT_BUFFER_SIZE)); }

    public void removeDecodeBuffer(int uid) { decodeBuffers.remove(uid); }

    /** No frames arrive here, so no snapshot file is written. */
    public void saveRenderVideoSnapshot(String path, int uid) { }

    public void removeAllBuffer() {
        decodeBuffers.clear();
        byteBufferCapture.clear();
        byteBufferAudioRecord.clear();
        byteBufferAudioPlay.clear();
        byteBufferBeforeAudioMix.clear();
        byteBufferAudioMix.clear();
    }
}
