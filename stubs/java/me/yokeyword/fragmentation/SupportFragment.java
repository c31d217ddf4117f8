package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (not served by any registry here).
 */
public class SupportFragment extends Fragment {
}
