/*
 * Holds a CloudFront signed-cookie set parsed by Gson and tells whether it is near expiry or was
 * fetched recently. The constructor stamps requestTime in epoch seconds, which isShortTime
 * measures against, while isExpired measures against expiredAt.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class CloudFrontCookie(@SerializedName("cloudfront_key_pair_id") val cloudfrontKeyPairID: String, @SerializedName("cloudfront_policy") val cloudfrontPolicy: String, @SerializedName("cloudfront_signature") val cloudfrontSignature: String, val domain: String = "", @SerializedName("expired_at") val expiredAt: Long = 0){
    companion object {
        /**
         * Time check cookie còn hạn sử dụng - trong vòng 60s
         */
        const val REFRESH_COOKIE_PREVIOUS = 60

        /**
         * Thời gian 1 phút
         */
        const val REFRESH_COOKIE_SHORT_TIME = 60
    }

    /**
     * Not a constructor property, so equals and hashCode ignore it, and copy gets a new stamp from
     * init.
     */
    var requestTime : Long = 0L

    init {
        checkAndSetRequestTime()
    }

    fun checkAndSetRequestTime() {
        // Stamps only while zero or less, so later calls keep the first time.
        if (requestTime <= 0L) {
            requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        }
    }

    fun getParamString() : String {
        return "CloudFront-Key-Pair-Id=$cloudfrontKeyPairID;CloudFront-Policy=$cloudfrontPolicy;CloudFront-Signature=$cloudfrontSignature"
    }

    fun isExpired(): Boolean {
        // Needs at least 60 seconds left: expiredAt 1000 at now 950 leaves 50, so it counts as
        // expired.
        return this.expiredAt - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) < REFRESH_COOKIE_PREVIOUS
    }

    fun isShortTime(): Boolean {//Không quá 1p từ lúc request api lấy cookie
        // With requestTime 500 and now 530, the gap is 30, so it returns true.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - requestTime < REFRESH_COOKIE_SHORT_TIME
    }
}
