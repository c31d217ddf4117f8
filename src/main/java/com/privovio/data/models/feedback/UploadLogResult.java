/*
 * Plain mutable holder for a hash string and a key string.
 */
package com.privovio.data.models.feedback;

public class UploadLogResult {
    public String hash;
    public String key;
}
