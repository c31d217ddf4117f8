package com.privovio.identification.ui.facemanage.FaceRecord

import android.content.Context
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.ObservableListDelegate

/**
 * Builds one grid cell per face, or a single full-width placeholder when there are none.
 */
class UserFaceController(private val context: Context,
                         val privilegeValidator: PermissionChecker) : MultiStatusController() {

    var faces: List<FaceInfo> by ObservableListDelegate { emptyList<FaceInfo>() }
    /**
     * userId and userName must be assigned before any empty view is built, or the lateinit access
     * throws.
     */
    lateinit var userId: String
    lateinit var userName: String

    var mCallBack: FaceCallback? = null

    interface FaceCallback {
        fun onRetry()
        fun onFaceClick(faceInfo: FaceInfo)
    }

    override fun buildContentModels() {
        faces.forEach {
            // faceId serves as the model id, so faces must have distinct ids for the list to diff
            // correctly.
            FaceItemModel_()
                .id(it.faceId)
                .faceId(it.faceId)
                .imageUrl(it.url)
                .spanSizeOverride { _, _, _ -> 1 }
                .onClick {
                    mCallBack?.onFaceClick(it)
                }.addTo(this)
        }
    }

    override fun buildEmptyView() {
        val canAddFace = privilegeValidator.checkPermission(userId,true)
        FaceRecordModel_()
            .spanSize(2)
            .userName(userName)
            .showAddButton(canAddFace)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .onRetry{ mCallBack?.onRetry() }
            .addTo(this)
    }

    /**
     * Dropping the callback keeps the controller from holding the activity after it is cleared.
     */
    override fun onClear() {
        mCallBack = null
    }

}
