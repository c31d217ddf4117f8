/*
 * Shows a bottom sheet with two tabs, adopted devices and virtual devices, each a
 * DeviceListFragment in a ViewPager, and forwards touch events to MapActivity while a device is
 * selected so the device can be dragged onto the map. onCreateDialog supplies a dialog that
 * reports every touch, and onViewCreated expands the sheet once it is laid out and then builds the
 * tabs and pages. The tab strip and the pager follow each other both ways. selectedDevice is the
 * device being dragged; releasing the touch clears it and dismisses the dialog.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.armap.ArmapStringResources
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.ui.map.MapActivity

// 设备添加弹窗
class AddDeviceBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        fun createDialog() = AddDeviceBottomSheetDialog()
    }

    /**
     * Parallel lists: the fragment and the title at the same index belong to the same page, and
     * TabPagerAdapter reads both by that index.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    var selectedDevice: SupportDevice? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every dispatched touch reaches this listener. Events are only logged while
        // selectedDevice is null, and nothing is forwarded then.
        return BottomSheetTouchDialog(context!!, 0, object : BottomSheetTouchDialog.TouchEventListener {
            override fun dispatchTouchEvent(motionEvent: MotionEvent) {
                Log.d("hry", "AddDeviceBottomSheetDialog==>>motionEvent:${motionEvent.action}==>>rawX:${motionEvent.rawX}==>>rawY:${motionEvent.rawY}")
                selectedDevice?.let { selectedDevice ->
                    (activity as? MapActivity)?.onDeviceDrag(motionEvent, selectedDevice)
                    // On ACTION_UP the drag ends: the selection is cleared before dismiss() so no later
                    // event is sent for the same device.
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        this@AddDeviceBottomSheetDialog.selectedDevice = null
                        dismiss()
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.armap_fragment_map_add_device, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The design_bottom_sheet container and its behavior only exist once the dialog has laid
        // out, so expansion waits for the first global layout; the listener then removes itself so
        // it runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)

                val behavior = BottomSheetBehavior.from(bottomSheet!!)

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With hiding turned off, swiping the sheet down cannot hide it.
                behavior.setHideable(false)
                //移除监听事件
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        bindViews(view)

    }

    /**
     * 对应初始化控件
     *
     * @param view view
     */
    private fun bindViews(view: View) {
        val imgCancel: ImageView = view.findViewById(ViewIds.ivClose)
        val tabLayout: DslTabLayout = view.findViewById(ViewIds.tabLayout)
        val viewPager: ViewPager = view.findViewById(ViewIds.viewPager)

        imgCancel.setOnClickListener { dismiss() }

        // Page 0 lists adopted devices (isVirtual false) and page 1 lists virtual ones. Tab views
        // are added in the same order, so a tab's index equals its page's index.
        fragments.add(DeviceListFragment.newInstance(false))
        tabTitles.add(createTabView(ArmapStringResources.armap_add_element_tab_adopted,tabLayout))

        fragments.add(DeviceListFragment.newInstance(true))
        tabTitles.add(createTabView(ArmapStringResources.armap_add_element_tab_virtual,tabLayout))

        // Tab clicks move the pager through ViewPagerTabListener, and the page listener below
        // moves the tab back on swipes.
        tabLayout.setupViewPager(ViewPagerTabListener(viewPager))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentItem(position)
            }
        })
        viewPager.adapter = TabPagerAdapter(childFragmentManager)
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy either list.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * Being inner, it reads this dialog's fragments and tabTitles. childFragmentManager ties the
     * pages to this dialog.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm){

        override fun getCount(): Int = fragments.count()

        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    class ViewPagerTabListener(private val viewPager: ViewPager): ViewPagerDelegate{
        override fun onSetCurrentItem(oldSelect: Int, newSelect: Int) {
            viewPager.currentItem = newSelect
        }
    }

    /**
     * Adds a centered TextView as a tab and returns its text, which becomes the page title at that
     * index.
     */
    fun createTabView(@StringRes textId: Int,slidingTabLayout: DslTabLayout): String{
        val text = getString(textId)
        val tab = TextView(context)
        tab.text = text
        tab.gravity = Gravity.CENTER
        slidingTabLayout.addView(tab)
        return text
    }

}
