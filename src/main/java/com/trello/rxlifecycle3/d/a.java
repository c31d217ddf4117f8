package com.trello.rxlifecycle3.d;

/**
 * 枚举用于标识 {@link android.app.Activity} 的生命周期状态.
 */
public enum a {
  /**
   * Declaration order follows the activity lifecycle from CREATE to DESTROY.
   */
  CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
