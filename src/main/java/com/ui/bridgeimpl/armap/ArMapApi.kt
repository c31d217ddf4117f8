/*
 * Declares the Retrofit endpoints for floor locations: create, read, update and delete of one
 * floor record by its unique id, plus paged lists of a building's floors and of a floor's doors.
 * Each call returns an RxJava Observable that emits the parsed server envelope, JsonResult for a
 * single record and JsonPageResult for a list. No request is sent until the Observable is
 * subscribed.
 */
package com.ui.bridgeimpl.armap

import com.ui.bridgeimpl.bean.UidFloor
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ArMapApi {
    @POST("agent-mgr/api/v1/location/any")
    fun addFloorDetail(@Body floor: UidFloor): Observable<JsonResult<UidFloor>>

    @GET("agent-mgr/api/v1/location/any/{unique_id}")
    fun getFloorDetail(@Path("unique_id") id: String): Observable<JsonResult<UidFloor>>

    @PUT("agent-mgr/api/v1/location/any/{unique_id}")
    fun updateFloorDetail(@Path("unique_id") id: String, @Body floor: UidFloor): Observable<JsonResult<Void>>

    /**
     * The confirm value goes out as the confirm_delete query parameter; ArMapRemoteRepository
     * passes 0.
     */
    @DELETE("agent-mgr/api/v1/location/any/{unique_id}")
    fun deleteFloor(@Path("unique_id") id: String, @Query("confirm_delete") confirm: Int): Observable<JsonResult<Void>>

    /**
     * Uses the same path and floor_id query as getDoorList, so both calls request the same
     * door_list payload.
     */
    @GET("agent-mgr/api/v1/location/floor/door_list")
    fun getDeviceList(@Query("floor_id") floorId: String): Observable<JsonPageResult<List<Door>>>

    @GET("agent-mgr/api/v1/location/building/floor_list")
    fun getFloorList(
        @Query("building_id") buildingId: String,
        @Query("need_layout") needLayout: Boolean,
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageNum: Int
    ): Observable<JsonPageResult<List<UidFloor>>>

    @GET("agent-mgr/api/v1/location/floor/door_list")
    fun getDoorList(@Query("floor_id") floorId: String): Observable<JsonPageResult<List<Door>>>
}
