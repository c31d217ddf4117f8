/*
 * Bottom sheet that lets the user pick one site, either from a list passed in the arguments or
 * from departments loaded from the repository. The inner Epoxy controller holds the sites and the
 * checked id. Each model build finds the matching site and reports its id back, so the Done button
 * is enabled only while a site is checked. Done passes the checked department to doneListener and
 * dismisses; Cancel only dismisses. The load subscription lives until the view is destroyed.
 */
package com.privovio.user.ui.detail.dialog

import app.data.resource.Resource
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import app.core.base.rx.SchedulerTransformer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.data.models.user.Department
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.user.R
import com.privovio.user.api.UserRepository
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.factory.business.PrivilegeValidator
import com.privovio.basebusiness.helpers.SiteTypeIcons
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChooseLocationDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val ARG_SELECT_SITE_NAME = "select_name"
        private const val ARG_SELECT_SITE_LIST = "site_all"
        private const val ARG_IS_LOAD = "is_load_sites"

        /**
         * checkedId preselects the row whose siteId matches. When isLoadSite is true,
         * onViewCreated ignores the passed sites and fetches them instead.
         */
        fun newInstance(
            checkedId: String?,
            sites: ArrayList<Department>,
            isLoadSite: Boolean
        ): ChooseLocationDialogFragment {
            val fragment = ChooseLocationDialogFragment()
            val data = Bundle()
            data.putString(ARG_SELECT_SITE_NAME, checkedId)
            data.putBoolean(ARG_IS_LOAD, isLoadSite)
            data.putParcelableArrayList(ARG_SELECT_SITE_LIST, sites)
            fragment.arguments = data
            return fragment
        }
    }

    interface SiteDoneListener {
        fun onSiteDone(department: Department?)
    }

    var doneListener: SiteDoneListener? = null

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userPrivilegeValidator: PrivilegeValidator

    /**
     * Assigned only inside the context check in onViewCreated. The Done click and the
     * selectCallback assignment read it later, so they would throw if context were null at that
     * point.
     */
    lateinit var controller: LocationController

    private var sitesSubscription: Disposable? = null

    interface SiteSelectListener {
        fun onSiteSelected(siteId: String?)
    }

    inner class LocationController constructor(private val context: Context) :
        MultiStatusController() {
        var checkedId: String? = null
        /**
         * Set only when a build finds a site matching checkedId and never reset to null, so it
         * keeps an earlier match if the id stops matching.
         */
        var checkedSite: Department? = null

        var selectCallback: SiteSelectListener? = null
        var sites: List<Department> by ModelProperty {
            arrayListOf<Department>()
        }
        var locationPreference by ModelProperty {
            UserComponentProvider.getComponent(context).getLocationPreference()
        }

        /**
         * Only the id changes here; checkedSite and the Done state follow in the rebuild that is
         * requested.
         */
        fun changeSiteChecked(site: Department) {
            checkedId = site.siteId
            requestModelBuild()
        }

        /**
         * Adds one row per site, checked where siteId equals checkedId, then reports the matched
         * id. For example, checkedId "A" with sites A and B checks A and enables Done, while a
         * list with no match from the start reports "" and disables Done.
         */
        override fun buildContentModels() {
            sites.forEach {
                if (it.siteId == checkedId) {
                    checkedSite = it
                }
                // The icon depends on the time zone code that the location preference stores for
                // this site id.
                val iconRes = SiteTypeIcons.getSiteTypeIcon(
                    locationPreference
                        .getTimeZoneCode(it.siteId)
                )
                val name = it.name
                add(LocationItemModel().apply {
                    title(it.siteId)
                    name(name)
                    checked(it.siteId == checkedId)
                    iconRes(iconRes)
                    onClick { changeSiteChecked(it) }
                })
            }
            // An empty string stands for no selection; the listener treats null and empty alike
            // through isNullOrEmpty.
            selectCallback?.onSiteSelected(checkedSite?.siteId ?: "")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.user_fragment_location_dialog,
            container, true
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits for the first layout so the dialog's bottom sheet frame exists, forces it
        // expanded, and then removes itself so this runs only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Injection must come before loadSites reads userRepository and userPrivilegeValidator.
        UserComponentProvider.inject(this)
        context?.let {
            controller = LocationController(it)
            requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).apply {
                setController(controller)
            }

            // The checked id is set before sites are supplied, so builds that use the list already
            // see the preselection.
            controller.checkedId = arguments?.getString(ARG_SELECT_SITE_NAME)
            if (arguments?.getBoolean(ARG_IS_LOAD) == true) {
                loadSites()
            } else {
                controller.sites =
                    arguments?.getParcelableArrayList<Department>(ARG_SELECT_SITE_LIST) ?: ArrayList()
            }
        }

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvDone).setOnClickListener {
            doneListener?.onSiteDone(controller.checkedSite)
            dismiss()
        }

        // Done becomes enabled only once a build reports a non-empty site id.
        controller.selectCallback = object : SiteSelectListener{
            override fun onSiteSelected(siteId: String?) {
                applyEnabledState(
                    requireView().findViewById<TextView>(R.id.tvDone),
                    !siteId.isNullOrEmpty()
                )
            }

        }
    }

    /**
     * Enabled means full opacity; disabled means half opacity and no clicks.
     */
    internal fun applyEnabledState(
        view: View,
        enable: Boolean
    ) {
        if (enable) {
            view.alpha = 1.0f
            view.isEnabled = true
        } else {
            view.alpha = 0.5f
            view.isEnabled = false
        }
    }

    /**
     * Shows loading on subscribe, keeps only site-type departments the validator lets the user
     * edit (a null siteId is checked as ""), and shows the empty state when data is null or
     * nothing passes. Errors show the error state. The Disposable is kept so onDestroyView can
     * cancel the request.
     */
    private fun loadSites() {
        sitesSubscription = userRepository.loadDepartments(false, false)
            .compose(SchedulerTransformer<Resource<List<Department>>>())
            .doOnSubscribe {
                controller.showLoading()
            }
            .subscribe({
                val allSites = it.data?.filter { site ->
                    site.isSiteType() && userPrivilegeValidator.canEditGroup(site.siteId ?: "")
                }
                if (allSites.isNullOrEmpty()) {
                    controller.showEmpty()
                } else {
                    controller.sites = allSites
                }
            }, { error ->
                error.printStackTrace()
                controller.showError()
            })
    }

    override fun onDestroyView() {
        // Disposing before super ensures that a late result cannot update the controller after the
        // view is gone.
        sitesSubscription?.dispose()
        super.onDestroyView()
    }
}
