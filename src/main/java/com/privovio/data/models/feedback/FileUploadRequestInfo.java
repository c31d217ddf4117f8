/*
 * Request body for a log file upload that Gson writes under each SerializedName key. The type,
 * from_type and is_log_file fields start preset, and the constructor supplies the rest. It is
 * Serializable, so it can travel through Java serialization as well.
 */
package com.privovio.data.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileUploadRequestInfo implements Serializable {

    @SerializedName("type")
    public int type = 66;

    @SerializedName("feedback_type")
    public String feedback_type;

    @SerializedName("from_type")
    public int from_type = 22;


    @SerializedName("is_log_file")
    public boolean is_log_file = true;

    @SerializedName("log_file_md5")
    public String log_file_md5;

    @SerializedName("log_file_size")
    public long log_file_size;

    @SerializedName("note")
    public String note;

    /**
     * The argument order differs from the field order: md5 comes first and feedback_type second,
     * so swapping the two strings still compiles.
     */
    public FileUploadRequestInfo(String md5, String feedback_type, long fileSize, String note) {
        this.feedback_type = feedback_type;
        this.log_file_md5 = md5;
        this.log_file_size = fileSize;
        this.note = note;
    }

}
