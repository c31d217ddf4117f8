/* Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite, not served by Maven Central): the members the app calls. No camera or decoder: a decoded text is handed in through onResult. */
package com.king.zxing;

public interface OnCaptureCallback {
    /** Returns true when the result was consumed; false lets scanning go on. */
    boolean onResultCallback(String result);
}
