/* Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, not served by Maven Central here): the members access calls; no media runs. */
package io.agora.rtc.video;

/**
 * frameRate takes the enum's ordinal, so FRAME_RATE_FPS_15 gives 3, where Agora's SDK stores the
 * rate itself, 15.
 */
public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);

    public enum FRAME_RATE { FRAME_RATE_FPS_1, FRAME_RATE_FPS_7, FRAME_RATE_FPS_10, FRAME_RATE_FPS_15, FRAME_RATE_FPS_24, FRAME_RATE_FPS_30 }

    public enum ORIENTATION_MODE { ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE_FIXED_LANDSCAPE, ORIENTATION_MODE_FIXED_PORTRAIT }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.ordinal();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
