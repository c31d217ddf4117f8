/*
 * Screen that lists the workers allowed for the first-person-in option and lets the user toggle
 * the option and add, open or delete workers. It attaches FirstPersonInController's adapter to
 * rvList and registers itself as the controller's Callback. Row events therefore pass from the
 * controller to this activity and on to the presenter. The presenter answers through the
 * FirstPersonInView methods, and showWorkers pushes new data into the controller and rebuilds the
 * list. The status view's retry button asks the presenter to refresh.
 */
package com.privovio.policy.ui.permission.firstpersonin

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.classic.common.MultipleStatusView
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import javax.inject.Inject

class FirstPersonInActivity : MvpActivity<FirstPersonInPresenter>(), FirstPersonInView, FirstPersonInController.Callback {
    @BindView(R.id.statusView)
    lateinit var statusView: MultipleStatusView

    @BindView(R.id.rvList)
    lateinit var rvList: RecyclerView

    @Inject
    lateinit var controller: FirstPersonInController

    override fun getLayoutId(): Int {
        return R.layout.activity_first_person_in
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusView = findViewById(R.id.statusView)
        rvList = findViewById(R.id.rvList)
        // The controller reads mCallback only when an event happens, and its onClear sets it back
        // to null.
        controller.mCallback = this
        rvList.adapter = controller.adapter
        rvList.layoutManager = LinearLayoutManager(this)
        statusView.setOnRetryClickListener {
            presenter.refresh()
        }
    }

    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun showEmpty() {
        statusView.showLoading()
    }

    override fun showContent() {
        statusView.showError()
    }

    override fun onFirstPersonInChanged(enabled: Boolean) {
        presenter.setEnabled(enabled)
    }

    override fun onWorkerClick(user: PermissionWorker) {
        presenter.openUserDetail(user)
    }

    /**
     * firstPersonInEnable is a plain field, so changing it alone does not redraw the rows.
     * requestModelBuild makes the controller rebuild with both the new flag and the new list.
     */
    override fun showWorkers(enabled: Boolean, workers: ArrayList<PermissionWorker>) {
        statusView.showContent()
        controller.firstPersonInEnable = enabled
        controller.workers = workers
        controller.requestModelBuild()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Deletion is confirmed in a dialog first; only the positive button passes the worker on to
     * the presenter.
     */
    override fun onDeleteWorker(user: PermissionWorker) {
        MaterialDialog.Builder(this).content(R.string.policy_assign_user_delete)
                .positiveText(R.string.uum_delete)
                .negativeText(R.string.uum_cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    presenter.removeWorker(user)
                })
                .show()
    }

    override fun onAddWorker() {
        presenter.chooseWorkers()
    }
}
