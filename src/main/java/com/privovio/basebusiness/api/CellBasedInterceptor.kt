package com.privovio.basebusiness.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.data.models.CellBasedInfo
import com.privovio.data.models.JsonResult
import java.io.IOException
import r.a0
import r.e0
import r.f0
import r.g0
import r.z

class CellBasedInterceptor : z {
    lateinit var accountManager: SessionManager

    lateinit var apiHelper: ApiEndpoints

    lateinit var appPreference: AppPreferences

    lateinit var gson: Gson

    lateinit var retrofitHost: String

    private var debugLogging = false

    /**
     * Computed on each read, so changes in apiHelper take effect without rebuilding the
     * interceptor.
     */
    private val getApiBaseUrl: String
        get() = apiHelper.getDoorAccessApiUrl(true)

    @Throws(IOException::class)
    private fun fetchCellBasedApi(chain: z.a): String {
        // Without a profile domain the lookup cannot be made and a CellBasedException is thrown.
        val profile = accountManager.loadProfile(false)

        profile?.domain?.let {
            val rawInfo = JsonObject().apply {
                addProperty("domain", it)
            }

            val body = f0.a_4.b(rawInfo.toString(), a0.f.b("application/json; charset=utf-8"))

            val request = e0.a().l("${getApiBaseUrl}/core-workspace/api/v1/public/workspace/identity-providers/fetch".replace("//", "/")).h(body).b()

            val cellBasedResponse = chain.c(request)
            v.a.a.a("cellBasedResponse $cellBasedResponse")
            if (cellBasedResponse.q()) {
                val cellBasedJson = cellBasedResponse.a()?.string()

                val cellBasedContent = gson.fromJson(cellBasedJson, object : TypeToken<JsonResult<CellBasedInfo>>() {}.type) as JsonResult<CellBasedInfo>
                if (debugLogging) v.a.a.a("cellBasedResponse: ${gson.toJson(cellBasedContent)}")
                return if (cellBasedContent.isSuccess()) {
                    cellBasedContent.data?.let {
                        // A missing api endpoint is stored and returned as an empty string rather
                        // than failing.
                        val cellBasedHttpsUrl = it.endpoints?.api ?: ""
                        appPreference.setCellBasedUrl(cellBasedHttpsUrl)
                        cellBasedHttpsUrl
                    } ?: run { throw CellBasedException() }
                } else {
                    throw CellBasedException()
                }
            } else {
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
    override fun intercept(chain: z.a): g0 {
        val currentRequest = chain.f()
        // A host_fix header lets a request bypass cell routing: base_host points it at the
        // door-access API, ignore sends it unchanged; other values fall through.
        val fixTag = currentRequest.d("host_fix")
        if (!fixTag.isNullOrEmpty()) {
            when (fixTag) {
                "base_host" -> {
                    val url = currentRequest.k().toString()
                    val realUrl = url.replace(retrofitHost, getApiBaseUrl)
                    val newRequest = currentRequest.i().l(realUrl).b()
                    return chain.c(newRequest)
                }

                "ignore" -> {
                    return chain.c(currentRequest)
                }
            }
        }

        // we get the cell based host from sp
        val cellBasedHost = this.cellBasedHost
        val organizeUrl = currentRequest.k().toString()
        var realCellBasedHost = cellBasedHost
        // The placeholder host means no cell lookup has been stored yet; fetch first, then re-read
        // the stored host.
        if ("https://default" == cellBasedHost) { // the default cell based host, need to refresh again
            fetchCellBasedApi(chain)
            realCellBasedHost = this.cellBasedHost
        }

        // Already addressed to the cell host, so it is sent as is to avoid a second rewrite.
        if (organizeUrl.contains(realCellBasedHost)) {
            if (debugLogging) v.a.a.a("org url is same with url in sp =$organizeUrl")
            return chain.c(currentRequest)
        }

        // need to replace the host to the cell based url
        val replaceWithCellUrl = organizeUrl.replace(retrofitHost, realCellBasedHost)
        if (debugLogging) v.a.a.a("set the new host to $realCellBasedHost orgHost=$organizeUrl")
        val newRequest = currentRequest.i().l(replaceWithCellUrl).b()
        return chain.c(newRequest)
    }
}
