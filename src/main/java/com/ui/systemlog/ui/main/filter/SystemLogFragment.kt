/*
 * Embeds the log list as a fragment and relays the building chooser's callbacks to the shared
 * filter manager. Once its view exists, it injects dependencies and seeds the manager with the
 * stored building id and name. It then places an all-types LogsFragment in flContent through the
 * child fragment manager. onBack, onHomeClick, onDoorChosen and onClose forward to the manager
 * unchanged.
 */
package com.ui.systemlog.ui.main.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.door.presenter.DoorPresenterView
import app.resources.BaseFragment
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.ui.systemlog.ui.logs.LogsFragment
import com.privovio.basebusiness.preferences.LocationPreferences
import javax.inject.Inject

class SystemLogFragment : BaseFragment(), DoorPresenterView.DoorPresenterListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so manager and locationPreference can't be used before
        // onViewCreated, including by the chooser callbacks below.
        SystemLogComponentFactory.inject(this)
        // A null stored id or name is replaced by an empty string before it reaches the manager.
        manager.setSiteId(locationPreference.checkedBuildingId ?: "")
        manager.setSiteName(locationPreference.checkedBuildingName ?: "")
        val fragment: Fragment = LogsFragment.newInstanceForAllTypes()
        // Using childFragmentManager ties the embedded log list to this fragment's lifecycle
        // rather than the activity's.
        childFragmentManager.beginTransaction().replace(ViewIds.flContent, fragment).commit()
    }

    @Inject
    lateinit var locationPreference:LocationPreferences
    @Inject
    lateinit var manager: SystemLogFilterManager

    override fun onBack() {
        manager.onBack()
    }

    override fun onHomeClick() {
        manager.onHomeClick()
    }

    /**
     * Passes the chosen building id and name straight to the manager.
     */
    override fun onDoorChosen(checkId: String, name: String) {
        manager.onDoorChosen(checkId, name)
    }

    override fun onClose() {
        manager.onClose()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_system_log
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
