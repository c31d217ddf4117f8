/*
 * Builds a tabbed screen of user and admin lists, where the permissions decide which tabs appear,
 * plus a toolbar menu and a door chooser. onViewCreated runs in a fixed order. Injection comes
 * first because the tab and toolbar setup read privilegeValidator. Service lookup comes next
 * because the tab fragments come from those services. The tabs then fill the shared fragments
 * list, and the door chooser later forwards choices to the fragments in that list. Each time the
 * fragment becomes visible, the menu items are checked again against the current permissions, and
 * canAccess lets a caller check ahead of time whether any tab would appear.
 */
package com.ui.android.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.door.presenter.DefaultDoorPresenterListener
import app.door.presenter.DoorPresenterView
import app.resources.BaseFragment
import app.role.RoleApi
import app.user.UserApi
import com.google.android.material.tabs.TabLayout
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.uid.manager.R
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import app.core.router.Router
import java.util.ArrayList
import javax.inject.Inject

class UserMainFragment : BaseFragment() {
    /**
     * Tab pages in display order. This list is shared with TabPagerAdapter and walked by the door
     * listener, which forwards nothing while the list is empty.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var roleManageService: RoleApi
    private lateinit var userService: UserApi

    @Inject
    lateinit var privilegeValidator: PermissionChecker
    @Inject
    lateinit var baseHelper: SessionManager
    @Inject
    lateinit var buildingChooser: DoorPresenterView

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_main
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupTabs, which reads privilegeValidator; reading that
        // lateinit field earlier would throw UninitializedPropertyAccessException.
        AppComponentFactory.inject(this)
        bindServices()
        setupTabs()
        initBuildingChooser()
    }

    private fun bindServices() {
        userService = Router.getService(
            UserApi::class.java, "/singleton", context
        ) as UserApi
        roleManageService = Router.getService(
            RoleApi::class.java, "/singleton", context
        ) as RoleApi
    }

    private fun setupTabs() {
        setupToolbar()
        val titles: MutableList<String> = ArrayList()
        // Cleared so that a repeated call does not append duplicate pages; titles is created fresh
        // on each call, so both lists stay index-aligned.
        fragments.clear()
        // Example: if only the admin check passes, the pager has one page, titled Admins, at index
        // 0; if neither check passes, the pager has no pages.
        if (privilegeValidator.isUserViewAllowed(false, null)) {
            fragments.add(userService.getUserFragment())
            titles.add("Users")
        }
        if (privilegeValidator.canListAdmins(false, null)) {
            fragments.add(roleManageService.getRoleListFragment())
            titles.add("Admins")
        }
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        val viewPager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        tabLayout.setupWithViewPager(viewPager)
        val tabPagerAdapter = TabPagerAdapter(this.childFragmentManager, fragments, titles)
        viewPager.adapter = tabPagerAdapter
        // With at most two pages, a limit of 2 keeps both pages alive, so the tab that is off
        // screen is not torn down when the user swipes.
        viewPager.offscreenPageLimit = 2
    }

    private fun setupToolbar() {
        val mToolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        mToolbar.inflateMenu(R.menu.menu_main)
        val overflowIcon = ContextCompat.getDrawable(
            (context!!),
            R.drawable.ic_menu_overflow_more
        )
        mToolbar.overflowIcon = overflowIcon
        // The inflated main menu contains a scan entry, which is removed here right after
        // inflation so that it never shows on this screen.
        mToolbar.menu.removeItem(R.id.menu_scan)
        // The host activity must implement Toolbar.OnMenuItemClickListener, or this cast throws
        // ClassCastException.
        mToolbar.setOnMenuItemClickListener(
            (this.activity as Toolbar.OnMenuItemClickListener)
        )

        val menu = mToolbar.getMenu()
        // setOptionalIconsVisible exists only on the appcompat MenuBuilder type, so icons are
        // shown only when the menu is that type.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        val editGroupItem = mToolbar.menu.findItem(R.id.menu_edit_group)
        val addUserItem = mToolbar.menu.findItem(R.id.menu_add_user)
        val inviteUserItem = mToolbar.menu.findItem(R.id.menu_invite_user)
        // These visibilities are a first pass; updateToolbarMenu later recomputes them and also
        // shows the group item for view-only permission.
        editGroupItem.isVisible = privilegeValidator.canEditGroup()
        addUserItem.isVisible = privilegeValidator.canAddUser()
        inviteUserItem.isVisible = privilegeValidator.canInviteUser()
    }

    override fun onVisible() {
        super.onVisible()
        updateToolbarMenu()
    }

    /**
     * Recomputes item visibility on every call, so permission changes take effect whenever the
     * fragment becomes visible. The edit-group item also serves as the view-group entry: edit
     * permission wins, view-only permission relabels the item, and with neither permission the
     * item is hidden. Example: with canAddUser false, canInviteUser false and canViewGroup true,
     * one item stays visible with the view-group title, so the overflow icon is kept.
     */
    fun updateToolbarMenu() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        val overflowIcon = ContextCompat.getDrawable(
            context!!,
            R.drawable.ic_menu_overflow_more
        )
        toolbar.overflowIcon = overflowIcon
        val mMenu = toolbar.menu
        val editGroupItem = mMenu.findItem(R.id.menu_edit_group)
        val addUserItem = mMenu.findItem(R.id.menu_add_user)
        val inviteUserItem = mMenu.findItem(R.id.menu_invite_user)
        addUserItem.isVisible = privilegeValidator.canAddUser()
        inviteUserItem.isVisible = privilegeValidator.canInviteUser()
        if (privilegeValidator.canEditGroup()) {
            editGroupItem.isVisible = true
            editGroupItem.setTitle(context?.getString(R.string.uum_edit_group))
        } else if (privilegeValidator.canViewGroup()) {
            editGroupItem.isVisible = true
            editGroupItem.setTitle(context?.getString(R.string.uum_view_group))
        } else {
            editGroupItem.isVisible = false
        }
        // Hide the overflow button when no menu item is visible
        if (!addUserItem.isVisible &&
            !inviteUserItem.isVisible &&
            !editGroupItem.isVisible
        ) {
            toolbar.overflowIcon = null
        } else {
            toolbar.overflowIcon = ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_menu_overflow_more
            )
        }
    }

    private fun initBuildingChooser() {
        // The listener sends each chosen door to every tab fragment that implements
        // DoorPresenterListener, so the tabs receive the choice without holding a reference to the
        // chooser.
        buildingChooser.bindView(
            context!!, lifecycle, null, 64,
            object : DefaultDoorPresenterListener() {
                override fun onDoorChosen(doorId: String?, displayName: String?) {
                    fragments.forEach {
                        if (it is DoorPresenterView.DoorPresenterListener) {
                            (it as DoorPresenterView.DoorPresenterListener).onDoorChosen(
                                doorId,
                                displayName
                            )
                        }
                    }
                }
            })
    }

    /**
     * Holds the page and title lists passed in; getItem and getPageTitle index both lists with the
     * same position, so titles must be at least as long as fragments. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    class TabPagerAdapter(
        fragmentManager: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>
    ) : FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object {
        /**
         * Repeats the two checks in setupTabs: it returns true when at least one tab would be
         * shown, and false when the pager would be empty.
         */
        fun canAccess(privilegeValidator: PermissionChecker): Boolean {
            return (
                privilegeValidator.isUserViewAllowed(
                    false,
                    null
                ) ||
                    privilegeValidator.canListAdmins(false, null)
                )
        }
    }
}
