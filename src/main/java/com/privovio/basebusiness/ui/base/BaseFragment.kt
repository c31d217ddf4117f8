/*
 * Provides a base bottom-sheet fragment that ties a presenter of type P to the fragment's
 * lifecycle and, by default, shows the sheet full screen with a white theme. onAttach runs
 * injectDependencies first, and that call must assign presenter, because every later callback uses
 * it. onCreateView inflates layoutId. onViewCreated binds ButterKnife views before calling
 * presenter.onCreate, so the presenter starts with views already bound. Subclasses that return
 * false from isBottomSheetFullScreen keep the inherited theme and sheet behaviour.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle3.android.FragmentEvent
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.helpers.ScreenUtils
import com.privovio.library.ui.bottomsheet.BottomSheetFragment

import app.resources.ActivityResultHandler
import app.resources.BaseActivity
import app.resources.FragmentLayoutProvider
import app.lifecycle.FragmentLifecycleProvider

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class BaseFragment<P : ActivityResultHandler> : BottomSheetFragment(), FragmentLayoutProvider,
    FragmentLifecycleProvider {

    /**
     * Lateinit, so using it before injectDependencies assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    /**
     * Assigned only when the attaching context is a BaseActivity, and setupBottomSheet reads it on
     * the full-screen path.
     */
    lateinit var hostActivity: BaseActivity
        private set

    private var unbinder: Unbinder? = null

    private var rootView: View? = null

    /**
     * A BehaviorSubject replays its most recent event to each new subscriber that lifecycle()
     * hands it to.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    override fun getTheme(): Int {
        if (isBottomSheetFullScreen()) {
            return BaseStyleIds.BottomSheetDialogFullScreenWhiteTheme
        }
        return super.getTheme()
    }

    override fun lifecycle(): Subject<FragmentEvent> =
        lifecycleSubject

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    abstract fun injectDependencies()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before hostActivity is set, so the presenter exists from attach onward.
        injectDependencies()
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinder.EMPTY is ButterKnife's no-op unbinder, so there is nothing to release for it.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder?.unbind()
            unbinder = null;
        }
        rootView = null
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
        // The light status bar flag needs API 23 and gives dark status icons over the white
        // full-screen sheet.
        if (isBottomSheetFullScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        presenter.onCreate()
    }

    override fun setupBottomSheet() {
        super.setupBottomSheet()
        if (isBottomSheetFullScreen()) {
            // The cast assumes a BottomSheetDialog, and the !! throws if the dialog has no
            // design_bottom_sheet container.
            val bottomSheetDialog = this.dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(bottomSheetInternal)
            bottomSheetInternal.setBackgroundColor(Color.parseColor("#ffffff"))
            // The sheet cannot be hidden, and a peek height equal to the screen height makes it
            // open fully expanded.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight(hostActivity))
        }
    }

    open fun isBottomSheetFullScreen(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache6: HashMap<Any, Any?>? = null

    open fun clearViewCache() {
        viewCache6?.clear()
    }
}
