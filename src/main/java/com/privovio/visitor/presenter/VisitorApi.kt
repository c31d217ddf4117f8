/*
 * Retrofit interface for the door-access visitor endpoints. It lists, creates, updates and deletes
 * visitor records, and it fetches upcoming records, visiting records and single-record detail.
 * Every call carries the header_mark_android_client_need_site_id marker header. Each call returns
 * an RxJava Observable, so no request is made until it is subscribed.
 */
package com.privovio.visitor.presenter

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddVisitorParam
import com.privovio.data.models.visitor.Record
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorList
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VisitorApi {

    /**
     * status and myVisitor are nullable, and Retrofit leaves a null query parameter out of the
     * URL, so null drops that filter from the request.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/visitor/record")
    fun getVisitorRecords(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: Int?,
        @Query("my_visitor") myVisitor: Boolean?
    ): Observable<JsonPageResult<VisitorList>>

    /**
     * Returns the raw ResponseBody, not a JsonResult; is_confirm travels as a query parameter beside
     * the JSON body.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @POST("door-access/api/v1/visitor/record")
    fun addVisitorRecord(
        @Body param: AddVisitorParam,
        @Query("is_confirm") isConfirm: Boolean
    ): Observable<ResponseBody>

    /**
     * Changes only the status of the record named in the path, sending the new value as a query
     * parameter with no body.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("door-access/api/v1/visitor/record/{unique_id}")
    fun updateVisitorStatus(@Path("unique_id") uniqueId: String, @Query("status") status: Int): Observable<JsonResult<Void>>

    /**
     * finish is an Int flag, not a Boolean; VisitorRepository sends 1 or 0.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @DELETE("door-access/api/v1/visitor/record/{unique_id}")
    fun deleteVisitorRecord(@Path("unique_id") uniqueId: String, @Query("finish") finish: Int): Observable<JsonResult<String>>

    /**
     * Pages by offset, not page_num as getVisitorRecords does.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/visitor/upcoming_record")
    fun getUpcomingRecords(
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<VisitorList>>

    /**
     * Uses the same path and body type as addVisitorRecord but with PUT and no is_confirm. No path
     * id is sent, so only the body can identify the record.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("door-access/api/v1/visitor/record")
    fun updateVisitorRecord(
        @Body param: AddVisitorParam
    ): Observable<ResponseBody>

    /**
     * Returns a list of Record for one unique_id, while getVisitorDetail returns a single Visitor.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/visitor/visiting/record/{unique_id}")
    fun getVisitingRecord(@Path("unique_id") uniqueId: String): Observable<JsonResult<List<Record>>>

    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/visitor/record/{unique_id}")
    fun getVisitorDetail(@Path("unique_id") uniqueId: String): Observable<JsonResult<Visitor>>

}
