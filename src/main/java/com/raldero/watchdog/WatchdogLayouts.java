package com.raldero.watchdog;

/**
 * Layout resource ids of the watchdog screens and dialogs; each is the R.layout id of the same name.
 */
public final class WatchdogLayouts {
    public static final int activity_finger_print_verify = R.layout.activity_finger_print_verify;
    public static final int activity_watch_dog = R.layout.activity_watch_dog;
    public static final int fragment_tip_set_pin = R.layout.fragment_tip_set_pin;
}
