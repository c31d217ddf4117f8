/*
 * Turns the door-group list into Epoxy rows, each keyed by group id and reporting taps to the
 * listener, followed by one divider row. setDoorGroups stores the list and requests a rebuild. The
 * list must be set before any build runs, because buildModels iterates it without a null check.
 */
package com.privovio.garmebex.ui.add;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.divider.DividerModel;

import java.util.List;

public class GarmeBexAddController extends EpoxyController {
    private OnGarmeBexClickListener mCallback;
    private List<GarmeBex> mDoorGroups;

    public interface OnGarmeBexClickListener {
        void onGarmeBexClick(GarmeBex garmeBex);
    }

    public GarmeBexAddController(OnGarmeBexClickListener callback) {
        mCallback = callback;

    }

    @Override
    protected void buildModels() {
        for (final GarmeBex garmeBex : mDoorGroups) {
            GarmeBexAddItemModel m = new GarmeBexAddItemModel();
            m.setKey(garmeBex.getId());
            m.setGarmeBex(garmeBex);
            m.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onGarmeBexClick(garmeBex);
                }
            });
            m.addTo(this);
        }
        // The divider gets a fixed id and is added after the groups, so it always ends the list.
        DividerModel model = new DividerModel();
        model.id("divider");
        model.addTo(this);
    }

    public void setDoorGroups(List<GarmeBex> data) {
        mDoorGroups = data;
        requestModelBuild();
    }
}
