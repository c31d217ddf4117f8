/*
 * Hosts face registration. After injection it loads TakePictureFragment with the face id; the
 * fragments store the scaled photo through setImageBytes, and saveFace sends it with the worker id
 * to the presenter. On success it returns the worker to the caller as the activity result, posts
 * two events and closes.
 */
package com.privovio.identification.ui.faceregister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privovio.basebusiness.model.Update;
import com.privovio.data.models.user.WorkerData;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.model.IntValueHolder;

import org.greenrobot.eventbus.EventBus;

public class FaceRegisterActivity extends app.mvp.MvpActivity<FaceRegisterPresenter>
    implements FaceRegisterView {

    String faceId;

    String workerId;
    private byte[] imageBytes;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(
            ViewIds.container, TakePictureFragment.newInstance(faceId));
    }

    @Override protected void initLayout() {
        // Injection fills faceId and workerId, which onCreate and saveFace read.
        IdentificationComponentFactory.INSTANCE.inject(this);
    }

    /**
     * @return res/layout xml id
     */
    @Override public int getLayoutId() {
        return LayoutRes.activity_face_register;
    }

    @Override protected void onNavigateBack() {
        finish();
    }

    @Override public void showUploadProgress(int progress) {
        showLoading();
    }

    @Override public void onRegisterSuccess(WorkerData worker) {
        Intent data = new Intent();
        // The caller finds the returned worker under EXTRA_FACE in the result intent.
        data.putExtra("EXTRA_FACE", worker);
        setResult(Activity.RESULT_OK, data);
        // Two EventBus posts follow before finishing: an IntValueHolder holding 1, then an Update.
        EventBus.getDefault().post(new IntValueHolder(1));
        EventBus.getDefault().post(new Update());
        finish();
    }

    byte[] getImageBytes() {
        return imageBytes;
    }

    void saveFace() {
        // imageBytes stays null until TakePictureFragment has stored a picture.
        presenter.uploadFace(imageBytes,workerId);
    }

    void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();
    }
}
