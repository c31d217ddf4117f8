/*
 * Builds the list models for one user's faces: one model per face when there is content, or a
 * single full-width placeholder when the list is empty. Clicks on either are forwarded to
 * mCallBack, which the host activity assigns and onClear sets back to null.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.content.Context
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.ModelProperty

class UserFaceController(private val context: Context,
                         val privilegeValidator: PermissionChecker) : MultiStatusController() {

    var faces: List<FaceInfo> by ModelProperty { emptyList<FaceInfo>() }
    lateinit var userId: String
    lateinit var userName: String

    var mCallBack: FaceCallback? = null

    interface FaceCallback {
        fun onRetry()
        fun onFaceClick(faceInfo: FaceInfo)
    }

    override fun buildContentModels() {
        faces.forEach {
            FaceItemModel()
                .id(it.faceId)
                .setUrl(it.url)
                .setImgId(it.faceId)
                .setSpanSize { _, _, _ -> 1 }
                .setClickListener {
                    mCallBack?.onFaceClick(it)
                }.addTo(this)
        }
    }

    override fun buildEmptyView() {
        // Whether the placeholder is editable depends on the face-creation permission. Its click
        // goes to onRetry, which the activity debounces.
        val canAddFace = privilegeValidator.isFaceCreateAllowed(true, null)
        FaceRecordModel()
            .setIds(2)
            .setUserName(userName)
            .setCanEdit(canAddFace)
            .setSpanSize { _, _, _ -> totalSpanSize }
            .setClickListener { mCallBack?.onRetry() }
            .addTo(this)
    }

    /**
     * Clearing the callback drops the controller's reference to the activity's anonymous callback
     * object.
     */
    override fun onClear() {
        mCallBack = null
    }

}
