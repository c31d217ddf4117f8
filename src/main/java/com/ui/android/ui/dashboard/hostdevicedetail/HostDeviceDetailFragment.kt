/*
 * Shows a host device's detail sheet: a header with the device-type icon and name, and a tab strip
 * that drives a pager of child fragments chosen by permission checks. The fragment-scoped
 * HostDeviceDetailViewModel holds the state. Tabs are built once from its param when the view is
 * created, while invalidate keeps the loading dialog and the name in step with each state change.
 * Results of the save and delete requests arrive through async subscriptions, which toast, post an
 * event or close the sheet.
 */
package com.ui.android.ui.dashboard.hostdevicedetail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.event.device.UlpDeviceInfoChangedEvent
import com.ui.android.ui.dashboard.hostdevice.admin.HostDeviceAdminFragment
import com.ui.android.ui.dashboard.hostdevice.controller.DashboardSectionFragment
import com.ui.android.ui.dashboard.device.detail.HostDeviceVersionFragment
import com.privovio.basebusiness.App
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.pager.TabPagerAdapter
import com.privovio.basebusiness.ui.tablayout.DslTabLayout
import com.privovio.basebusiness.ui.tablayout.TabChangeListener
import com.privovio.basebusiness.ui.widget.DialogTouchViewPager
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import app.resources.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import com.ui.uid.manager.R
import org.greenrobot.eventbus.EventBus

class HostDeviceDetailFragment : BaseMvRxFragment() {

    /**
     * Notified only after the delete request succeeds, just before the sheet is dismissed.
     */
    var listener: OnDoneListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_host_device_detail
    }

    /**
     * These three fields are assigned through inject(). Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: HostDeviceDetailViewModel.ViewModelFactory
    lateinit var appToast: ErrorToaster
    lateinit var privilegeValidator: PermissionChecker

    private val viewModel: HostDeviceDetailViewModel by fragmentViewModel()

    /**
     * Titles, fragments and tab views are appended in the same order, so tab index i always
     * matches pager page i. A null param leaves both the icon and the tabs unset.
     */
    private fun buildTabs(result: HostDeviceParam?) {
        if (result == null) return

        val titleList = arrayListOf<String>()
        val viewList = arrayListOf<Fragment>()

        val iconRes = SubResourceFormatter.getAgentIcon98(result.device.type)
        requireView().findViewById<ImageView>(ViewIds.ivType).setImageResource(iconRes)

        // The general tab is always present and always first, at index 0.
        viewList.add(HostDeviceVersionFragment.newInstance())
        titleList.add(getString(R.string.app_dashboard_host_device_general))
        requireView().findViewById<DslTabLayout>(ViewIds.tab_layout)
            .addView(TextView(App.getAppContext()).apply {
                text = getString(R.string.app_dashboard_host_device_general)
                gravity = Gravity.CENTER
                setTextAppearance(R.style.TabCommonItemStyle)
            })
        // The controls and admin tabs appear only when their permission checks pass, which gives
        // one to three tabs in all.
        if (privilegeValidator.isHostDeviceControllerViewAllowed(true)) {

            titleList.add(getString(R.string.app_dashboard_host_device_controls))
            viewList.add(DashboardSectionFragment.newInstance(result))
            requireView().findViewById<DslTabLayout>(ViewIds.tab_layout)
                .addView(TextView(App.getAppContext()).apply {
                    text = getString(R.string.app_dashboard_host_device_controls)
                    gravity = Gravity.CENTER
                    setTextAppearance(R.style.TabCommonItemStyle)
                })
        }
        if (privilegeValidator.isHostDeviceAdminListViewAllowed(true)) {

            titleList.add(getString(R.string.app_dashboard_host_device_limited_admin))
            viewList.add(HostDeviceAdminFragment.newInstance(result))
            requireView().findViewById<DslTabLayout>(ViewIds.tab_layout)
                .addView(TextView(App.getAppContext()).apply {
                    text = getString(R.string.app_dashboard_host_device_limited_admin)
                    gravity = Gravity.CENTER
                    setTextAppearance(R.style.TabCommonItemStyle)
                })
        }

        requireView().findViewById<DialogTouchViewPager>(ViewIds.viewPager).adapter =
            TabPagerAdapter(viewList, titleList, childFragmentManager)

        // With at most three pages, a limit of 2 keeps every page alive whichever tab is showing.
        // For example, page 0 retains pages 1 and 2.
        requireView().findViewById<DialogTouchViewPager>(ViewIds.viewPager).offscreenPageLimit = 2

        // Selecting a tab moves the pager to the same index, which relies on the matching order
        // built above.
        requireView().findViewById<DslTabLayout>(ViewIds.tab_layout).setupViewPager(object : TabChangeListener {
            override fun onTabChanged(prevIndex: Int, index: Int) {
                requireView().findViewById<DialogTouchViewPager>(ViewIds.viewPager).currentItem = index
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<DialogTouchViewPager>(ViewIds.viewPager).adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<TextView>(ViewIds.tvDone).setOnClickListener {
            dismiss()
        }
        // uniqueOnly() makes each request result get handled once, rather than being delivered
        // again when the subscription is recreated. A successful save broadcasts the change but
        // leaves the sheet open.
        viewModel.asyncSubscribe(PutServiceRequestProperty, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            EventBus.getDefault().post(UlpDeviceInfoChangedEvent())
            appToast.showToast(context?.getString(R.string.uum_done))
        }
        // A successful delete notifies the listener, shows a toast, then closes the sheet. A
        // failure is only reported as an error.
        viewModel.asyncSubscribe(DeleteRequestProperty, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            listener?.onComplete()
            appToast.showToast(context?.getString(R.string.uum_done))

            dismiss()
        }

        // Tabs are built once per view from the current param. Later state changes do not rebuild
        // them.
        withState(viewModel) {
            buildTabs(it.param)
        }
    }

    override fun invalidate() {
        withState(viewModel) {
            // The loading dialog follows only the save request. The cast requires the host
            // activity to be a BaseActivity.
            if (it.putServiceRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
            requireView().findViewById<TextView>(ViewIds.tvName).text = it.name
        }
    }

    companion object {
        /**
         * The param is stored under MvRx.KEY_ARG so that MvRx can pass it into the view state when
         * the view model is first created.
         */
        fun newInstance(param: HostDeviceParam) = HostDeviceDetailFragment().apply {
            arguments = bundleOf(
                MvRx.KEY_ARG to HostDeviceParamArguments(param)
            )
        }
    }

    interface OnDoneListener {
        fun onComplete()
    }

    override fun inject() {
        AppComponentFactory.inject(this)
    }

}
