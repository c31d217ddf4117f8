/*
 * Hosts a face-management fragment in search mode and feeds it the text typed into the search box.
 * Typing is debounced and trimmed before it reaches the fragment's searchFaces. The cancel button
 * closes the screen, and every finish reports RESULT_OK.
 */
package com.privovio.identification.ui.facemanage;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.resources.BaseActivity;
import com.jakewharton.rxbinding3.widget.RxTextView;

import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageFragment;

import java.util.concurrent.TimeUnit;

public class FaceIdSearchActivity extends BaseActivity {

    private FaceManageFragment fragment;
    @BindView(com.privovio.identification.R.id.tvSearchCancel)
    TextView tvSearchCancel;
    @BindView(com.privovio.identification.R.id.etSearch)
    EditText etSearch;
    @BindView(com.privovio.identification.R.id.llRoot)
    View llRoot;

    @Override
    public void finish() {
        // Every exit goes through here, so the caller always receives RESULT_OK, whether or not a
        // search happened.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_face_id_search;
    }

    @Override
    protected boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The fragment is kept in a field because the search subscription below calls into it.
        fragment = FaceManageFragment.Companion.newInstance("", "Search");
        loadRootFragment(ViewIds.container, fragment);

        // Text is used only after it stops changing for 500 ms: typing "an" then "ann" within that
        // time gives one search for "ann". Blank or whitespace-only text, including the empty
        // field at start, triggers nothing, so clearing the box leaves the last results in place.
        RxTextView.textChanges(etSearch).debounce(500L, TimeUnit.MILLISECONDS).subscribe(charSequence -> {
            if (fragment != null) {
                if (!charSequence.toString().trim().equals("")) {
                    fragment.searchFaces(charSequence.toString().trim());
                }
            }
        });

        tvSearchCancel.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moving focus to the root layout on every resume keeps the search field from holding
        // focus.
        llRoot.setFocusable(true);
        llRoot.setFocusableInTouchMode(true);
        llRoot.requestFocus();
    }
}
