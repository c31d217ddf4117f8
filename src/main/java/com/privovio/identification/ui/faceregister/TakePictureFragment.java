/*
 * Runs the camera preview for face registration. A shutter click asks CameraView for a picture;
 * the callback scales it, stores it on FaceRegisterActivity and opens SavePictureFragment. The
 * camera starts in onResume and stops in onPause. The callback is added when the view is created
 * and removed in onDestroy.
 */
package com.privovio.identification.ui.faceregister;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;

import com.privovio.identification.LayoutRes;

public class TakePictureFragment extends app.resources.BaseFragment {

    @BindView(com.privovio.identification.R.id.cameraView) CameraView cameraView;
    @BindView(com.privovio.identification.R.id.tvFaceId)
    TextView tvFaceId;
    /**
     * Logger for the byte counts recorded around scaling.
     */
    app.core.log.Logger logger = app.core.log.AnalyticsTracker.getInstance().getLogger("ui", "TakePictureFragment");

    /**
     * Logs the raw size, scales the picture to at most 480 px, and logs the new size. It then
     * stores the result on the host activity and moves to SavePictureFragment.
     */
    private CameraView.Callback pictureCallback = new CameraView.Callback() {
        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            super.onPictureTaken(cameraView, data);
            // Logs the raw byte count; the second log, after scaling, gives the size of the
            // recompressed JPEG.
            logger.debug("onPictureTaken:" + data.length);

            // SchedulerTransformer is applied before map, so scaling runs on whichever scheduler
            // it selects.
            io.reactivex.Observable.just(data).compose(new app.core.base.rx.SchedulerTransformer<>())
                .map(new io.reactivex.functions.Function<byte[], byte[]>() {
                    @Override
                    public byte[] apply(byte[] data)  {
                        return scaleImage(data, 480);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<byte[]>() {
                    @Override public void accept(byte[] data)  {
                        TakePictureFragment.this.logger.debug("onPictureTaken:" + data.length);
                        ((FaceRegisterActivity) TakePictureFragment.this.getHostActivity()).setImageBytes(data);
                        TakePictureFragment.this.start(new SavePictureFragment());
                    }
                });
        }
    };

    /**
     * The face id travels in the arguments bundle under "faceId", where the view reads it back.
     */
    public static TakePictureFragment newInstance(String id){
        TakePictureFragment fragment = new TakePictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("faceId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getLayoutId() {
        return LayoutRes.fragment_face_take_picture;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraView.setFacing(1);
        cameraView.addCallback(pictureCallback);
        tvFaceId.setVisibility(View.GONE);
        // getArguments is non-null when the fragment was built through newInstance.
        tvFaceId.setText(getArguments().getString("faceId"));
    }

    @Override public void onPause() {
        super.onPause();

        // Stopping here releases the camera while the fragment is paused; onResume starts it
        // again.
        cameraView.stop();
    }

    @Override public void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override public void onDestroy() {
        // Removing the callback before the superclass teardown keeps CameraView from calling into
        // a destroyed fragment.
        cameraView.removeCallback(pictureCallback);
        super.onDestroy();
    }

    @OnClick void flShutterClicked() {
        // The picture arrives later in pictureCallback rather than as a return value.
        cameraView.takePicture();
    }

    /**
     * Scales the JPEG so its longer side is at most maxSize pixels; a smaller picture is kept.
     */
    private static byte[] scaleImage(byte[] data, int maxSize) {
        // decodeByteArray returns null for data it cannot decode; the original bytes then come
        // back unscaled and not recompressed.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return data;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            // Example: a 1920x1080 picture has longer side 1920, scale 480/1920 = 0.25, giving
            // 480x270.
            float scale = maxSize / (float) longer;
            bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Each decodable picture is re-encoded as JPEG at quality 90, even one already within
        // maxSize, so the output may be larger or smaller than the input.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
