package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (not served by any registry here): only the members
 * this app calls or overrides.
 */
public class SupportFragment extends Fragment {

    private boolean lazyInitDone;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInit(null);
        }
        if (!isHidden()) {
            onVisible();
        }
    }

    /** Called once, the first time the fragment is shown. */
    public void onLazyInit(Bundle savedInstanceState) {
    }

    /** Called each time the fragment is shown. */
    public void onVisible() {
    }

    /** Shows fragment over this one in the same container; back returns here. */
    public void start(Fragment fragment) {
        View view = getView();
        int containerId = view != null && view.getParent() instanceof View ? ((View) view.getParent()).getId() : getId();
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Leaves this fragment for the one it was started from. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }
}
