/*
 * Immutable value for a face detection response: request and image ids, time used, detected faces,
 * and an optional error message.
 */
package com.privovio.data.models.facepp;

import androidx.annotation.Nullable;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface FaceppDetectResult {
    public String request_id();
    public List<FaceParam> faces();
    public String image_id();
    public int time_used();
    @Nullable
    public String error_message();
}
