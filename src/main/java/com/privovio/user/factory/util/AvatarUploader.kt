/*
 * Uploads an avatar file in two steps: a repository call obtains an upload link with form fields,
 * and then the file is posted to that link. Each public method subscribes the repository request
 * on the io scheduler, unwraps its JsonResult with transformJsonResult, pairs the file with the
 * link response, and composes uploadFile(). uploadFile() runs a blocking OkHttp call inside map.
 * The single OkHttpClient built in init is shared by every upload. The resulting Observable emits
 * the form's "key" value, or it errors if the post fails or returns no ETag.
 */
package com.privovio.user.factory.util

import com.privovio.basebusiness.repo.AppRepository
import com.privovio.basebusiness.result.transformJsonResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.UserAvatarUploadLinkResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

class AvatarUploader {

    val httpClient: OkHttpClient

    init {
        httpClient = OkHttpClient().newBuilder().apply {
            val logger = HttpLoggingInterceptor()
            logger.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            addInterceptor(logger)
            // A call timeout of zero turns off the overall deadline, so only the 60-second read
            // and write timeouts limit an upload; the logger records request and response headers.
            callTimeout(0, TimeUnit.MILLISECONDS)
            readTimeout(60000, TimeUnit.MILLISECONDS)
            writeTimeout(60000, TimeUnit.MILLISECONDS)
        }.build()
    }

    /**
     * The data!! check throws if the unwrapped result has no data, and RxJava delivers that throw
     * as an error on the stream.
     */
    private class FileLinkMapper(private val file: File) : Function<JsonResult<UserAvatarUploadLinkResponse>, Pair<File, UserAvatarUploadLinkResponse>> {
        override fun apply(jsonResult: JsonResult<UserAvatarUploadLinkResponse>): Pair<File, UserAvatarUploadLinkResponse> {
            return Pair(file, jsonResult.data!!)
        }
    }

    /**
     * Does the same mapping as FileLinkMapper; it is used by uploadCurrentAvatar.
     */
    private class AvatarLinkMapper(private val file: File) : Function<JsonResult<UserAvatarUploadLinkResponse>, Pair<File, UserAvatarUploadLinkResponse>> {
        override fun apply(jsonResult: JsonResult<UserAvatarUploadLinkResponse>): Pair<File, UserAvatarUploadLinkResponse> {
            return Pair(file, jsonResult.data!!)
        }
    }

    /** Posts the file as multipart form to the upload link and emits the form's "key" once an ETag is returned. */
    private fun uploadFile(): ObservableTransformer<Pair<File, UserAvatarUploadLinkResponse>, String> {
        return ObservableTransformer { upstream ->
            upstream.map(Function<Pair<File, UserAvatarUploadLinkResponse>, String> { (file, response) ->
                val formData = response.formData
                val key = formData["key"]
                val uploadLink = response.uploadLink
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // Every server-supplied form field is added before the file part, so the file is
                // the last part of the form.
                formData.entries.forEach { builder.addFormDataPart(it.key, it.value) }
                // Because the body is created with a null media type, the file part is sent with
                // no Content-Type of its own.
                builder.addFormDataPart(
                        "file",
                        file.name,
                        RequestBody.create(null, file))
                val body = builder.build()
                val requestBuilder = Request.Builder()
                requestBuilder.url(uploadLink)
                requestBuilder.post(body)
                val request = requestBuilder.build()
                // execute() blocks the emitting thread until the response arrives, and use closes
                // the response on every path, including the throw.
                httpClient.newCall(request).execute().use { it.run {
                    if (isSuccessful) {
                        val tag = header("ETag")
                        // Success needs both a 2xx status and a non-empty ETag header; a 200
                        // response with no ETag still errors.
                        if (!tag.isNullOrEmpty()) {
                            return@Function key
                        }
                    }
                    throw Exception()
                } }
            })
        }
    }

    /**
     * Obtains the link through requestAvatarUploadLink and then follows the shared map and upload
     * steps.
     */
    fun uploadAvatar(userRepository: AppRepository, file: File): Observable<String> {
        return transformJsonResult(userRepository
                .requestAvatarUploadLink(file)
                .subscribeOn(Schedulers.io()))
                .map(FileLinkMapper(file))
                .compose(uploadFile())
    }

    /**
     * Differs from uploadAvatar only in asking the repository through requestAvatarUpload.
     */
    fun uploadCurrentAvatar(userRepository: AppRepository, file: File): Observable<String> {
        return transformJsonResult(userRepository
                .requestAvatarUpload(file)
                .subscribeOn(Schedulers.io()))
                .map(AvatarLinkMapper(file))
                .compose(uploadFile())
    }
}
