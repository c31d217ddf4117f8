package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry here): the
 * horizontal slide animator. The library's own slide animations are not served either, so the
 * platform's slide-in-left / slide-out-right are used.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        enter = android.R.anim.slide_in_left;
        exit = android.R.anim.slide_out_right;
        popEnter = android.R.anim.slide_in_left;
        popExit = android.R.anim.slide_out_right;
    }
}
