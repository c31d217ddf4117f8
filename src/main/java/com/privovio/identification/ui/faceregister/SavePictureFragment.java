/*
 * Shows the captured photo for confirmation. It reads the bytes held by the host activity, loads
 * them into the preview through Glide with FitTopStartTransform, and offers retake and save
 * actions.
 */
package com.privovio.identification.ui.faceregister;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privovio.basebusiness.imageloader.glide.GlideApp;
import com.privovio.identification.LayoutRes;

public class SavePictureFragment extends app.resources.BaseFragment {
    @BindView(com.privovio.identification.R.id.ivPreview) ImageView ivPreview;

    @Override public int getLayoutId() {
        return LayoutRes.fragment_face_save_picture;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be FaceRegisterActivity or this cast throws; null bytes leave the preview
        // empty.
        byte[] data = ((FaceRegisterActivity) getHostActivity()).getImageBytes();
        if (data != null) {
            GlideApp.withFragment(this)
                .load(data)
                .transform(new FitTopStartTransform())
                .into(ivPreview);
        }
    }

    @OnClick void tvRetakeClick() {
        // pop leaves the stored bytes in place; the next picture taken overwrites them.
        pop();
    }

    @OnClick void btSaveClick() {
        ((FaceRegisterActivity) getHostActivity()).saveFace();
    }
}
