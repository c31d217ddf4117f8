/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import android.content.Context;

public class CameraCapturer implements VideoCapturer {
    public enum CameraSource { FRONT_CAMERA, BACK_CAMERA }

    private CameraSource cameraSource;

    public CameraCapturer(Context context, CameraSource cameraSource) { this.cameraSource = cameraSource; }

    public CameraSource getCameraSource() { return cameraSource; }
}
