/*
 * Fills the package-visible appPreference and controller fields of a StatusFragmentBase. The
 * fields are set directly, not through the constructor, so each field stays unset until its method
 * is called.
 */
package com.privovio.basebusiness.scheduling;

import app.mvp.BasePresenter;

import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.library.epoxy.MultiStatusController;

// EpoxyModel 的注入辅助类
public final class EpoxyModelBinder {
    /**
     * 绑定偏好设置
     * */
  public static <P extends BasePresenter<? extends BaseView>, C extends MultiStatusController> void bindPreferences(StatusFragmentBase<P, C> instance,
      AppPreferences preferences) {
    instance.appPreference = preferences;
  }

  /**
   * The controller type C must match the fragment's own C parameter.
   */
  public static <P extends BasePresenter<? extends BaseView>, C extends MultiStatusController> void bindController(StatusFragmentBase<P, C> instance,
      C controller) {
    instance.controller = controller;
  }
}
