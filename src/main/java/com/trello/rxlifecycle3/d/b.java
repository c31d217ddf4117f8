package com.trello.rxlifecycle3.d;

/**
 * 枚举用于标识 {@link android.app.Fragment} 的生命周期状态.
 */
public enum b {
  /**
   * Declaration order follows the fragment lifecycle, from ATTACH through the view states to
   * DETACH.
   */
  ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
