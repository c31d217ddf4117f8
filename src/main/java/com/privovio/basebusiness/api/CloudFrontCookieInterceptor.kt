/*
 * Replaces the scope name that callers put in the "cookie" header with a CloudFront cookie string
 * before the request goes on through the OkHttp chain. intercept reads the scope and passes the
 * request through untouched when the header is empty. It also passes it through when the user is
 * not logged in or no site is selected for a site-scoped cookie. Otherwise it takes that scope's
 * stored unexpired cookie or fetches a new one, sends the request, and on a 403 response refetches
 * once and retries. The three refresh methods share one class-level lock, so concurrent requests
 * normally trigger only one fetch each.
 */
package com.privovio.basebusiness.api

import app.core.log.AnalyticsTracker
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.CloudFrontCookie
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class CloudFrontCookieInterceptor : Interceptor {
    private val logger = AnalyticsTracker.getInstance().getLogger("http", "CookieInterceptor")

    /**
     * These five fields are assigned from outside after construction; reading any of them before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mLocationPreference: LocationPreferences

    lateinit var context: Context

    lateinit var mAccountManager: SessionManager

    lateinit var mApiHelper: ApiEndpoints

    lateinit var mGson: Gson

    // Face and capture cookies are site-scoped, so they need a selected site
    private fun allowsCookieScope(scope: String): Boolean {
        // Any other scope name is allowed and later gets the default cached cookie.
        return when (scope) {
            "face" -> !mLocationPreference.getCheckedBuildingId().isNullOrEmpty()
            "avatar" -> true
            "capture" -> !mLocationPreference.getCheckedBuildingId().isNullOrEmpty()
            else -> true
        }
    }

    private fun getDefaultCookie(): CloudFrontCookie? {
        return mAccountManager.getCachedCookie()
    }

    private fun withCookieHeader(request: Request, cookie: CloudFrontCookie?): Request {
        val builder = request.newBuilder()
        // header() replaces the scope name rather than adding a second value; a null cookie leaves
        // an empty header.
        builder.header("cookie", cookie?.getParamString().orEmpty())
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The "cookie" header of the incoming request names the cookie scope
        val scope = request.header("cookie")

        if (scope.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        // In these cases the scope name itself is still sent as the cookie header.
        if (!mAccountManager.isLoggedIn() || !allowsCookieScope(scope)) {
            return chain.proceed(request)
        }

        // Each scope reads its own store: avatar uses getCurrentCookie, face uses getRequestCookie
        // and capture uses getCachedCookie. An unknown scope takes getCachedCookie with no expiry
        // check and no fetch.
        val cookie = when (scope) {
            "avatar" -> mAccountManager.getCurrentCookie()?.takeIf { !it.isExpired() }
                ?: refreshAvatarCookie(chain)

            "face" -> mAccountManager.getRequestCookie()?.takeIf { !it.isExpired() }
                ?: refreshFaceCookie(chain)

            "capture" -> mAccountManager.getCachedCookie()?.takeIf { !it.isExpired() }
                ?: refreshCaptureCookie(chain)

            else -> getDefaultCookie()
        }

        val response = chain.proceed(withCookieHeader(request, cookie))
        // Only 403 leads to a retry; any other status, including other errors, goes back to the
        // caller as is.
        if (response.code() != 403) {
            return response
        }

        // The first response is closed so its body and connection are released before the chain is
        // called again.
        response.close()
        // Even on a 403, a stored cookie that passes isShortTime is returned again without a new
        // fetch.
        val refreshedCookie = when (scope) {
            "avatar" -> refreshAvatarCookie(chain)
            "face" -> refreshFaceCookie(chain)
            "capture" -> refreshCaptureCookie(chain)
            else -> getDefaultCookie()
        }
        // There is just one retry, and its response is returned whatever its status.
        return chain.proceed(withCookieHeader(request, refreshedCookie))
    }

    private fun refreshAvatarCookie(chain: Interceptor.Chain): CloudFrontCookie? {
        val cachedCookie = mAccountManager.getCurrentCookie()
        if (cachedCookie?.isShortTime() == true) {
            return mAccountManager.getCurrentCookie()
        }

        // The lock is the class object, shared by all instances and all three refresh methods. The
        // second check lets a thread that waited reuse the cookie another thread has just stored.
        synchronized(CloudFrontCookieInterceptor::class.java) {
            if (mAccountManager.getCurrentCookie()?.isShortTime() == true) {
                return mAccountManager.getCurrentCookie()
            }

            val url = mApiHelper.getBaseUrl().toString() + "/eot/api/account" +
                "/avatar/cf_cookie"
            // Every double slash in the string is collapsed, such as where a base URL ending in
            // "/" meets a path starting with "/".
            val cookieUrl = url.replace("//", "/")
            val newRequest = Request.Builder().url(cookieUrl).header(
                "authorization",
                "Bearer " + mAccountManager.getAccessToken()
            ).get().build()
            // The fetch carries no cookie header and goes on to the rest of the chain, not back
            // through this interceptor.
            val response = chain.proceed(newRequest)
            // A missing body, bad JSON or any other parsing exception yields null, which is
            // treated as a failed refresh.
            val onlineCookie: JsonResult<CloudFrontCookie>? = try {
                mGson.fromJson(response.body()?.charStream(), object : TypeToken<JsonResult<CloudFrontCookie>>() {}.type)
            } catch (e: Exception) {
                null
            }
            response.close()

            // The cookie is stored only when the result reports success and has data. Otherwise
            // null is returned, so the caller sends an empty cookie header.
            return if (onlineCookie != null && onlineCookie.isSuccess && onlineCookie.data != null) {
                mAccountManager.setCurrentCookie(onlineCookie.data!!)
                onlineCookie.data!!
            } else {
                logger.info("avatar cookie refresh error!!!")
                null
            }
        }
    }

    private fun refreshCaptureCookie(chain: Interceptor.Chain): CloudFrontCookie? {
        val cachedCookie = mAccountManager.getCachedCookie()
        if (cachedCookie?.isShortTime() == true) {
            return mAccountManager.getCachedCookie()
        }

        synchronized(CloudFrontCookieInterceptor::class.java) {
            if (mAccountManager.getCachedCookie()?.isShortTime() == true) {
                return mAccountManager.getCachedCookie()
            }

            // The site id comes from the selected building, which allowsCookieScope has already
            // checked is not empty.
            val url = mApiHelper.getBaseUrl().toString() + "/door-access" +
                "/api/v1/resource/cf_cookie?site_id=" +
                mLocationPreference.getCheckedBuildingId()
            val cookieUrl = url.replace("//", "/")
            val newRequest = Request.Builder().url(cookieUrl).header(
                "authorization",
                "Bearer " + mAccountManager.getAccessToken()
            ).get().build()
            val response = chain.proceed(newRequest)
            val onlineCookie: JsonResult<CloudFrontCookie>? = try {
                mGson.fromJson(response.body()?.charStream(), object : TypeToken<JsonResult<CloudFrontCookie>>() {}.type)
            } catch (e: Exception) {
                null
            }
            response.close()

            return if (onlineCookie != null && onlineCookie.isSuccess && onlineCookie.data != null) {
                // Capture cookies go to the same store that the default scope reads.
                mAccountManager.cacheCookie(onlineCookie.data!!)
                onlineCookie.data!!
            } else {
                // Unlike the other two refresh methods, a capture failure is logged as an error
                // with an exception.
                logger.error(Exception("cookie refresh error!!!"))
                null
            }
        }
    }

    private fun refreshFaceCookie(chain: Interceptor.Chain): CloudFrontCookie? {
        val cachedCookie = mAccountManager.getRequestCookie()
        if (cachedCookie?.isShortTime() == true) {
            return mAccountManager.getRequestCookie()
        }

        synchronized(CloudFrontCookieInterceptor::class.java) {
            if (mAccountManager.getRequestCookie()?.isShortTime() == true) {
                return mAccountManager.getRequestCookie()
            }

            // The face cookie is site-scoped like capture but uses the face path and its own
            // request-cookie store.
            val url = mApiHelper.getBaseUrl().toString() + "/door-access" +
                "/api/v1/face/cf_cookie?site_id=" +
                mLocationPreference.getCheckedBuildingId()
            val cookieUrl = url.replace("//", "/")
            val newRequest = Request.Builder().url(cookieUrl).header(
                "authorization",
                "Bearer " + mAccountManager.getAccessToken()
            ).get().build()
            val response = chain.proceed(newRequest)
            val onlineCookie: JsonResult<CloudFrontCookie>? = try {
                mGson.fromJson(response.body()?.charStream(), object : TypeToken<JsonResult<CloudFrontCookie>>() {}.type)
            } catch (e: Exception) {
                null
            }
            response.close()

            return if (onlineCookie != null && onlineCookie.isSuccess && onlineCookie.data != null) {
                mAccountManager.cacheRequestCookie(onlineCookie.data!!)
                onlineCookie.data!!
            } else {
                logger.info("face cookie refresh error!!!")
                null
            }
        }
    }
}
