package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx, not served by any
 * registry here): only the members this app calls or overrides.
 */
public class SupportActivity extends AppCompatActivity {

    /** The animator of the fragments this activity shows; subclasses override it. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
