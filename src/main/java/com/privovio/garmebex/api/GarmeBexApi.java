/*
 * Declares the Retrofit endpoints for door groups under agent-mgr/api/v1/door_group, each
 * returning an RxJava Observable of JsonResult. They cover listing, creating, reading one group's
 * detail, updating, deleting and a batch door edit. Calls on one group put its id in the unique_id
 * path segment.
 */
package com.privovio.garmebex.api;

import com.privovio.data.models.Id;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.AddOrUpdateGarmeBexParams;
import com.privovio.data.models.building.AddOrUpdateMultiGarmeBexParams;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.data.models.building.GarmeBexDetail;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 门组
 */
public interface GarmeBexApi {

    /**
     * Only this call carries the site-id header. Both booleans go out as query flags, and Retrofit
     * leaves a null include or exclude door string out of the URL.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("agent-mgr/api/v1/door_group/")
    Observable<JsonResult<List<GarmeBex>>> getDoorGroups(
            @Query("includes_building")
            final boolean includesBuilding,
            @Query("include_door")
            String includeDoor,
            @Query("exclude_door")
            String excludeDoor,
            @Query("show_door_policy")
            final boolean showDoorPolicy
    );

    /**
     * Creating returns the new group's Id. The same params type is reused by updateGarmeBex.
     */
    @POST("agent-mgr/api/v1/door_group/")
    Observable<JsonResult<Id>> addGarmeBex(
            @Body
            AddOrUpdateGarmeBexParams params
    );

    /**
     * doorFilter is sent as the type query parameter, not as part of the path.
     */
    @GET("agent-mgr/api/v1/door_group/{unique_id}")
    Observable<JsonResult<GarmeBexDetail>> getGarmeBexDetail(
            @Path("unique_id") String groupId,
            @Query("type") String doorFilter,
            @Query("show_door_policy")
            final boolean showDoorPolicy
    );

    /**
     * The payload is Void, so a caller learns only success or failure from the JsonResult.
     */
    @PUT("agent-mgr/api/v1/door_group/{unique_id}")
    Observable<JsonResult<Void>> updateGarmeBex(
            @Path("unique_id") String groupId,
            @Body
            AddOrUpdateGarmeBexParams params
    );

    /**
     * Despite the plural parameter name, the value fills a single unique_id path segment.
     */
    @DELETE("agent-mgr/api/v1/door_group/{unique_id}")
    Observable<JsonResult<Void>> deleteGarmeBex(
            @Path("unique_id")
            final String uniqueIds
    );

    /**
     * Adds or removes doors across several groups in one request, unlike updateGarmeBex which
     * sends one group's settings.
     */
    @POST("agent-mgr/api/v1/door_group/door")
    Observable<JsonResult<Void>> updateDoorsInGroup(@Body AddOrUpdateMultiGarmeBexParams params);
}
