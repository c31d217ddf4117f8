package com.privovio.identification.ui.faceregister;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.notification.FaceRegisterPayloads;
import com.privovio.data.models.user.WorkerData;
import com.privovio.identification.StringResIds;
import com.privovio.identification.data.IdentificationRepository;

import app.core.base.rx.RxLifecycleUtils;
import app.core.base.rx.SchedulerTransformer;
import app.mvp.BasePresenter;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Uploads the face picture taken: a worker registering their own face (from the profile) posts it
 * as their own; otherwise it is registered for the worker the screen was opened for (or the one a
 * face-register notification names). An existing face id is sent along, so the new picture
 * replaces that face.
 */
public class FaceRegisterPresenter extends BasePresenter<FaceRegisterView> {

  IdentificationRepository repository;

  OkHttpClient okHttpClient;

  Context context;

  boolean fromProfile;

  String faceId;

  FaceRegisterPayloads payloads;

  public FaceRegisterPresenter(FaceRegisterView view) {
    super(view);
  }

  void uploadFace(byte[] imageBytes, String workerId) {
    if (imageBytes == null) {
      return;
    }
    String target = payloads != null && !TextUtils.isEmpty(payloads.worker_id) ? payloads.worker_id : workerId;
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("image", "face.jpg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
    if (!TextUtils.isEmpty(faceId)) {
      builder.addFormDataPart("face_id", faceId);
    }
    MultipartBody body = builder.build();
    Observable<JsonResult<WorkerData>> request = fromProfile || TextUtils.isEmpty(target)
        ? repository.addFaceWorker(body)
        : repository.updateFaceWorker(target, body);
    view.showUploadProgress(0);
    request.compose(new SchedulerTransformer<>())
        .doFinally(() -> {
          if (view != null) view.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
          if (result.isSuccess()) {
            view.onRegisterSuccess(result.data);
          } else {
            new ErrorToaster(context).showToast(TextUtils.isEmpty(result.msg)
                ? context.getString(StringResIds.uum_error_unknown) : result.msg);
          }
        }, error -> new ErrorToaster(context).handleError(error));
  }
}
