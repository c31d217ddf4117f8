package com.privovio.basebusiness.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.data.models.CellBasedInfo
import com.privovio.data.models.JsonResult
import java.io.IOException
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Interceptor

class CellBasedInterceptor : Interceptor {
    lateinit var accountManager: SessionManager

    lateinit var apiHelper: ApiEndpoints

    lateinit var appPreference: AppPreferences

    lateinit var gson: Gson

    lateinit var retrofitHost: String

    private var debugLogging = false

    private val getApiBaseUrl: String
        get() = apiHelper.getDoorAccessApiUrl(true)

    @Throws(IOException::class)
    private fun fetchCellBasedApi(chain: Interceptor.Chain): String {
        val profile = accountManager.loadProfile(false)

        // Without a profile domain there is nothing to look up, so the lookup fails with
        // CellBasedException.
        profile?.domain?.let {
            val rawInfo = JsonObject().apply {
                addProperty("domain", it)
            }

            val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), rawInfo.toString())

            val request = Request.Builder().url("${getApiBaseUrl}/core-workspace/api/v1/public/workspace/identity-providers/fetch".replace("//", "/")).post(body).build()

            // The lookup goes through the same chain, so the interceptors after this one still
            // apply to it.
            val cellBasedResponse = chain.proceed(request)
            timber.log.Timber.d("cellBasedResponse $cellBasedResponse")
            if (cellBasedResponse.isSuccessful) {
                val cellBasedJson = cellBasedResponse.body()?.string()

                // The TypeToken keeps the generic type so that Gson builds a CellBasedInfo into
                // data.
                val cellBasedContent = gson.fromJson(cellBasedJson, object : TypeToken<JsonResult<CellBasedInfo>>() {}.type) as JsonResult<CellBasedInfo>
                if (debugLogging) timber.log.Timber.d("cellBasedResponse: ${gson.toJson(cellBasedContent)}")
                return if (cellBasedContent.isSuccess()) {
                    cellBasedContent.data?.let {
                        // A missing endpoints.api is stored and returned as an empty string
                        // instead of failing.
                        val cellBasedHttpsUrl = it.endpoints?.api ?: ""
                        appPreference.setCellBasedUrl(cellBasedHttpsUrl)
                        cellBasedHttpsUrl
                    } ?: run { throw CellBasedException() }
                } else {
                    throw CellBasedException()
                }
            } else {
                // Closing the failed response releases its connection before throwing; on the
                // success path, reading with string() has already closed the body.
                cellBasedResponse.close()
                throw CellBasedException()
            }
        } ?: run {
            throw CellBasedException()
        }
    }

    val cellBasedHost: String
        get() {
            return apiHelper.cellBasedHost
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentRequest = chain.request()
        val fixTag = currentRequest.header("host_fix")
        // Any other host_fix value falls through to the cell-based rewrite below.
        if (!fixTag.isNullOrEmpty()) {
            when (fixTag) {
                "base_host" -> {
                    val url = currentRequest.url().toString()
                    val realUrl = url.replace(retrofitHost, getApiBaseUrl)
                    val newRequest = currentRequest.newBuilder().url(realUrl).build()
                    return chain.proceed(newRequest)
                }

                "ignore" -> {
                    return chain.proceed(currentRequest)
                }
            }
        }

        // we get the cell based host from sp
        val cellBasedHost = this.cellBasedHost
        val organizeUrl = currentRequest.url().toString()
        var realCellBasedHost = cellBasedHost
        // The return value of fetchCellBasedApi is not kept; the host is read again from apiHelper
        // after the fetch.
        if ("https://default" == cellBasedHost) { // the default cell based host, need to refresh again
            fetchCellBasedApi(chain)
            realCellBasedHost = this.cellBasedHost
        }

        // A request that already targets the cell-based host is passed on unchanged.
        if (organizeUrl.contains(realCellBasedHost)) {
            if (debugLogging) timber.log.Timber.d("org url is same with url in sp =$organizeUrl")
            return chain.proceed(currentRequest)
        }

        // need to replace the host to the cell based url
        val replaceWithCellUrl = organizeUrl.replace(retrofitHost, realCellBasedHost)
        if (debugLogging) timber.log.Timber.d("set the new host to $realCellBasedHost orgHost=$organizeUrl")
        // Example: with retrofitHost R and cell host C, the URL R/api/x becomes C/api/x. A URL
        // that does not contain R is sent as it was.
        val newRequest = currentRequest.newBuilder().url(replaceWithCellUrl).build()
        return chain.proceed(newRequest)
    }
}
