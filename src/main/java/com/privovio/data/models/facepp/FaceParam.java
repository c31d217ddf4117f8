/*
 * Immutable value that holds a single face token string.
 */
package com.privovio.data.models.facepp;

import org.immutables.value.Value;

@Value.Immutable
public interface FaceParam {

    public String face_token();
}
