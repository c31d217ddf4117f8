package com.privovio.data.models.feedback;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Server reply fields; form_data uses the map type LinkedTreeMap as it is declared.
 */
public class FeedbackResult {

    public String fail_callback;
    public LinkedTreeMap<String, String> form_data;
    public String log_file_key;
    public String succ_callback;
    public String upload_endpoint;
    public String feedback_id;
}
