/*
 * Describes an avatar file by its name and size in bytes.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

import java.io.File

data class UserAvatarUploadLinkRequest(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_size")
    val fileSize: Long
) {
    /**
     * Takes both values from the File. length() returns 0 for a file that does not exist.
     */
    constructor(file: File) : this(file.name, file.length())
}
