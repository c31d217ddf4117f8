package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for Fragmentation's SwipeBackFragment (not served by any registry here).
 */
public class SwipeBackFragment extends SupportFragment {
}
