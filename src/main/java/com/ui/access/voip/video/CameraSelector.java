/*
 * Picks a video capturer for a requested front or back camera. When both camera2 checks pass, the
 * constructor reads every device from the camera service, keeps the last usable front and back
 * IDs, and builds a camera2 capturer for the matching ID; otherwise, or when no usable ID exists,
 * it builds the older CameraCapturer. Exactly one capturer field ends up non-null, and getCapturer
 * returns it.
 */
package com.ui.access.voip.video;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.VideoCapturer;

import tvi.webrtc.Camera2Enumerator;

class CameraSelector {

    /**
     * Last usable front-facing camera found by enumerateCameras, or null when none passed
     * isCameraUsable; backCamera follows the same rule.
     */
    private Pair<CameraCapturer.CameraSource, String> frontCamera;
    private Pair<CameraCapturer.CameraSource, String> backCamera;
    private CameraManager cameraManager;
    private Camera2Capturer camera2Capturer;
    private CameraCapturer cameraCapturer;

    public CameraSelector(Context context, CameraCapturer.CameraSource cameraSource) {
        if (Camera2Capturer.isSupported(context) && isCamera2Supported()) {
            // Assigned before enumerateCameras because isCameraUsable reads characteristics
            // through it.
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            enumerateCameras(context);
            // The listener only logs; first-frame, switch and error events are not passed on to
            // callers.
            Camera2Capturer.Listener listener = new Camera2Capturer.Listener() {
                @Override
                public void onFirstFrameAvailable() {
                    Log.i("CameraCapturerCompat", "onFirstFrameAvailable");
                }

                @Override
                public void onCameraSwitched(String newCameraId) {
                    Log.i("CameraCapturerCompat", "onCameraSwitched: newCameraId = " + newCameraId);
                }

                @Override
                public void onError(Camera2Capturer.Exception camera2CapturerException) {
                    Log.e("CameraCapturerCompat", camera2CapturerException.toString());
                }
            };
            // Needs enumerateCameras to have run first; if no usable camera was found for the
            // requested source, the older capturer is built instead.
            String cameraId = getCameraIdForSource(cameraSource);
            if (cameraId != null) {
                camera2Capturer = new Camera2Capturer(context, cameraId, listener);
            } else {
                cameraCapturer = new CameraCapturer(context, cameraSource);
            }
        } else {
            cameraCapturer = new CameraCapturer(context, cameraSource);
        }
    }

    private String getCameraIdForSource(CameraCapturer.CameraSource cameraSource) {
        // Any source other than FRONT_CAMERA maps to the back camera; returns null when that slot
        // was never filled.
        Pair<CameraCapturer.CameraSource, String> camera =
                cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA ? frontCamera : backCamera;
        return camera != null ? camera.second : null;
    }

    /**
     * A camera counts as usable only if it supports output format 34 and, on Android Q and later,
     * is not a mono or near-infrared sensor.
     */
    private boolean isCameraUsable(String cameraId) {
        CameraCharacteristics characteristics;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception while reading characteristics marks the camera unusable, so
            // enumeration skips it instead of failing.
            return false;
        }

        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        boolean isOutputSupported = false;
        if (map != null) {
            // Below Android M isOutputSupported stays false, so no camera is usable and the
            // constructor falls back to CameraCapturer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 输出格式 34
                isOutputSupported = map.isOutputSupportedFor(34);
            }
        }

        boolean isMonoCamera = false;
        Integer colorFilter = characteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
        // A missing color-filter value becomes -1, which matches neither MONO nor NIR, so the
        // camera is not treated as monochrome.
        if (colorFilter == null) {
            colorFilter = -1;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isMonoCamera = colorFilter == CameraMetadata.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_MONO ||
                    colorFilter == CameraMetadata.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_NIR;
        }

        return isOutputSupported && !isMonoCamera;
    }

    private boolean isCamera2Supported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private void enumerateCameras(Context context) {
        Camera2Enumerator enumerator = new Camera2Enumerator(context);
        String[] names = enumerator.getDeviceNames();
        // IDs are visited in the enumerator's order and a later usable match overwrites an earlier
        // one: with back cameras 0 and 2 and front camera 1, backCamera ends as 2 and frontCamera
        // as 1.
        for (String cameraId : names) {
            if (isCameraUsable(cameraId)) {
                if (enumerator.isFrontFacing(cameraId)) {
                    frontCamera = new Pair<>(CameraCapturer.CameraSource.FRONT_CAMERA, cameraId);
                }

                if (enumerator.isBackFacing(cameraId)) {
                    backCamera = new Pair<>(CameraCapturer.CameraSource.BACK_CAMERA, cameraId);
                }
            }
        }
    }

    private boolean usesCameraCapturer() {
        return cameraCapturer != null;
    }

    public VideoCapturer getCapturer() {
        // Prefers cameraCapturer when it is set; since the constructor sets exactly one of the
        // two, the other is null.
        return usesCameraCapturer() ? cameraCapturer : camera2Capturer;
    }
}
