/*
 * Reads fixed JSON strings with one Gson that holds the generated adapter factories and checks a
 * few fields. It then writes each result back and compares it with the input as parsed JSON trees.
 * One test covers an Immutables value with a nested face list, the other a JsonResult envelope
 * holding a list of plain UserTags.
 */
package com.privovio.data.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.privovio.data.models.facepp.FaceppDetectResult;
import com.privovio.data.models.facepp.GsonAdaptersFacepp;
import com.privovio.data.models.permission.GsonAdaptersPermission;
import com.privovio.data.models.user.UserTags;

import org.junit.Test;

import java.util.List;

/**
 * Replies of the backend read into the models and write back as the same JSON: an Immutables
 * value through its generated Gson adapter, and a plain model inside the JsonResult envelope.
 */
public class ModelJsonTest {

    /**
     * Gson uses the generated factories for the types they cover and falls back to reflection for
     * the rest.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonAdaptersModels())
            .registerTypeAdapterFactory(new GsonAdaptersFacepp())
            .registerTypeAdapterFactory(new GsonAdaptersPermission())
            .create();

    @Test
    public void immutableValueReadsAndWritesBack() {
        String json = "{\"request_id\":\"req-1\",\"faces\":[{\"face_token\":\"t-1\"},{\"face_token\":\"t-2\"}],"
                + "\"image_id\":\"img-9\",\"time_used\":42,\"error_message\":\"none\"}";

        FaceppDetectResult result = gson.fromJson(json, FaceppDetectResult.class);

        assertEquals("req-1", result.request_id());
        assertEquals(2, result.faces().size());
        assertEquals("t-2", result.faces().get(1).face_token());
        assertEquals(42, result.time_used());
        // Comparing parsed trees ignores key order and spacing, yet any field dropped, added or
        // renamed on the way back makes the test fail.
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(gson.toJson(result)));
    }

    @Test
    public void envelopeWithModelsReadsAndWritesBack() {
        String json = "{\"code\":\"SUCCESS\",\"msg\":\"success\",\"data\":[{\"unique_id\":\"u-1\","
                + "\"company_id\":\"c-1\",\"name\":\"vip\",\"actor_id\":\"a-1\",\"created_at\":\"2024-01-02\","
                + "\"tag_id\":\"t-1\",\"tag_name\":\"VIP\"}]}";

        JsonResult<List<UserTags>> result =
                gson.fromJson(json, new TypeToken<JsonResult<List<UserTags>>>() {}.getType());

        // isSuccess is true for the code SUCCESS in this reply.
        assertEquals(true, result.isSuccess());
        assertEquals("VIP", result.data.get(0).getTag_name());
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(gson.toJson(result)));
    }
}
