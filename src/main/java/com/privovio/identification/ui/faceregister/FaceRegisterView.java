package com.privovio.identification.ui.faceregister;

import com.privovio.data.models.user.WorkerData;

import app.resources.LifecycleMarker;

/**
 * What FaceRegisterPresenter drives while a face picture is uploaded.
 */
public interface FaceRegisterView extends LifecycleMarker {

  void showUploadProgress(int progress);

  void onRegisterSuccess(WorkerData worker);

  void hideLoading();
}
