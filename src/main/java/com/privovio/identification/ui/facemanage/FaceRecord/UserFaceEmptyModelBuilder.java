/*
 * Fluent builder surface for the empty face slot row; each method returns the builder so calls
 * chain, and FaceRecordModel implements every one by forwarding to a setter.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserFaceEmptyModelBuilder {

    UserFaceEmptyModelBuilder id(Number... ids);

    UserFaceEmptyModelBuilder userName(String userName);

    UserFaceEmptyModelBuilder clickListener(Function0<Unit> clickListener);

    UserFaceEmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The value is stored as the model's showAddFace flag.
     */
    UserFaceEmptyModelBuilder canEdit(boolean canEdit);
}
