/*
 * Declares the Retrofit endpoints of the door-access service for face records, NFC card
 * management, NFC sessions and device topology. Each method returns an RxJava Observable, and
 * every one except getDeviceTopology wraps its payload in a JsonResult or JsonPageResult envelope
 * that callers unwrap themselves. Paging is sent through page_num and page_size queries. Several
 * methods share one path and differ only in the optional queries they add. NFC calls tagged with
 * the site-id marker header take no site_id argument, while the face listing calls pass site_id
 * explicitly.
 */
package com.privovio.identification.data

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.DATokenParam
import com.privovio.data.models.device.Devices
import com.privovio.data.models.facepp.FaceManageResult
import com.privovio.data.models.nfc.NfcAddBeanParam
import com.privovio.data.models.nfc.NfcAddBeanResult
import com.privovio.data.models.nfc.NfcAddParam
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcGeneralInfo
import com.privovio.data.models.nfc.NfcManageResult
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.user.WorkerData
import com.privovio.identification.ui.facemanage.FaceRecord.FaceInfoList
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DoorAccessApi {

    /**
     * user_id is substituted as a URL-encoded path segment, and the envelope's data is typed as a
     * single String.
     */
    @GET("door-access/api/v1/face_notify/{user_id}")
    fun getFaceNotify(@Path("user_id") id: String): Observable<JsonResult<String>>

    /**
     * Retrofit leaves site_id out of the query when it is null, and the response is deserialized
     * straight into Devices with no envelope.
     */
    @GET("door-access/api/v1/devices/topology")
    fun getDeviceTopology(@Query("site_id") siteId: String?): Observable<Devices>

    /**
     * getNotSetFaceWorkers sends the same three queries to a different path, and searchFaceWorkers
     * uses this same path with a key added.
     */
    @GET("door-access/api/v1/face/info/face_worker")
    fun getFaceWorkers(
        @Query("page_num") pageNumber: Int,
        @Query("page_size") pageSize: Int,
        @Query("site_id") siteId: String?
    ): Observable<JsonPageResult<List<FaceManageResult>>>

    @GET("door-access/api/v1/face/info/not_set_face")
    fun getNotSetFaceWorkers(
        @Query("page_num") pageNumber: Int,
        @Query("page_size") pageSize: Int,
        @Query("site_id") siteId: String?
    ): Observable<JsonPageResult<List<FaceManageResult>>>

    /**
     * The path keeps its trailing slash after user_id, and need_url is sent as the literal true or
     * false.
     */
    @GET("door-access/api/v1/face/{user_id}/")
    fun getFaceRecord(@Path("user_id") id: String, @Query("need_url") needUrl: Boolean): Observable<JsonResult<FaceInfoList>>

    /**
     * This call deletes by token under the manager path, while deleteFace addresses a face by user
     * id and face id. Data is typed Void, which has no instances, so only the envelope itself is
     * usable.
     */
    @DELETE("door-access/api/v1/face/manager/token/{token}")
    fun deleteFaceToken(@Path("token") token: String): Observable<JsonResult<Void>>

    @DELETE("door-access/api/v1/face/{user_id}/{face_id}")
    fun deleteFace(@Path("user_id") userId: String, @Path("face_id") faceId: String): Observable<JsonResult<String>>

    /**
     * Retrofit adds these three fixed name:value headers to the multipart upload. updateFaceWorker
     * repeats the same set, so any change has to be made to both.
     */
    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    @POST("door-access/api/v1/face/user/worker")
    fun addFaceWorker(@Body params: MultipartBody): Observable<JsonResult<WorkerData>>

    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    /**
     * The multipart body has the same shape as in addFaceWorker, but it is posted under the
     * manager path with the worker id in the URL.
     */
    @POST("door-access/api/v1/face/manager/worker/{worker_id}")
    fun updateFaceWorker(
        @Path("worker_id") workerId: String,
        @Body params: MultipartBody
    ): Observable<JsonResult<WorkerData>>

    /**
     * Like every call carrying this marker header, it takes no site_id argument; the header is
     * sent with the plain value true.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/manager/check_status/{nfc_id}")
    fun checkNfcStatus(@Path("nfc_id") id: String): Observable<JsonResult<NfcTransferResult>>

    /**
     * getNfcCards, getNfcCardList and searchNfcCards all hit nfc_list. This one sends only paging,
     * getNfcCardList adds token_status, and searchNfcCards adds key.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_list")
    fun getNfcCards(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<NfcCard>>>

    /**
     * The Kotlin parameter invalidateType is sent under the query name token_status, and only the
     * query name reaches the server.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_list")
    fun getNfcCardList(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("token_status") invalidateType: Int
    ): Observable<JsonPageResult<List<NfcCard>>>

    /**
     * This PUT and the recover and report_loss PUTs below send no body and no marker header, only
     * the nfc id in the path.
     */
    @PUT("door-access/api/v1/nfc/manager/wait_allocate/{nfc_id}")
    fun waitAllocateNfc(@Path("nfc_id") id: String): Observable<JsonResult<Void>>

    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_count")
    fun getNfcCount(): Observable<JsonResult<NfcGeneralInfo>>

    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_list")
    fun searchNfcCards(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("key") key: String
    ): Observable<JsonPageResult<List<NfcCard>>>

    @PUT("door-access/api/v1/nfc/manager/recover/{nfc_id}")
    fun recoverNfc(@Path("nfc_id") id: String): Observable<JsonResult<Void>>

    /**
     * This call hits the user report_loss path, whereas reportNfcLoss sends the same nfc id to the
     * manager path.
     */
    @PUT("door-access/api/v1/nfc/user/report_loss/{nfc_id}")
    fun reportNfcLossByUser(@Path("nfc_id") nfcId: String): Observable<JsonResult<Void>>

    @PUT("door-access/api/v1/nfc/manager/report_loss/{nfc_id}")
    fun reportNfcLoss(@Path("nfc_id") nfcId: String): Observable<JsonResult<Void>>


    /**
     * only_disabled is an Int flag, not a Boolean. getNfcWorkers calls the same path without it,
     * and getNfcWorkersByKey adds key but drops paging.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_worker")
    fun getDisabledNfcWorkers(
        @Query("only_disabled") onlyDisabled: Int,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<NfcManageResult>>>

    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_worker")
    fun getNfcWorkers(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<NfcManageResult>>>

    /**
     * It shares the nfc_worker path with the paged calls, yet it is deserialized as a JsonResult
     * holding a list rather than as a JsonPageResult.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/nfc_worker")
    fun getNfcWorkersByKey(@Query("key") key: String, @Query("only_disabled") onlyDisabled: Int): Observable<JsonResult<List<NfcManageResult>>>

    /**
     * key is nullable and is dropped from the query when null. getNotSetNfcPage uses the same path
     * with paging instead of a key.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/not_set_nfc")
    fun getNotSetNfcWorkers(@Query("key") key: String?): Observable<JsonResult<List<NfcManageResult>>>

    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/nfc/info/not_set_nfc")
    fun getNotSetNfcPage(@Query("page_num") pageNum: Int, @Query("page_size") pageSize: Int): Observable<JsonPageResult<List<NfcManageResult>>>

    /**
     * This is the getFaceWorkers path with key added, and site_id is again omitted when null.
     */
    @GET("door-access/api/v1/face/info/face_worker")
    fun searchFaceWorkers(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("key") key: String,
        @Query("site_id") siteId: String?
    ): Observable<JsonPageResult<List<FaceManageResult>>>

    /**
     * type fills a path segment, so one method serves several credential paths. Retrofit encodes
     * path values, so a slash inside type cannot add segments. is_confirm travels in the query and
     * the DATokenParam in the body.
     */
    @POST("door-access/api/v1/{type}/manager/worker/{worker_id}")
    fun updateWorkerCredential(
        @Path("type") type: String,
        @Path("worker_id") workerId: String,
        @Query("is_confirm") confirm: Boolean,
        @Body param: DATokenParam
    ): Observable<JsonResult<NfcTransferResult>>

    /**
     * It posts to manager/ with a trailing slash, and unlike addNfcWorkers it carries no marker
     * header and no is_confirm flag.
     */
    @POST("door-access/api/v1/nfc/manager/")
    fun addNfc(@Body nfcApiParam: NfcAddParam): Observable<JsonResult<NfcAddBeanResult>>

    /**
     * Data is typed Any, so its runtime shape is whatever the converter produces, and callers must
     * cast it.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @POST("door-access/api/v1/nfc/manager/workers")
    fun addNfcWorkers(
        @Query("is_confirm") isConfirm: Boolean,
        @Body param: NfcAddBeanParam
    ): Observable<JsonResult<Any>>

    @DELETE("door-access/api/v1/nfc/manager/delete/{nfc_id}")
    fun deleteNfc(@Path("nfc_id") id: String): Observable<JsonResult<Void>>

    /**
     * createNfcSession, getNfcSessionTransfer and deleteNfcSession share the session path. The
     * latter two take the session id as a path segment, and deleteNfcSession types its data as
     * Unit rather than Void.
     */
    @POST("door-access/api/v1/nfc/manager/session")
    fun createNfcSession(@Body nfcSessionParam: NfcSessionParam): Observable<JsonResult<NfcSession>>

    @DELETE("door-access/api/v1/nfc/manager/session/{session_id}")
    fun deleteNfcSession(@Path("session_id") id: String): Observable<JsonResult<Unit>>

    @GET("door-access/api/v1/nfc/manager/session/{session_id}")
    fun getNfcSessionTransfer(@Path("session_id") id: String): Observable<JsonResult<NfcTransferResult>>
}
