/*
 * Single static setter that puts the list controller into UserFaceRecordActivity's controller
 * field, which is null until it runs.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

public final class UserFaceRecordActivityInjector  {
    public static void setController(UserFaceRecordActivity instance,
                                     UserFaceController controller) {
        instance.controller = controller;
    }
}
