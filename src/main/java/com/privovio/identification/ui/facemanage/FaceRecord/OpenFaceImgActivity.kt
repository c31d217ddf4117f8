/*
 * Shows one registered face image with its registration time and lets a permitted user delete it.
 * The companion start packs the user id, face id, registration time and image URL into the intent.
 * onCreate injects dependencies, reads those extras, wires the back and delete buttons, formats
 * the date and loads the image. Deletion runs on the IO scheduler and reports through a toast on
 * the main thread, and the screen closes whether the request succeeded or failed.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.BaseActivity
import app.resources.LifecycleMarker
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.identification.DrawableRes
import com.privovio.identification.LayoutRes
import com.privovio.identification.StringResIds
import com.privovio.identification.ViewIds
import com.privovio.identification.data.IdentificationRepository
import com.privovio.identification.di.IdentificationComponentFactory
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class OpenFaceImgActivity : BaseActivity(), LifecycleMarker {

    /**
     * userId, faceId and imgUrl are lateinit and are set only by readIntentExtras, which turns a
     * missing extra into an empty string.
     */
    lateinit var userId : String
    lateinit var faceId : String
    lateinit var imgUrl : String
    @Inject lateinit var identificationRepository: IdentificationRepository
    @Inject lateinit var context: Context
    @Inject  lateinit var appToast : ErrorToaster
    @Inject  lateinit var privilegeValidator : PermissionChecker

    companion object {
        /**
         * registerTime is taken as seconds since the epoch, because onCreate multiplies it by 1000
         * before formatting.
         */
        fun start(context: Context, userId: String, faceId: String, registerTime: Long, imgUrl: String){
            val intent = Intent(context, OpenFaceImgActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("faceId", faceId)
            intent.putExtra("registerTime", registerTime)
            intent.putExtra("imgUrl", imgUrl)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = LayoutRes.identification_open_img_activity
    override fun isLightStatusBar(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before any setup
        // in the base class runs.
        IdentificationComponentFactory.inject(this)
        super.onCreate(savedInstanceState)
        // This call must come before the canDeleteFace check below, which reads the lateinit
        // userId.
        readIntentExtras()
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.deleteFace).setOnClickListener { showDeleteDialog() }
        findViewById<TextView>(ViewIds.deleteFace).visibility =
            if(privilegeValidator.canDeleteFace(userId)) View.VISIBLE else View.GONE

        // The month abbreviation comes from this array, and the rest comes from the pattern that
        // follows. Date.month is zero-based, so it indexes the array directly. For example, a
        // local time of 5 March 2021 at 14:07 becomes "Mar" plus " 05, 2021 14:07".
        val mouth = arrayOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")
        // Seconds are converted to milliseconds, and a missing extra gives 0, which is the epoch.
        val time = intent.getLongExtra("registerTime", 0) * 1000
        val dateFormat = SimpleDateFormat(" dd, yyyy HH:mm")
        val date = mouth[Date(time).month] + dateFormat.format(time)
        findViewById<TextView>(ViewIds.faceImgName).text = date

        // If the image fails to load, the face background drawable is shown in the showFace view
        // instead.
        ImageRequests.instance.fromPath(imgUrl)
                .errorResId(DrawableRes.identification_face_img_bg)
                .cookieType("face")
                .loadUrl(imgUrl,faceId,findViewById(ViewIds.showFace),null)
    }

    fun readIntentExtras(){
        userId = intent.getStringExtra("userId") ?: ""
        faceId = intent.getStringExtra("faceId") ?: ""
        intent.getLongExtra("registerTime",0)
        imgUrl = intent.getStringExtra("imgUrl") ?: ""
    }

    /**
     * The delete request is sent only from the positive button of this confirmation dialog.
     */
    private fun showDeleteDialog() {
        val builder = com.afollestad.materialdialogs.MaterialDialog.Builder(this)
        builder.content(StringResIds.uum_faceId_delete_content)
        builder.positiveText(StringResIds.uum_faceId_delete_positive)
        builder.negativeText(StringResIds.uum_faceId_delete_negative)
        builder.onPositive(com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback{ _,_ ->
            if(intent.getStringExtra("faceId") != null){
                identificationRepository.deleteFace(intent.getStringExtra("userId") ?: "",intent.getStringExtra("faceId") ?: "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess()) {
                            appToast.showToast("Delete Success")
                        } else {
                            appToast.showToast("Delete Failed")
                        }
                        // The screen closes on success and on failure, so control returns to the
                        // list screen, and its onResume reloads the faces.
                        finish()
                    }, {
                        appToast.showToast("Delete Failed")
                        finish()
                    })
            }
        })
        builder.show()
    }
}
