/*
 * Carries subscription and limit state that Gson fills from snake_case JSON keys, and derives
 * paid-tier and expiry-dialog decisions from the plan string.
 */
package com.privovio.data.models.app

import com.google.gson.annotations.SerializedName

data class ExpireInfo(
    @SerializedName("expired_before")
    val expiredBefore: Long,
    val plan: String,
    @SerializedName("plan_page")
    val planPage: String? = null,
    @SerializedName("over_plan_limit")
    val overPlanLimit: Boolean? = null,
    @SerializedName("used_limits")
    val usedLimits: List<UsedLimit>? = null,
    @SerializedName("trial_limits")
    val trialLimits: TrialLimits? = null,
    @SerializedName("trial_categories")
    val trialCategories: List<String>? = null,
    @SerializedName("permitted_country")
    val permittedCountry: Boolean,
    @SerializedName("expire_at")
    val expireAt: Long,
    @SerializedName("suspend_at")
    val suspendAt: Long,
    @SerializedName("cancel_at")
    val cancelAt: Long
) {

    /**
     * Alpha, basic and any unknown plan string all return false.
     */
    fun isPaymentPlan(): Boolean = plan == PLAN_PRO || plan == PLAN_BUSINESS || plan == PLAN_ENTERPRISE

    /**
     * Basic with overPlanLimit null gives false; basic over its limit, with expireAt above 0 and
     * an owner, gives true.
     */
    fun needShowExpireDialog(isOwner: Boolean) =
        expireAt > 0 && (plan != PLAN_BASIC || overPlanLimit == true) && isOwner

    companion object {
        const val PLAN_BASIC = "basic"
        const val PLAN_PRO = "pro"
        const val PLAN_BUSINESS = "business"
        const val PLAN_ENTERPRISE = "enterprise"
        const val PLAN_ALPHA = "alpha"
    }
}
