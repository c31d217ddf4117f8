/*
 * Turns the held door group list into row models, one per group, and sends each row tap to the
 * callback; setDoorGroups swaps the list and asks Epoxy to rebuild.
 */
package com.privovio.garmebex.ui.choose;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.building.GarmeBex;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per door group; a tap goes to the callback.
 */
public class GarmeBexChooseController extends EpoxyController {
    private final Callback callback;
    private List<GarmeBex> doorGroups = new ArrayList<>();

    public interface Callback {
        void onGarmeBexClick(GarmeBex garmeBex);
    }

    public GarmeBexChooseController(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void buildModels() {
        for (final GarmeBex garmeBex : doorGroups) {
            new GarmeBexChooseModel(garmeBex, v -> callback.onGarmeBexClick(garmeBex)).addTo(this);
        }
    }

    public void setDoorGroups(List<GarmeBex> data) {
        // Copies the caller's list, so later changes to it don't reach the rows; a null argument
        // throws.
        doorGroups = new ArrayList<>(data);
        requestModelBuild();
    }
}
