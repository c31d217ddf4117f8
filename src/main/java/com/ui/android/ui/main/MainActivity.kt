/*
 * Hosts the app's main screen: a ViewPager of tab fragments driven by a bottom bar, with the
 * toolbar menu opening other routes. At creation, initTabs picks the tabs from the user's
 * privileges. It fills the fragment list, the bar items and the id-to-page map in step, and the
 * pager adapter and bar then read them. Each MvRx state change re-runs invalidate, which updates
 * the unread badge, jumps to the notification tab, finishes the activity, or shows the next queued
 * tip dialog. Notification intents from onCreate and onNewIntent are handed to the view model, and
 * back must be pressed twice within two seconds to exit.
 */
package com.ui.android.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import app.door.presenter.DoorPresenterView
import app.fingerprint.FingerprintPinApi
import app.notification.NotificationApi
import app.user.UserApi
import app.core.router.Router
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.android.di.base.ActivityCallbacks
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.dashboard.DashboardFragment
import com.ui.android.ui.navigation.NavigationFragment
import com.privovio.basebusiness.ActivityTracker
import com.privovio.basebusiness.model.Flag
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.EmptyHolder
import com.privovio.basebusiness.ui.expire.AnnouncementDialog
import com.privovio.basebusiness.ui.expire.ExpireDialog
import com.privovio.basebusiness.ui.expire.NoticeDialog
import com.privovio.basebusiness.ui.widget.BottomBarItem
import com.privovio.data.models.app.AnnouncementBean
import com.privovio.data.models.app.ExpireInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.ui.uid.manager.R
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseMvrxActivity(), Toolbar.OnMenuItemClickListener {

  @Inject
  lateinit var viewModelFactory: MainViewModel.MainViewModelFactory

  @Inject lateinit var navigator: DoorPresenterView

  @Inject
  lateinit var accountManager: SessionManager

  @Inject
  lateinit var checkUpdateManager: ActivityCallbacks

  @Inject lateinit var privilegeValidator: PermissionChecker
  @Inject lateinit var appPreference: AppPreferences
  @Inject lateinit var activityManager: ActivityTracker
  private lateinit var userService: UserApi

  private lateinit var activitiesFragment: ActivitiesMainFragment
  private var exitPending = false
  /**
   * Maps a bottom-bar item id (1 to 5) to its ViewPager page index. Ids of hidden tabs have no
   * entry, so lookups return null. Example: without the users tab but with notifications, the map
   * holds 1→0, 3→1, 4→2, 5→3.
   */
  private val pageIndexByItemId = mutableMapOf<Int, Int>()
  /**
   * Filled in parallel with fragments, so entry i of each list describes the same page.
   */
  private val bottomBarItems = arrayListOf<BottomBarItem>()
  private val fragments = arrayListOf<Fragment>()
  /**
   * Created on first use and scoped to this activity; the subscription calls postInvalidate on
   * every state change, which in turn runs invalidate.
   */
  private val viewModel: MainViewModel by lifecycleAwareLazy(this) {
    MvRxViewModelProvider.get(
        MainViewModel::class.java,
        MainViewState::class.java,
        ActivityViewModelContext(this, _activityArgsProvider()),
        MainViewModel::class.java.name
    ).apply { subscribe(this@MainActivity, subscriber = { postInvalidate() }) }
  }

  private val pinTipService: FingerprintPinApi = Router.getService(FingerprintPinApi::class.java, "/singleton")

  override fun getLayoutId() = R.layout.activity_main

  override fun initViews() {
    AppComponentFactory.inject(this)

  }

  /**
   * The badge is set only when the notification tab exists, using its page index. While
   * enterFromMessage stays true, every invalidate reselects that tab.
   */
  override fun invalidate() = withState(viewModel) { state ->
        pageIndexByItemId[3]?.apply {
          bnvMain.setUnread(this, state.unread)
        }
        if (state.enterFromMessage) {
          selectNotificationTab()
        }
        if (state.data) {
          finish()
        }

        // Tip dialogs are shown only while resumed; otherwise they stay queued until a later
        // invalidate.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
          showNextDialog()
        }
    }

  override fun isLightStatusBar(): Boolean {
    return true
  }

  /**
   * Each show* method resets activitiesFragment to some view and then switches to item id 4.
   * activitiesFragment is assigned in initTabs, so these methods need onCreate to have run first.
   */
  fun showActivityLogs() {
    activitiesFragment.reloadActivityLists()

    selectTab(4)
  }

  fun showActivityAlerts() {
    activitiesFragment.refreshActivityItems()
    selectTab(4)
  }

  fun showActivityUsers() {
    activitiesFragment.updateActivityItems()
    selectTab(4)
  }

  fun showActivityDevices() {
    activitiesFragment.resetToActivityTab()
    selectTab(4)
  }

  fun showActivitySystem() {
    activitiesFragment.resetToFirstTab()
    selectTab(4)
  }

  fun showActivityFilter() {
    activitiesFragment.resetToSecondTab()
    selectTab(4)
  }

  fun selectUsersTab() {
    selectTab(2)
  }

  /**
   * The first press shows a hint and arms exitPending. A Timer thread clears the flag after 2000
   * ms, so only a second press inside that window finishes the activity.
   */
  override fun onBackPressed() {
    if (!exitPending) {
      Toast.makeText(this, R.string.uum_tips_exit, Toast.LENGTH_SHORT).show()
      exitPending = true
      Timer().schedule(object : TimerTask() {
        override fun run() {
          exitPending = false
        }
      }, 2000)
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only an intent carrying extras is passed on as a possible notification.
    intent.extras?.apply {
      Log.d("Firebase-MSG", "main==>>onCreate")
      viewModel.handleNotificationIntent(intent)
    }
    setSwipeBackEnable(false)
    // initTabs must run before the adapter and setItems, because both read the lists it fills.
    initTabs()
    // With at most five tabs, a limit of 5 keeps every page loaded.
    vpMain.offscreenPageLimit = 5
    vpMain.adapter = PagerAdapter(supportFragmentManager)
    bnvMain.setItems(bottomBarItems)
    bnvMain.setViewPager(vpMain)
    bnvMain.setCurrentItem(0)
    checkUpdateManager.onActivityCreated(this)
  }

  override fun onDestroy() {
    checkUpdateManager.onActivityDestroyed()
    super.onDestroy()
  }

  /**
   * Known menu ids navigate and report the click as handled; a null item or any other id returns
   * false.
   */
  override fun onMenuItemClick(item: MenuItem?): Boolean {
    when (item?.itemId) {
      R.id.menu_search -> {
        Router.build("/user/search").navigate(this)
        return true
      }
      R.id.menu_invite_user -> {
        Router.build("/user/invite").navigate(this)
        return true
      }
      R.id.menu_add_user -> {
        // userService is assigned in initTabs, during onCreate.
        userService.getAddUserFragment().show(supportFragmentManager, "addUserFragment")
        return true
      }
      R.id.menu_edit_group -> {
        Router.build("/user/group").navigate(this)
        return true
      }
      R.id.menu_scan -> {
        Router.build("/scan_qr").navigate(this)
        return true
      }
    }

    return false
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    Log.d("Firebase-MSG", "main==>>onNewIntent")
    viewModel.handleNotificationIntent(intent)
  }

  /**
   * Passed to the dialogs so that dismissing one continues the queue with the next tip.
   */
  private val dismissListener = DialogInterface.OnDismissListener { showNextDialog() }

  override fun onStart() {
    super.onStart()
    // The announcement is requested only while the app is in the foreground.
    if (activityManager.isInForeground()) {
      viewModel.loadAnnouncement()
    }
  }

  // Shows queued tips one at a time until one of them is actually displayed
  private fun showNextDialog() {
    // Each branch yields whether a dialog actually appeared. Tips that show nothing are dropped
    // and the next one is polled; a null poll means the queue is empty. Example: for a queue of
    // 101 (nothing shown) then 102 (shown), 101 is consumed, 102 is displayed, and its dismissal
    // resumes the loop.
    while (true) {
      val p = viewModel.pollPendingTip() ?: break
      val show = when (p.first) {
        104 -> {
          ExpireDialog.show(this, p.second as ExpireInfo, accountManager.isCompanyMainAdmin(), dismissListener)
        }
        103 -> {
          // This branch always counts as shown and passes no dismiss listener, so the chain pauses
          // here. Clicking the dialog, unless the ignore-root-check preference is set, empties the
          // event queue, logs out and posts a Flag on the EventBus.
          NoticeDialog.show(this, View.OnClickListener {
            if (!appPreference.isIgnoreRootCheck()) {
              viewModel.clearEventQueue()
              AppComponentFactory.getComponent(it.context).accountManager().logout()
              EventBus.getDefault().post(Flag())
            }
          })
          true
        }
        102 -> {
          AnnouncementDialog.showIfNeeded(this, p.second as AnnouncementBean, appPreference, dismissListener)
        }
        101 -> {
          pinTipService.checkAndShowSetPinTipDialog(this, dismissListener)
        }
        else -> false
      }

      if (show) {
        break
      }
    }
  }

  /**
   * Dashboard (id 1) is always page 0, and activities (id 4) and settings (id 5) are always added.
   * Users (id 2) and notifications (id 3) depend on privileges. lastIndex holds the page index
   * assigned most recently.
   */
  private fun initTabs() {
    fragments.add(DashboardFragment())
    bottomBarItems.add(createBottomBarItem(1, R.drawable.ic_main_bottom_dashboard, R.drawable.ic_main_bottom_dashboard_selected, R.string.app_main_dashboard))
    pageIndexByItemId[1] = 0
    var lastIndex = 0
    userService = Router.getService(UserApi::class.java, "/singleton", applicationContext)

    if (UserMainFragment.canAccess(privilegeValidator)) {
      lastIndex = 1
      fragments.add(UserMainFragment())
      bottomBarItems.add(createBottomBarItem(2, R.drawable.ic_main_bottom_users, R.drawable.ic_main_bottom_users_selected, R.string.app_main_users))
      pageIndexByItemId[2] = lastIndex
    }

    val notificationService = Router.getService(NotificationApi::class.java, "/singleton", applicationContext)
    // The notification tab appears if either notification list permission is granted.
    val hasNotification = privilegeValidator.canListPushNotifications() || privilegeValidator.canListPushTodoNotifications()
    if (hasNotification) {
      lastIndex += 1
      fragments.add(notificationService.getNotificationFragment())
      bottomBarItems.add(createBottomBarItem(3, R.drawable.ic_main_bottom_notification, R.drawable.ic_main_bottom_notification_selected, R.string.app_main_notifications))
      pageIndexByItemId[3] = lastIndex
    } else {
      EmptyHolder
    }

    lastIndex += 1
    activitiesFragment = ActivitiesMainFragment()
    fragments.add(activitiesFragment)
    bottomBarItems.add(createBottomBarItem(4, R.drawable.ic_main_bottom_systemlog, R.drawable.ic_main_bottom_systemlog_selected, R.string.app_main_activities))
    pageIndexByItemId[4] = lastIndex

    fragments.add(NavigationFragment())
    bottomBarItems.add(createBottomBarItem(5, R.drawable.ic_main_bottom_account, R.drawable.ic_main_bottom_account_selected, R.string.app_main_settings))
    // Settings takes the page after activities; lastIndex is not advanced because nothing follows.
    pageIndexByItemId[5] = lastIndex + 1
  }

  private fun createBottomBarItem(id: Int, icon: Int, selectedIcon: Int, text: Int): BottomBarItem {
    val bottomBarItem = BottomBarItem.Builder(applicationContext)
        .id(id)
        .textSize(10)
        .marginTop(10)
        .iconSize(AppUtils.dpToPixels(applicationContext, 32.0f))
        .iconSize(AppUtils.dpToPixels(applicationContext, 32.0f))
        .selectedTextColor(R.color.bottom_bar_text_selected)
        .normalTextColor(R.color.bottom_bar_text)
        .create(icon, selectedIcon, getString(text))

    // The label is hidden, so the bar shows icons only.
    bottomBarItem.textView.visibility = View.GONE
    return bottomBarItem
  }
  /**
   * Takes a bar item id, not a page index. Hidden tabs have no entry, so the call does nothing for
   * them; false switches pages without smooth scrolling.
   */
  private fun selectTab(id: Int) {
    pageIndexByItemId[id]?.apply {
      vpMain.setCurrentItem(this, false)
    }
  }

  private fun selectNotificationTab() {
    selectTab(3)
  }

  /**
   * Serves the pre-built fragment instances by position. With
   * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
   * state.
   */
  inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment {
      return fragments[position]
    }
  }
}
