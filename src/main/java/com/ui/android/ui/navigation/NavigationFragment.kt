/*
 * Shows a settings menu. A list of profile and settings rows is built by an Epoxy controller, and
 * taps on the rows lead to routing, opening a browser or store page, exporting a feedback zip, or
 * signing out. Dependencies are injected in setupComponents, and onViewCreated then attaches the
 * controller's adapter to the RecyclerView and installs the listener that the rows call. Each
 * view-model state change reaches invalidate, which passes the state to the controller, rebuilds
 * the rows and may show a blocking dialog when the profile lacks a required category or login
 * privilege. The controller reads viewState and callback as shared mutable fields, so a build with
 * no state produces no rows, and a click with no callback does nothing.
 */
package com.ui.android.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.SimpleEpoxyModel
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.setting.item.SettingItemModel
import com.ui.android.ui.setting.item.SettingUserInfoItemModel
import com.ui.android.ui.setting.item.SettingVersionModel
import com.ui.uid.manager.R
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.FeedbackUploader
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import app.resources.BaseActivity
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.MvRxFragment
import app.util.Result
import com.privovio.library.ui.base.MultiClickDetector
import app.core.router.Router
import app.fingerprint.FingerprintPinApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class NavigationFragment : MvRxFragment() {

    /**
     * Supplies the community and privacy URLs that the listener opens in a browser.
     */
    @Inject
    lateinit var mApiHelper: ApiEndpoints

    /**
     * Its adapter is attached to the list in onViewCreated, and invalidate pushes each state into
     * it before requesting a rebuild.
     */
    @Inject
    lateinit var controller: NavigationController

    @Inject
    lateinit var viewModelFactory: NavigationViewModel.AssistedFactory

    /**
     * Checks the login privilege list, but only after categoryValidator has passed in invalidate.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var categoryValidator: PrivilegeChecker

    /**
     * Set to true by clickCounter after two taps and cleared by the long press that navigates, so
     * each unlock allows exactly one trip to the options screen.
     */
    private var longClickEnabled: Boolean = false

    /**
     * Keeps the last privilege dialog so that invalidate can skip showing another while this one
     * is still visible.
     */
    private var privilegeDialog: MaterialDialog? = null

    /**
     * Created lazily and bound to the fragment's lifecycle; its state changes drive invalidate.
     */
    private val viewModel: NavigationViewModel by lifecycleAwareLazy(
        this,
        NavigationViewModelCreator(this, NavigationViewModel::class, NavigationViewModel::class)
    )

    // Two taps on the title unlock the long press that opens the options screen
    val clickCounter: MultiClickDetector = MultiClickDetector(2,
        object : MultiClickDetector.OnClickCountListener {
            // Only arms the flag; navigation waits for a later long press on the title.
            override fun onCountReached(count: Int) {
                longClickEnabled = true
            }
        })


    override fun getLayoutId(): Int {
        return R.layout.fragment_navigation
    }

    override fun setupComponents() {
        // Fills the lateinit fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        AppComponentFactory.inject(this)
    }

    override fun onVisible() {
        super.onVisible()
        // The refreshed profile comes back later as a new state through invalidate; the immediate
        // rebuild re-reads values the controller fetches at build time.
        viewModel.refreshProfile()
        controller.requestModelBuild()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here re-reads the PIN setting, so the PIN row's tip updates after returning
        // from the PIN screen.
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(ViewIds.tvTitle).setText(R.string.app_main_settings)
        // The list shows nothing until invalidate supplies a state, because buildModels adds no
        // rows while viewState is null.
        requireView().findViewById<RecyclerView>(ViewIds.rvList)
            .setAdapter(controller.adapter)
        requireView().findViewById<RecyclerView>(ViewIds.rvList)
            .layoutManager = LinearLayoutManager(context)

        requireView().findViewById<TextView>(ViewIds.tvTitle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Counts title taps toward the two that unlock the long press.
                clickCounter.recordClick()
            }
        })
        requireView().findViewById<TextView>(ViewIds.tvTitle).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Returning true in both branches consumes the long press, so no ordinary click
                // follows it, even when it is not armed.
                if (longClickEnabled) {
                    longClickEnabled = false
                    Router.build("/options")
                        .navigate(this@NavigationFragment)
                }
                return true
            }
        })

        controller
            .callback = object : NavigationController.NavigationListener {
            override fun onExportClick() {
                val context = context ?: return
                // The zip is prepared on the IO scheduler and delivered on the main thread. The
                // loading dialog appears on subscribe and is hidden in doFinally, which runs after
                // both success and error.
                FeedbackUploader.prepareFeedbackZip(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setLoadingVisible(true) }
                    .doFinally { setLoadingVisible(false) }
                    .subscribe(Consumer<Result<File>> { fileResult ->
                            val shareFileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Android N and later need a content URI; the authority string
                                // must match a FileProvider declared for the app, or getUriForFile
                                // throws.
                                FileProvider.getUriForFile(
                                    context,
                                    "com.ui.uid.manager.picture.fileprovider46763",
                                    fileResult.value
                                )
                            } else {
                                // Below Android N the zip is shared as a file URI.
                                Uri.fromFile(fileResult.value)
                            }
                            // Builds a send intent that carries the zip as a stream with the zip
                            // MIME type, so only apps accepting that type appear in the chooser.
                            val shareIntent = Intent()
                            shareIntent.setAction(Intent.ACTION_SEND)
                            shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri)
                            shareIntent.setType("application/zip")
                            // Started from the fragment, so the chooser opens over the host
                            // activity.
                            startActivity(Intent.createChooser(shareIntent, ""))
                    }, Consumer<Throwable> { })
            }

            override fun onSecurityClick() {
                Router.build("/security")
                    .navigate(this@NavigationFragment)
            }

            override fun onFeedbackClick() {
                Router.build("/feedback")
                    .navigate(this@NavigationFragment)
            }

            override fun onPinClick() {
                Router.build("/setting_pin").navigate(this@NavigationFragment)
            }

            override fun onProfileClick() {
                // The boolean extra tells the profile edit screen it was opened from here.
                val request = Router.build("/user/profile/edit")
                request.withBoolean(
                    "EXTRA_FROM_PROFILE",
                    true
                )
                request.navigate(this@NavigationFragment)
            }

            // Signing out happens only through the dialog's positive button; cancelling or
            // dismissing the dialog leaves the session as it is.
            override fun onLogoutClick() {
                val context = context ?: return
                MaterialDialog.Builder(context).apply {
                    content(R.string.app_logout_hint)
                    positiveText(R.string.uum_ok)
                    negativeText(R.string.uum_cancel)
                    // Sign-out is delegated to the view model, which receives the host activity.
                    onPositive { _, _ ->
                        viewModel.signOut(activity as BaseMvrxActivity)
                    }
                }.show()
            }

            override fun onRateClick() {
                Timber.d("onRateAppClick")
                val activity = activity ?: return
                try {
                    // Tries the store app first using a market scheme URI.
                    val uri = Uri.parse("market://details?id=com.ui.uid.manager")
                    val viewMarket = Intent(Intent.ACTION_VIEW, uri)
                    // The intent starts only if some activity resolves it; when none does, the
                    // method returns without opening anything.
                    if (viewMarket.resolveActivity(activity.packageManager) != null) {
                        // Restricts the intent to one store package after resolution has
                        // succeeded.
                        viewMarket.setPackage("com.android.vending")
                        viewMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(viewMarket)
                    }
                } catch (anfe: Exception) {
                    // Any exception while launching the store app falls back to opening the
                    // store's web page with a plain view intent.
                    val viewPlayStore = Intent(Intent.ACTION_VIEW)
                    viewPlayStore.data = Uri.parse("https://play.google.com/store/apps/details?id=com.ui.uid.manager")
                    activity.startActivity(viewPlayStore)
                }
            }

            override fun onCommunityClick() {
                Timber.d("onCommunityClick")
                val activity = activity ?: return
                // Returns early when the fragment is detached, because the browser needs an
                // activity.
                BrowserLauncher.openUrl(activity, mApiHelper.communityUrl)
            }

            override fun onNotificationClick() {
                Router.build("/notification/subscription")
                    .navigate(this@NavigationFragment)
            }


            override fun onPrivacyClick() {
                val activity = activity ?: return
                // Same pattern as the community row, using the privacy policy URL.
                BrowserLauncher.openUrl(activity, mApiHelper.privacyPolicyUrl)
            }

        }
    }

    /**
     * 设置加载框是否可见
     */
    fun setLoadingVisible(visible: Boolean) {
        // Does nothing when detached or when the host is not a BaseActivity, so calls from the
        // export chain are harmless in those cases.
        val activity = activity ?: return
        if (activity is BaseActivity) {
            if (visible) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by MvRx on each state change, and the controller is rebuilt before any profile checks
     * run.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            controller.viewState = state
            controller.requestModelBuild()

            // With no profile loaded yet, the list still builds without its profile row, and no
            // privilege checks run.
            val profile = state.profile ?: return@withState

            // The category check comes before the login privilege check, so a profile failing both
            // sees only the category dialog. The dialogs cannot be dismissed by back or outside
            // touch, and their positive button does nothing more. One is shown on a state
            // emission that has a failing profile while none is already showing.
            if (privilegeDialog?.isShowing == true) return@withState
            // The category check receives the profile's privilege categories; when it fails, the
            // login privilege is not checked on this emission.
            if (!categoryValidator.hasAdminApp(profile.privilegeCategories)) {
                privilegeDialog = MaterialDialog.Builder(requireContext()).apply {
                    title(R.string.app_no_category_title)
                    content(R.string.app_no_category)
                    positiveText(R.string.app_got_it)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                }.onPositive { _, _ ->
                }.show()
            } else if (!privilegeValidator.hasUidAppLoginPrivilege(profile.privileges)) {
                // Reached only when the categories pass but the login privilege check fails.
                privilegeDialog = MaterialDialog.Builder(requireContext()).apply {
                    title(R.string.app_no_privilege_title)
                    content(R.string.app_no_privilege)
                    positiveText(R.string.app_got_it)
                    cancelable(false)
                    canceledOnTouchOutside(false)
                }.onPositive { _, _ ->
                }.show()
            }
        }
    }

    /**
     * Builds the settings rows from viewState and forwards each row's click to callback, which the
     * fragment sets.
     */
    class NavigationController : EpoxyController {
        val context: Context
        /**
         * The PIN service is looked up from the router once per controller and queried on every
         * build.
         */
        private val watchDogService: FingerprintPinApi = Router.getService(FingerprintPinApi::class.java, "/singleton")
        /**
         * Replaced on each invalidate; while it is null, buildModels adds nothing.
         */
        var viewState : NavigationViewState? = null
        var callback: NavigationListener? = null

        constructor(context: Context) : super() {
            this.context = context
        }


        /**
         * Adds the rows in a fixed order: profile, PIN, security, notifications, a tip header,
         * community, feedback, rate, export, privacy, version, logout. With a profile that makes
         * 12 models, and without one 11, since only the profile row is optional.
         */
        override fun buildModels() {

            // Everything below is skipped when no state has arrived yet.
            viewState?.let { viewState ->
                viewState.profile?.let { profile ->
                    add(
                        SettingUserInfoItemModel()
                            .content("profile")
                            .key(
                                NameUtils.getDisplayName(profile.getShowFirstName(), profile.getShowLastName(), profile.getShowName())
                            )
                            .tip(profile.email)
                            .listener(
                                ImageRequests.instance.fromUrl(profile.avatar)
                                    .withName(profile.getShowFirstName())
                                    .withInitials(profile.getShowLastName())
                                    .withColor(profile.getShowName())
                            )
                            .clickListener { callback?.onProfileClick() }
                    )
                }

                // The tip reflects the PIN setting at build time, so it changes only when a
                // rebuild is requested.
                add(
                    SettingItemModel()
                        .content("pin_code")
                        .key(context.getString(R.string.navigation_pin_code)).showTopDivider(true)
                        .iconRes(R.drawable.ic_navigation_pin_code)
                        .clickListener { callback?.onPinClick() }
                        .tip(if (watchDogService.isPinEnable(context)) "Enabled" else "Disabled")
                )

                add(
                    SettingItemModel()
                        .content("security")
                        .key(context.getString(R.string.navigation_security)).showTopDivider(true)
                        .iconRes(R.drawable.ic_navigation_security)
                        .clickListener { callback?.onSecurityClick() }
                )
                add(
                    SettingItemModel()
                        .content("Notification Subscription")
                        .key(context.getString(R.string.navigation_notification_subscription))
                        .showTopDivider(true)
                        .iconRes(R.drawable.ic_navigation_notification_subscription)
                        .clickListener { callback?.onNotificationClick() }
                )

                // Static layout with a fixed id, used as a divider header between the settings and
                // support groups.
                SimpleEpoxyModel(R.layout.setting_second_tip)
                    .id("second_tip")
                    .addTo(this)

                add(
                    SettingItemModel()
                        .content("community").key(context.getString(R.string.navigation_community))
                        .iconRes(R.drawable.ic_navigation_community).showTopDivider(true)
                        .clickListener { callback?.onCommunityClick() }
                )

                add(
                    SettingItemModel()
                        .content("feedback").key(context.getString(R.string.navigation_feedback))
                        .iconRes(R.drawable.ic_navigation_feedback).showTopDivider(true)
                        .clickListener { callback?.onFeedbackClick() }
                )

                add(
                    SettingItemModel()
                        .content("rateToApp")
                        .key(context.getString(R.string.navigation_rate_the_app))
                        .iconRes(R.drawable.ic_navigation_rate_app)
                        .showTopDivider(true)
                        .clickListener { callback?.onRateClick() }
                )

                add(
                    SettingItemModel()
                        .content("export")
                        .showTopDivider(true)
                        .key(context.getString(R.string.navigation_export))
                        .iconRes(R.drawable.ic_navigation_export)
                        .clickListener { callback?.onExportClick() }
                )

                add(
                    SettingItemModel()
                        .content("privacy")
                        .showTopDivider(true)
                        .key(context.getString(R.string.navigation_privacy))
                        .iconRes(R.drawable.ic_navigation_privacy)
                        .clickListener { callback?.onPrivacyClick() }
                )

                // Uses setIdentifier instead of content, unlike the other setting rows.
                add(
                    SettingVersionModel()
                        .setIdentifier("version")
                )

                // The logout row's click goes to onLogoutClick, which asks for confirmation before
                // signing out.
                SimpleEpoxyModel(R.layout.setting_logout)
                    .onClick { _ ->
                        callback?.onLogoutClick()
                    }
                    .id("log_out")
                    .addTo(this)
            }
        }

        /**
         * One method per clickable row; buildModels calls each one through callback, so a null
         * callback silently ignores taps.
         */
        interface NavigationListener {
            fun onProfileClick()
            fun onSecurityClick()
            fun onRateClick()
            fun onPrivacyClick()
            fun onFeedbackClick()
            fun onLogoutClick()
            fun onNotificationClick()
            fun onExportClick()
            fun onCommunityClick()
            fun onPinClick()
        }

    }

}
