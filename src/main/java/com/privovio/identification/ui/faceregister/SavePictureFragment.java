package com.privovio.identification.ui.faceregister;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privovio.basebusiness.imageloader.glide.GlideApp;
import com.privovio.identification.LayoutRes;

public class SavePictureFragment extends h.q.c.e_2 {
    @BindView ImageView ivPreview;

    @Override public int j0() {
        return LayoutRes.fragment_face_save_picture;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be FaceRegisterActivity or this cast throws. With no stored bytes, nothing
        // is loaded into the preview.
        byte[] data = ((FaceRegisterActivity) o).getImageBytes();
        if (data != null) {
            GlideApp.with(this)
                .load(data)
                .y0(new FitTopStartTransform())
                .into(ivPreview);
        }
    }

    @OnClick void tvRetakeClick() {
        W4();
    }

    /**
     * Saving is handed to the host activity.
     */
    @OnClick void btSaveClick() {
        ((FaceRegisterActivity) o).saveFace();
    }
}
