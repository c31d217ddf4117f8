/* Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite, not served by Maven Central): the members the app calls. No camera or decoder: a decoded text is handed in through onResult. */
package com.king.zxing;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

/** Drives the scanner for an activity: lifecycle hooks, options and the result callback. */
public class CaptureHelper {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private OnCaptureCallback onCaptureCallback;
    private boolean vibrate, autoRestartPreviewAndDecode = true, supportLuminanceInvert, supportVerticalCode;
    private boolean decoding;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public void onCreate() { }
    public void onResume() { decoding = true; }
    public void onPause() { decoding = false; }
    public void onDestroy() { decoding = false; }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) { this.onCaptureCallback = callback; return this; }
    public CaptureHelper vibrate(boolean vibrate) { this.vibrate = vibrate; return this; }
    public CaptureHelper autoRestartPreviewAndDecode(boolean auto) { this.autoRestartPreviewAndDecode = auto; return this; }
    public CaptureHelper supportLuminanceInvert(boolean support) { this.supportLuminanceInvert = support; return this; }
    public CaptureHelper supportVerticalCode(boolean support) { this.supportVerticalCode = support; return this; }

    /** Starts decoding again after a result was not consumed. */
    public void restartPreviewAndDecode() { decoding = true; }

    public boolean isDecoding() { return decoding; }

    /** Hands a decoded text to the callback, as the decoder does; decoding pauses until restarted. */
    public void onResult(String text) {
        decoding = false;
        boolean consumed = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
        if (!consumed && autoRestartPreviewAndDecode) {
            restartPreviewAndDecode();
        }
    }
}
