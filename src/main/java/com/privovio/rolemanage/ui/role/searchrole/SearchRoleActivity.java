/*
 * Search screen for the members of a role. It builds a member fragment from the launching intent
 * and forwards debounced text from the search field to that fragment. On Lollipop and later, a
 * short window fade runs first, and the fragment is attached and the keyboard raised only when
 * that fade ends. The finishing flag stops this from happening while the screen is leaving. Taps
 * outside a focused text field clear its focus and hide the keyboard, and an OK result from a
 * child screen is passed up.
 */
package com.privovio.rolemanage.ui.role.searchrole;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ViewIds;
import com.privovio.rolemanage.databinding.SearchRoleBinding;
import com.privovio.rolemanage.ui.role.RoleMemberFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class SearchRoleActivity extends com.privovio.rolemanage.BindingActivity<SearchRoleBinding> {
    /**
     * Set by finishPage and read when the fade ends, to tell entering apart from leaving.
     */
    private boolean finishing;
    private RoleMemberFragment memberFragment;

    private void setupEnterTransition() {
        Fade fade = new Fade();
        fade.setDuration(30);
        fade.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                // The window's return transition defaults to the enter one, so this listener can
                // also run while leaving; loading the fragment is skipped then.
                if (!SearchRoleActivity.this.finishing) {
                    SearchRoleActivity.this.loadRootFragment(ViewIds.container, SearchRoleActivity.this.memberFragment);
                    // Raises the keyboard 300 ms after the fragment is loaded, through a Handler
                    // bound to the current thread's looper.
                    new Handler().postDelayed(() -> AppUtils.showKeyboard(((SearchRoleBinding) SearchRoleActivity.this.getBinding()).searchLayout.searchEdit), 300L);
                }
                timber.log.Timber.d("onTransitionEnd" + SearchRoleActivity.this.finishing, new Object[0]);
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionStart(Transition transition) {
            }
        });
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        // With overlap off, the enter fade waits for the previous window's exit to finish; the
        // status bar background is left out of the fade.
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setAllowReturnTransitionOverlap(false);
        getWindow().setEnterTransition(fade);
    }

    @Override
    protected SearchRoleBinding createBinding(LayoutInflater inflater) {
        return SearchRoleBinding.inflate(inflater);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only applies while a text field has focus. A touch outside its on-screen rectangle (raw
        // screen coordinates, matching getGlobalVisibleRect) clears focus and hides the keyboard.
        // The event is dispatched either way.
        if (getCurrentFocus() instanceof EditText) {
            View view = getCurrentFocus();
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                view.clearFocus();
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finishPage() {
        // Must be set before finishAfterTransition starts the return animation that triggers the
        // fade-end listener.
        this.finishing = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.finishPage();
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        // Dark status bar icons need API 23, so light mode is requested only from there on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK is forwarded, and without the child's data; other results leave this screen's
        // result as it was.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupEnterTransition();
        }
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The fragment is created here but attached to the container only when the enter fade
        // ends.
        this.memberFragment = RoleMemberFragment.newInstanceWithFrom((Role) intent.getParcelableExtra("KEY_ROLE"), true, intent.getStringExtra("KEY_IS_FROM"));
        // Text changes are debounced by 300 ms, so a search runs only after typing pauses; the
        // value moves to the main thread before it touches the fragment.
        RxTextView.textChanges(((SearchRoleBinding) getBinding()).searchLayout.searchEdit).debounce(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            if (this.memberFragment != null) {
                this.memberFragment.searchMembers(charSequence.toString());
            }
        });
        ((SearchRoleBinding) getBinding()).searchLayout.cancelText.setOnClickListener(view -> finishPage());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
