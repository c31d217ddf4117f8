/*
 * Looks up the face image view and the status view by id when the face-view screen is bound, typed
 * as ImageView and MultipleStatusView, and clears both on unbind.
 */
package com.privovio.identification.ui.facemanage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.identification.ViewIds;

public class FaceIdViewActivity_ViewBinding implements Unbinder {
    private FaceIdViewActivity target;

    public FaceIdViewActivity_ViewBinding(FaceIdViewActivity target, View source) {
        this.target = target;

        target.faceIv = Utils.findRequiredViewAsType(source, ViewIds.faceIv, "field 'faceIv'", ImageView.class);
        // The field is named mStatusView, but the layout id is statusView; a missing or mistyped
        // view throws here.
        target.mStatusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        FaceIdViewActivity target = this.target;
        // A second unbind throws because the target was already dropped.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.faceIv = null;
            target.mStatusView = null;
        }
    }
}
