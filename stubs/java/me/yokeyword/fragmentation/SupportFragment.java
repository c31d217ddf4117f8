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

    /** Leaves this fragment for the one it was started from (handing it the result, if started for one). */
    public void pop() {
        getParentFragmentManager().popBackStack();
        if (resultTarget != null) {
            SupportFragment target = resultTarget;
            resultTarget = null;
            target.onFragmentResult(resultRequestCode, resultCode, resultData);
        }
    }

    private SupportFragment resultTarget;
    private int resultRequestCode;
    private int resultCode = android.app.Activity.RESULT_CANCELED;
    private Bundle resultData;

    /** As start, and the fragment's result (setFragmentResult) comes back through onFragmentResult when it pops. */
    public void startForResult(SupportFragment fragment, int requestCode) {
        fragment.resultTarget = this;
        fragment.resultRequestCode = requestCode;
        start(fragment);
    }

    /** The result handed to the fragment that started this one for a result. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /** A fragment started with startForResult has popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Hides the soft keyboard from this fragment's view.  [systemlog] */
    public void hideSoftInput() {
        View view = getView();
        if (view == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
