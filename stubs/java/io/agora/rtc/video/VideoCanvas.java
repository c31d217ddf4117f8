/* Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, not served by Maven Central here): the members access calls; no media runs. */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
