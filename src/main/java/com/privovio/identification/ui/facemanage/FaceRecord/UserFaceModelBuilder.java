/*
 * Fluent builder surface for one face image row; FaceItemModel implements each method and returns
 * itself so calls chain.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserFaceModelBuilder {

    UserFaceModelBuilder url(String url);

    UserFaceModelBuilder imgId(String imgId);

    /**
     * FaceItemModel implements this by using key as the model id.
     */
    UserFaceModelBuilder setSpanSizeOverride(CharSequence key);

    UserFaceModelBuilder clickListener(Function0<Unit> clickListener);

    UserFaceModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
