/*
 * Fills the package-visible appPreference and controller fields of a BaseStatusFragment. The
 * fields are set directly, not through the constructor, so each field stays unset until its method
 * is called.
 */
package com.privovio.basebusiness.scheduling;

import app.mvp.BasePresenter;

import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.library.epoxy.MultiStatusController;

// DashboardFragment 的注入辅助类
public final class EpoxyBinder {
    /**
     * 绑定偏好设置
     * */
  public static <P extends BasePresenter<? extends BaseView>, C extends MultiStatusController> void bindPreferences(BaseStatusFragment<P, C> instance,
      AppPreferences preferences) {
    instance.appPreference = preferences;
  }

  /**
   * The controller type C must match the fragment's own C parameter.
   */
  public static <P extends BasePresenter<? extends BaseView>, C extends MultiStatusController> void bindController(BaseStatusFragment<P, C> instance,
      C controller) {
    instance.controller = controller;
  }
}
