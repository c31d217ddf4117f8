package com.privovio.identification.ui.faceregister;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;

import com.privovio.identification.LayoutRes;

public class TakePictureFragment extends h.q.c.e_2 {

    @BindView CameraView cameraView;
    @BindView
    TextView tvFaceId;
    app.core.log.Logger logger = app.core.log.AnalyticsTracker.getInstance().getLogger("ui", "TakePictureFragment");

    /**
     * Logs the raw size, passes the bytes to h.q.c.y.a.a with 480, and logs the new size. It then
     * stores the result on the host activity and moves to SavePictureFragment.
     */
    private CameraView.b pictureCallback = new CameraView.b() {
        @Override
        public void c(CameraView cameraView, byte[] data) {
            super.c(cameraView, data);
            logger.debug("onPictureTaken:" + data.length);

            io.reactivex.Observable.just(data).m(new h.q.c.x.c<>())
                .b0(new io.reactivex.functions.Function<byte[], byte[]>() {
                    @Override
                    public byte[] apply(byte[] data)  {
                        return h.q.c.y.a.a(data, 480);
                    }
                })
                .o0(new io.reactivex.functions.Consumer<byte[]>() {
                    @Override public void accept(byte[] data)  {
                        TakePictureFragment.this.logger.debug("onPictureTaken:" + data.length);
                        ((FaceRegisterActivity) TakePictureFragment.this.o).setImageBytes(data);
                        TakePictureFragment.this.Y4(new SavePictureFragment());
                    }
                });
        }
    };

    /**
     * The id is stored under faceId and read back in onViewCreated. A fragment built without this
     * factory has no arguments and would fail there.
     */
    public static TakePictureFragment newInstance(String id){
        TakePictureFragment fragment = new TakePictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("faceId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int j0() {
        return LayoutRes.fragment_face_take_picture;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraView.setFacing(1);
        cameraView.a(pictureCallback);
        // The id label is hidden but still receives the text.
        tvFaceId.setVisibility(View.GONE);
        tvFaceId.setText(getArguments().getString("faceId"));
    }

    @Override public void onPause() {
        super.onPause();

        cameraView.f();
    }

    @Override public void onResume() {
        super.onResume();
        cameraView.e();
    }

    /**
     * Removes the callback registered in onViewCreated before super.onDestroy runs.
     */
    @Override public void onDestroy() {
        cameraView.d(pictureCallback);
        super.onDestroy();
    }

    @OnClick void flShutterClicked() {
        cameraView.g();
    }
}
