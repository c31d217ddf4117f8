/*
 * A base fragment that joins an MvRx view to a bottom sheet fragment and shows as a full-screen
 * white sheet unless a subclass returns false from isBottomSheet. The MvRx view id is restored in
 * onCreate before super and saved in onSaveInstanceState, so it survives recreation. Subclasses
 * supply inject and a layout id, and onStart posts an invalidate so state is rendered once
 * started.
 */
package com.privovio.library.mvrx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.resources.FragmentLayoutProvider
import app.resources.R
import app.resources.ViewIds
import com.privovio.basebusiness.helpers.ScreenUtils
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.library.ui.bottomsheet.BottomSheetFragment

abstract class BaseMvRxFragment : BottomSheetFragment(), MvRxView, FragmentLayoutProvider {

  open fun isBottomSheet() = true

  override fun shouldMatchParentHeight() = isBottomSheet()

  abstract fun inject()

  override fun getThemeResId(): Int {
    return if (isBottomSheet()) {
      R.style.BottomSheetDialogFullScreenWhiteTheme
    } else {
      super.getThemeResId()
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so fields are ready before any base attach work.
    inject()

    super.onAttach(context)
  }

  private val mvrxViewIdProperty = MvRxViewId()
  final override val mvrxViewId: String by mvrxViewIdProperty

  @SuppressLint("ResourceType")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The base result is dropped; the returned view is inflated from getLayoutId without being
    // attached to the container.
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(getLayoutId(), container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    mvrxViewIdProperty.restoreFrom(savedInstanceState)
    super.onCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    postInvalidate()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Dark status bar icons on the white full-screen sheet
    if (isBottomSheet() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    mvrxViewIdProperty.saveTo(outState)
  }

  /**
   * Uses the view lifecycle owner once a view exists and falls back to the fragment before that.
   */
  override val subscriptionLifecycleOwner: LifecycleOwner
    get() = viewLifecycleOwnerLiveData.value ?: this

  override fun setupBottomSheet() {
    super.setupBottomSheet()
    if (isBottomSheet()) {
      val bs = dialog as BottomSheetDialog
      val bottomSheet = bs.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(bottomSheet!!)
      bottomSheet!!.setBackgroundColor(Color.parseColor("#ffffff"))
      // With dragging unable to hide it and the peek height set to the screen height, the sheet
      // already fills the screen when collapsed.
      behavior.isHideable = false
      val screenHeight = ScreenUtils.getScreenHeight(activity)
      behavior.peekHeight = screenHeight
    }

  }
}
