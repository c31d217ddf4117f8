/*
 * Shows a single face image whose location comes from the EXTRA_URL intent extra. A loading
 * indicator is shown first. The image loader's callback then switches the status view to the
 * content on success, or to the no-network state on failure, and dismisses the loading dialog in
 * both cases.
 */
package com.privovio.identification.ui.facemanage;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.image.ImageLoadCallback;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.identification.LayoutRes;

import app.resources.BaseActivity;

public class FaceIdViewActivity extends BaseActivity {
    @BindView(com.privovio.identification.R.id.faceIv)
    ImageView faceIv;
    @BindView(com.privovio.identification.R.id.statusView)
    MultipleStatusView mStatusView;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_face_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        // The extra is passed to the loader as a path, and a missing extra passes null. The status
        // view stays unchanged until one of the two callbacks runs.
        ImageRequests.Companion.getInstance().fromPath(getIntent().getStringExtra("EXTRA_URL")).loadImage(faceIv, new ImageLoadCallback() {
            @Override
            public void onError() {
                mStatusView.showNoNetwork();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess() {
                mStatusView.showContent();
                dismissLoadingDialog();
            }
        });
    }
}
