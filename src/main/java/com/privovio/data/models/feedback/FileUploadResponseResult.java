/*
 * Reply to a log upload request, filled by Gson from the keys named in each SerializedName: the
 * upload location, form fields, success and failure callbacks, expiry and feedback id.
 */
package com.privovio.data.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class FileUploadResponseResult implements Serializable{
    @SerializedName("log_file_key")
    public String log_file_key;

    @SerializedName("fail_callback")
    public String fail_callback;

    @SerializedName("succ_callback")
    public String succ_callback;

    @SerializedName("upload_endpoint")
    public String upload_endpoint;

    /**
     * Gson reads this as a HashMap, and it stays null when the reply has no form_data key.
     */
    @SerializedName("form_data")
    public HashMap<String, String> form_data;

    @SerializedName("expire")
    public int expire;

    @SerializedName("feedback_id")
    public String feedback_id;

    /**
     * Leaves out form_data, so logged output shows no form field values.
     */
    @Override
    public String toString() {
        return "ResponseData{" +
                "log_file_key='" + log_file_key + '\'' +
                ", upload_endpoint='" + upload_endpoint + '\'' +
                ", expire=" + expire +
                ", feedback_id='" + feedback_id + '\'' +
                ", succ_callback='" + succ_callback + '\'' +
                ", fail_callback='" + fail_callback + '\'' +
                '}';
    }
}
