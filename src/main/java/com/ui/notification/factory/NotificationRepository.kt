package com.ui.notification.factory

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.notification.MessageCatalogWithCount
import com.privovio.data.models.notification.NotificationSubscriptionsParam
import com.privovio.data.models.notification.SubscriptionDetailWithTag
import com.privovio.data.models.notification.SubscriptionTag
import com.privovio.data.models.notification.message.Message
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The notification service's calls (Retrofit; made by RetrofitManager in NotificationModule).
 */
interface NotificationRepository {

    /** The catalogs (one a category, with its latest message and unread count) of a message type ("all" or "todo"). */
    @GET("notification/api/v1/message/catalog")
    fun getCatalogs(@Query("msg_type") msgType: String): Observable<JsonResult<MessageCatalogWithCount>>

    /** One page (from 1) of the messages of a category, newest first. */
    @GET("notification/api/v1/message")
    fun getMessages(
        @Query("category") category: String,
        @Query("msg_type") msgType: String?,
        @Query("page_num") page: Int,
        @Query("page_size") size: Int
    ): Observable<JsonPageResult<List<Message>>>

    @PUT("notification/api/v1/message/{unique_id}/read")
    fun markRead(@Path("unique_id") uniqueId: String): Observable<JsonResult<Any>>

    /**
     * A message button's action: its on_click params name the path, query, header and body of the
     * call that carries out the message's task (approve, reject, ...).
     */
    @POST
    fun runTask(
        @Url path: String,
        @QueryMap query: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Observable<JsonResult<Any>>

    /** Every subscription the service offers, with its category and description. */
    @GET("notification/api/v1/subscription/tags")
    fun getSubscriptionTags(): Observable<JsonResult<List<SubscriptionDetailWithTag>>>

    /** The tags the signed-in account is subscribed to. */
    @GET("notification/api/v1/subscription")
    fun getSubscriptions(): Observable<JsonResult<List<SubscriptionTag>>>

    /** Replaces the account's subscriptions with the given tags. */
    @PUT("notification/api/v1/subscription")
    fun modifySubscriptions(@Body param: NotificationSubscriptionsParam): Observable<JsonResult<Any>>
}
