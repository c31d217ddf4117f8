/*
 * Hosts the add-to-group bottom sheet and passes on the door and the preselected group ids from
 * its launching intent.
 */
package com.privovio.garmebex.ui.add;

import android.os.Bundle;

import app.resources.BaseActivity;

import com.privovio.data.models.da.Door;

public class GarmeBexAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the dialog fragment itself, so showing a
        // new one here would stack a second sheet.
        if (savedInstanceState != null) {
            return;
        }
        GarmeBexAddBottomSheetFragment fragment = GarmeBexAddBottomSheetFragment.newInstance(getIntent().<Door>getParcelableExtra("EXTRA_DOOR"), getIntent().getStringArrayListExtra("EXTRA_DOOR_GROUP_IDS"));
        fragment.show(getSupportFragmentManager(), "GarmeBex");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
