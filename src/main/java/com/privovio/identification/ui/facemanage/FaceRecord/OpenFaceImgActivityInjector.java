/*
 * Static setters that write dependencies straight into OpenFaceImgActivity's package-visible
 * fields: an error toaster, a context, the identification repository and a permission checker.
 * Nothing ties them together or orders them, so each field stays null until its own setter has
 * run.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.identification.data.IdentificationRepository;

public final class OpenFaceImgActivityInjector  {
    public static void setPresenter(OpenFaceImgActivity instance,
                                    ErrorToaster presenter) {
        // The ErrorToaster passed as presenter ends up in appToast.
        instance.appToast = presenter;
    }
    public static void setContext(OpenFaceImgActivity instance,
                                  Context context) {
        instance.context = context;
    }
    public static void setRepository(OpenFaceImgActivity instance,
                                     IdentificationRepository repository) {
        instance.identificationRepository = repository;
    }
    public static void setListener(OpenFaceImgActivity instance,
                                   PermissionChecker listener) {
        instance.privilegeValidator = listener;
    }
}
