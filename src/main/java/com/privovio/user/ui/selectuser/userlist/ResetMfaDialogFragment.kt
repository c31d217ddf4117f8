/*
 * Bottom sheet that loads the MFA methods available for one or more users, shows each as a
 * checkable row, and submits the checked set for those users. The user ids arrive in the
 * "EXTRA_ID" argument list. onViewCreated starts the load, and MfaController's setMfaInfo switches
 * the list between empty and content. The same controller's checkStatus map is the shared state
 * the Add button reads when it builds the update request. Each Rx subscription goes into one
 * CompositeDisposable that is cleared with the view. A success path notifies dismissListener
 * before the sheet closes.
 */
package com.privovio.user.ui.selectuser.userlist

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.result.EmptyHolder
import com.privovio.basebusiness.result.ResultHolder
import com.privovio.basebusiness.result.ValueHolder
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserMfaInfoModel
import com.privovio.data.models.user.UserMfaInfoParam
import com.privovio.library.BaseActivity
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.user.DrawableIds
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds
import com.privovio.user.api.UserRepository
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.select.SelectableUserModel
import com.privovio.user.ui.select.SelectableUserModel_
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.user_fragment_reset_mfa_dialog.*

class ResetMfaDialogFragment : BottomSheetDialogFragment() {

    // Optional callback invoked after a successful update, just before the sheet dismisses.
    var dismissListener: ResetMfaDialogFragment.ResetMfaListener? = null

    private val mfaController = MfaController()

    // Holds the load and update subscriptions so onDestroyView can drop their callbacks before
    // views are gone.
    private val disposables = CompositeDisposable()

    // Injected in onAttach; any access before that throws UninitializedPropertyAccessException.
    lateinit var userRepository: UserRepository

    lateinit var accountManager: SessionManager

    lateinit var toast: ErrorToaster

    companion object {

        /**
         * Stores the target user ids under "EXTRA_ID", the key onViewCreated reads back.
         */
        fun newInstance(ids: ArrayList<String>): ResetMfaDialogFragment {
            val resetMfaDialogFragment = ResetMfaDialogFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("EXTRA_ID", ids)
            resetMfaDialogFragment.arguments = bundle
            return resetMfaDialogFragment
        }
    }

    // Chooses the endpoint from the id count and feeds the result into the controller. For
    // example, ["a"] calls getWorkerMfaInfo("a"), while ["a","b"] calls getMfaInfo(), which takes
    // no ids.
    private fun loadMfaInfo(showLoading: Boolean, list: List<String>) {
        if (showLoading) {
            mfaController.showLoading()
        }
        // With no ids nothing is requested, so the controller keeps whatever state showLoading
        // left it in.
        if (list.isEmpty()) {
            return
        }
        // The holder is only a switch: a ValueHolder carries the multi-user request, and
        // EmptyHolder marks the single-user case resolved in the when below.
        val holder: ResultHolder<io.reactivex.Observable<JsonResult<UserMfaInfoModel>>> = if (list.size > 1) {
            ValueHolder(userRepository.getMfaInfo())
        } else {
            EmptyHolder
        }
        val observable = when (holder) {
            is EmptyHolder -> userRepository.getWorkerMfaInfo(list.get(0))
            is ValueHolder -> holder.value
        }
        disposables.add(observable.compose(ResultTransformer()).subscribe(object : io.reactivex.functions.Consumer<JsonResult<UserMfaInfoModel>?> {

            override fun accept(jsonResult: JsonResult<UserMfaInfoModel>?) {
                // A null result or null data leaves the controller unchanged.
                if (jsonResult != null) {
                    if (jsonResult.data != null) {
                        mfaController.setMfaInfo(jsonResult.data as UserMfaInfoModel)
                        return
                    }
                }
            }
        }, object : io.reactivex.functions.Consumer<Throwable> {

            override fun accept(throwable: Throwable) {
                // Any failure switches the list to its error state, from which the retry listener
                // can reload.
                mfaController.showError()
            }
        }))
    }

