/*
 * Keeps the selected door type and pushes each change to the view. On finish it returns the type
 * to the caller under the same EXTRA_DATA key it arrived with.
 */
package com.ui.location.ui.door.settings.choosetype

import android.app.Activity
import android.content.Intent
import app.mvp.BasePresenter
import javax.inject.Inject

class ChooseTypePresenter @Inject constructor(view: ChooseTypeView) : BasePresenter<ChooseTypeView>(view) {

    @Inject
    lateinit var mActivity: ChooseTypeActivity
    @Inject
    lateinit var mDoorType: String

    fun selectType(type: String, checked: Boolean) {
        // Example: with A selected, checking B stores B, and a later uncheck of A is ignored
        // because A no longer matches.
        if (checked) {
            mDoorType = type
            view.showDoorType(type)
        } else {
            // Unchecking the selected type leaves no type selected
            if (mDoorType == type) {
                mDoorType = ""
                view.showDoorType("")
            }
        }
    }

    fun finishWithResult() {
        mActivity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_DATA", mDoorType) })
        mActivity.finish()
    }
}
