/*
 * Gson-mapped entry of an NFC card history. Each entry records a status change as old and new int
 * codes, with an operate string and a token. It names the operator who made the change and the
 * worker it concerns, each by id, full name and split first and last names. JSON keys that are
 * missing leave the long times at 0 and setExpired false.
 */
package com.privovio.data.models.nfc;

import com.google.gson.annotations.SerializedName;

public class NfcLog {

    public String status;
    public String operate;
    @SerializedName("old_status")
    public int oldStatus;
    @SerializedName("new_status")
    public int newStatus;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("operator_worker_first_name")
    public String operatorWorkerFirstName;
    @SerializedName("operator_worker_last_name")
    public String operatorWorkerLastName;
    @SerializedName("operator_worker_name")
    public String operatorWorkerName;
    @SerializedName("operator_worker_id")
    public String operatorWorkerId;
    @SerializedName("worker_first_name")
    public String workerFirstName;
    @SerializedName("worker_last_name")
    public String workerLastName;
    @SerializedName("worker_name")
    public String workerName;
    @SerializedName("worker_id")
    public String workerId;
    @SerializedName("set_expired")
    public boolean setExpired;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("worker_avatar")
    public String workerAvatar;
    public String token;
}