    // Dims the button to half alpha while disabled so its state is visible.
    private fun setAddButtonEnabled(enabled: Boolean) {
        tvAdd.isEnabled = enabled
        tvAdd.setAlpha(if ((enabled)) 1.0f else 0.5f)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so repository, session and toaster are set before
        // any later lifecycle callback uses them.
        UserComponentProvider.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(LayoutIds.user_fragment_reset_mfa_dialog, viewGroup, true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The listener waits for the first layout, when the dialog's bottom sheet view exists.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val bottomSheet = (dialog as BottomSheetDialog?)!!.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
                // The sheet opens fully instead of peeking.
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
                // Removing itself makes the expansion happen once; left attached it would force
                // the sheet open on every layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Stays disabled until setMfaInfo finds at least one method to offer.
        setAddButtonEnabled(false)
        rvList.setController(mfaController)
        val arguments = arguments
        val stringArrayList = arguments?.getStringArrayList("EXTRA_ID")
        if (stringArrayList != null) {
            loadMfaInfo(true, stringArrayList)
        }
        // Captured for both click listeners, so submit and retry use the same ids as the first
        // load.
        val list = stringArrayList

        tvAdd.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                val userId: String = accountManager.getUserId()
                val arrayList: MutableList<String> = ArrayList()
                // Only methods whose checkbox is on are sent; the keys are the method names
                // written by MfaController, such as "uid_sms".
                for ((key, value: Boolean) in mfaController.checkStatus.entries) {
                    if (value) {
                        arrayList.add(key)
                    }
                }

                // A missing id list becomes an empty list, so the request always has a non-null
                // target list.
                val userMfaInfoParam = UserMfaInfoParam(userId, arrayList, list ?: emptyList())
                // doOnSubscribe shows the activity's loading dialog and doFinally hides it on
                // success, error or disposal. Both cast the host to BaseActivity.
                disposables.add(userRepository.updateMfaInfo(userMfaInfoParam).compose(ResultTransformer()).doOnSubscribe(object : io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

                    override fun accept(disposable: io.reactivex.disposables.Disposable) {
                        (activity as BaseActivity).showLoading()
                    }
                }).doFinally(object : io.reactivex.functions.Action {

                    override fun run() {
                        (activity as BaseActivity).dismissLoadingDialog()
                    }
                }).subscribe(object : io.reactivex.functions.Consumer<JsonResult<Void>> {

                    // On success the sheet toasts, tells the listener so the caller can refresh,
                    // then dismisses itself.
                    override fun accept(jsonResult: JsonResult<Void>) {
                        toast.showToast(getString(StringResourceIds.uum_success))
                        val resetMfaListener = dismissListener
                        if (resetMfaListener != null) {
                            resetMfaListener.onReset()
                        }
                        dismiss()
                    }

                }, object : io.reactivex.functions.Consumer<Throwable> {

                    override fun accept(throwable: Throwable) {
                        // Errors go to the toaster, and the sheet stays open so the user can try
                        // again.
                        toast.handleError(throwable)
                    }
                }))
            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                dismiss()
            }
        })
        // Retry reloads with the captured ids and shows loading first; a null list becomes empty,
        // which returns before any request.
        mfaController.setOnRetryClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                var list2: List<String>? = list
                if (list2 == null) {
                    list2 = emptyList()
                }
                loadMfaInfo(true, list2)
            }
        })
    }

    override fun onDestroyView() {
        // clear disposes current subscriptions but keeps the container usable, so a recreated view
        // can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    interface ResetMfaListener {

        fun onReset()
    }

    // Inner class so it can reach the fragment's getString and setAddButtonEnabled.
    inner class MfaController : MultiStatusController() {

        /**
         * Must be set through setMfaInfo before any content build, or the lateinit read throws.
         */
        private lateinit var mfaInfo: UserMfaInfoModel

        /**
         * Maps method name to checked flag. Rows write it on toggle and the Add button reads it.
         */
        val checkStatus: ArrayMap<String, Boolean> = ArrayMap()

        private fun setCheckStatus(name: String, check: Boolean) {
            checkStatus.put(name, check)
        }

        private fun getCheckStatus(name: String): Boolean {
            return checkStatus.get(name) ?: false
        }

        /**
         * Adds one row per method the user has. Each row first writes true for its key, so every
         * rebuild shows all offered methods as checked.
         */
        override fun buildContentModels() {
            if (mfaInfo.uid_push) {
                setCheckStatus("uid_push", true)
                val userSeleteModel = SelectableUserModel_()
                userSeleteModel.id("ui push")
                userSeleteModel.name(getString(StringResourceIds.user_mfa_ui_push))
                userSeleteModel.avatarResId(DrawableIds.user_mfa_uid_push)
                userSeleteModel.isChecked(getCheckStatus("uid_push"))
                userSeleteModel.checkedListener(object : SelectableUserModel.CheckedChangeListener {

                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus("uid_push", checked)
                    }

                })
                add(userSeleteModel)
            }
            // The uid_totp row is built only when uid_push is false, so at most one of the two
            // appears.
            if (!mfaInfo.uid_push) {
                if (mfaInfo.uid_totp) {
                    setCheckStatus("uid_totp", true)
                    val userSeleteModel2 = SelectableUserModel_()
                    userSeleteModel2.id("ui push")
                    userSeleteModel2.name(getString(StringResourceIds.user_mfa_ui_push))
                    userSeleteModel2.avatarResId(DrawableIds.user_mfa_uid_push)
                    userSeleteModel2.isChecked(getCheckStatus("uid_totp"))
                    userSeleteModel2.checkedListener(object : SelectableUserModel.CheckedChangeListener {

                        override fun onCheckedChanged(checked: Boolean) {
                            setCheckStatus("uid_totp", checked)
                        }
                    })
                    add(userSeleteModel2)
                }
            }
            if (mfaInfo.uid_sms) {
                setCheckStatus("uid_sms", true)
                val userSeleteModel3 = SelectableUserModel_()
                userSeleteModel3.id("ui sms")
                userSeleteModel3.name(getString(StringResourceIds.user_mfa_ui_sms))
                userSeleteModel3.avatarResId(DrawableIds.user_mfa_uid_sms)
                userSeleteModel3.isChecked(getCheckStatus("uid_sms"))
                userSeleteModel3.checkedListener(object : SelectableUserModel.CheckedChangeListener {

                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus("uid_sms", checked)
                    }
                })
                add(userSeleteModel3)
            }
            // The key and row id "google_totp" both match the model field, and the key is what the
            // update request receives.
            if (mfaInfo.google_totp) {
                setCheckStatus("google_totp", true)
                val userSeleteModel4 = SelectableUserModel_()
                userSeleteModel4.id("google_totp")
                userSeleteModel4.name(getString(StringResourceIds.user_mfa_google_topt))
                userSeleteModel4.avatarResId(DrawableIds.user_mfa_google_totp)
                userSeleteModel4.isChecked(getCheckStatus("google_totp"))
                userSeleteModel4.checkedListener(object : SelectableUserModel.CheckedChangeListener {

                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus("google_totp", checked)
                    }
                })
                add(userSeleteModel4)
            }
            if (mfaInfo.uid_question) {
                setCheckStatus("uid_question", true)
                val userSeleteModel5 = SelectableUserModel_()
                userSeleteModel5.id("uid_question")
                userSeleteModel5.name(getString(StringResourceIds.user_mfa_ui_question))
                userSeleteModel5.avatarResId(DrawableIds.user_mfa_uid_question)
                userSeleteModel5.isChecked(getCheckStatus("uid_question"))
                userSeleteModel5.checkedListener(object : SelectableUserModel.CheckedChangeListener {

                    override fun onCheckedChanged(checked: Boolean) {
                        setCheckStatus("uid_question", checked)
                    }
                })
                add(userSeleteModel5)
            }
        }

        /**
         * Shown when setMfaInfo finds no methods; tapping it fires the controller's
         * retryClickListener.
         */
        override fun buildEmptyView() {
            val statusModelImpl = StatusModelImpl()
            // Id 2 is used here for the no-data state, with a retry action.
            statusModelImpl.id(2)
            statusModelImpl.emptyRes(StringResourceIds.user_mfa_no_data)
            statusModelImpl.emptyImageRes(DrawableIds.uum_base_empty)
            statusModelImpl.clickListener(retryClickListener)
            add(statusModelImpl)
        }

        /**
         * The model is stored before any show call so that a content build can read it.
         */
        fun setMfaInfo(mfaInfo: UserMfaInfoModel) {
            this.mfaInfo = mfaInfo
            // This emptiness test checks google_totp, uid_push, uid_question and uid_sms, but not
            // uid_totp.
            if (!mfaInfo.google_totp && !mfaInfo.uid_push && !mfaInfo.uid_question
                && !mfaInfo.uid_sms
            ) {
                showEmpty()
                return
            }
            setAddButtonEnabled(true)
            showContent(true)
        }
    }
}
