/*
 * Shows a user's registered faces in a three-column grid driven by UserFaceViewModel state. The
 * view model is created lazily and subscribed, so each state change calls postInvalidate, and
 * invalidate maps the request state to the controller's loading, error, empty or content view.
 * onCreate sets up the grid, copies the user fields into the controller and installs the
 * callbacks. onResume calls loadFaces every time the screen comes back, so a deletion made on the
 * detail screen shows up in the list.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.identification.LayoutRes
import com.privovio.identification.ViewIds
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class UserFaceRecordActivity : BaseMvrxActivity() {

    /**
     * Holds the time of the last accepted onRetry, so repeats within 1000 ms are ignored.
     */
    private var lastRefreshTime = 0L

    @Inject lateinit var controller: UserFaceController
    /**
     * The view model is looked up by its class name, and every state change it emits schedules a
     * redraw through postInvalidate.
     */
    private val viewModel : UserFaceViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = UserFaceViewModel::class
        MvRxViewModelProvider.get(
            viewModelClass.java,
            UserFaceViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply { subscribe(this@UserFaceRecordActivity, subscriber = { postInvalidate() }) }
    }

    override fun getLayoutId(): Int = LayoutRes.identification_face_recongnition_activity
    /**
     * A light status bar is used only from API 23 (M) onward.
     */
    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


    override fun initViews() {
        IdentificationComponentFactory.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val request = state.userFaceRequest
            if (request is Loading) {
                controller.showLoading()
            } else if (request is Fail) {
                controller.showError()
            } else if (request is Success) {
                // A successful but empty result hides the divider and the hint and shows the
                // placeholder. A non-empty result shows both and hands the faces to the
                // controller.
                if(state.userFaces.isEmpty()){
                    findViewById<View>(ViewIds.bottomDivider).visibility = View.GONE
                    findViewById<TextView>(ViewIds.tvToast).visibility = View.GONE
                    controller.showEmpty()
                }else{
                    findViewById<View>(ViewIds.bottomDivider).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tvToast).visibility = View.VISIBLE
                    // The faces are assigned before showContent(true), so the content build uses
                    // the new list.
                    controller.faces = state.userFaces
                    controller.showContent(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = GridLayoutManager(this, 3)

        // The grid takes its span sizes from the controller, so a face item fills 1 of 3 columns
        // and the empty placeholder fills all 3.
        manager.spanSizeLookup = controller.spanSizeLookup

        findViewById<RecyclerView>(ViewIds.faceList).layoutManager = manager
        // This value must equal the grid's span count of 3, or the placeholder would not fill the
        // row.
        controller.totalSpanSize = 3
        findViewById<RecyclerView>(ViewIds.faceList).adapter = controller.adapter

        // buildEmptyView reads the lateinit userName, so these values must be copied into the
        // controller before the first empty build.
        withState(viewModel) {
            controller.userId = it.userId
            controller.userName = it.userName
            findViewById<TextView>(ViewIds.tvUserName).text = it.userName
        }

        // Retrying from the error view reloads the faces, while a click on the empty placeholder
        // goes through onRetry to notifyFaceRegister.
        controller.setOnRetryClickListener{
            viewModel.reloadFaces()
        }

        controller.mCallBack = object : UserFaceController.FaceCallback {
            override fun onRetry() {
                //防抖处理
                if ((System.currentTimeMillis() - lastRefreshTime) < 1000) {
                    return
                }
                lastRefreshTime = System.currentTimeMillis()
                viewModel.notifyFaceRegister()
            }

            override fun onFaceClick(faceInfo: FaceInfo) {
                // faceInfo.time is passed as registerTime, which the detail screen treats as
                // seconds.
                OpenFaceImgActivity.Companion.start(
                    this@UserFaceRecordActivity,
                    faceInfo.userId,
                    faceInfo.faceId,
                    faceInfo.time,
                    faceInfo.url
                )
            }

        }

        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        // The controller is cleared before the activity is torn down.
        controller.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so the list is refreshed after returning
        // from the detail screen.
        viewModel.loadFaces()
    }
}
