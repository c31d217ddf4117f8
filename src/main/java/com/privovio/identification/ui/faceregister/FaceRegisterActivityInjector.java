/*
 * Static setters that write the injected face id and worker id into FaceRegisterActivity's fields.
 */
package com.privovio.identification.ui.faceregister;

public final class FaceRegisterActivityInjector  {
    public static void setFaceId(FaceRegisterActivity instance,
                                 String faceId) {
        instance.faceId = faceId;
    }
    public static void setWorkerId(FaceRegisterActivity instance,
                                   String workerId) {
        instance.workerId = workerId;
    }
}
