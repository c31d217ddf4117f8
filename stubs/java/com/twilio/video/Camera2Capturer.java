/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import android.content.Context;
import android.os.Build;

public class Camera2Capturer implements VideoCapturer {
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Camera2Capturer.Exception camera2CapturerException);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) { super(message); }
    }

    private final String cameraId;
    private final Listener listener;

    public Camera2Capturer(Context context, String cameraId, Listener listener) {
        this.cameraId = cameraId;
        this.listener = listener;
    }

    /** Camera2 capture needs Lollipop or newer. */
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public String getCameraId() { return cameraId; }
}
