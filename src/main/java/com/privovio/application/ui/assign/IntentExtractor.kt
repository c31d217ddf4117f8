/*
 * Reads the assign screen's inputs from the activity's launching intent, using the same extra keys
 * as the AssignFragment arguments and TemplateSubscriber. Each getter returns null when its extra
 * is absent.
 */
package com.privovio.application.ui.assign

import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateText

class IntentExtractor {
    /**
     * EXTRA_APP_ID is the same key LoadingRouteHandler reads before the screen opens.
     */
    fun getAppId(activity: AssignActivity): String? {
        return activity.intent.getStringExtra("EXTRA_APP_ID")
    }

    fun getRoleIds(activity: AssignActivity): ArrayList<String>? {
        return activity.intent.getStringArrayListExtra("EXTRA_ROLE_IDS")
    }

    fun getRoles(activity: AssignActivity): ArrayList<AppRole>? {
        return activity.intent.getParcelableArrayListExtra("EXTRA_ROLES")
    }

    fun getAdvancedForm(activity: AssignActivity): TemplateAdvancedForm? {
        return activity.intent.getParcelableExtra("EXTRA_ASSIGN_TYPE")
    }

    fun getTemplateText(activity: AssignActivity): TemplateText? {
        return activity.intent.getSerializableExtra("EXTRA_TEMPLATE_TEXT") as TemplateText?
    }

    fun getAssignParam(activity: AssignActivity): AssignParam? {
        return activity.intent.getParcelableExtra("EXTRA_ASSIGN_PARAM")
    }

    /**
     * Exposes the activity through its AssignUserView interface; no conversion takes place.
     */
    fun asAssignView(activity: AssignActivity): AssignUserView {
        return activity
    }
}
