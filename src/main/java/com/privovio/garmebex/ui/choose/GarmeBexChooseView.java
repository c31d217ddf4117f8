package com.privovio.garmebex.ui.choose;

import app.resources.LifecycleMarker;

import com.privovio.data.models.building.GarmeBex;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen states of the door group chooser that the presenter drives.
 */
public interface GarmeBexChooseView extends LifecycleMarker {

    void showStatusLoading();

    void showEmpty();

    void showError();

    void showNoNetwork();

    void showDoorGroups(List<GarmeBex> doorGroups);

    /**
     * Hands the chosen groups back to the screen that opened the chooser.
     */
    void finishWithResult(ArrayList<GarmeBex> chosen);
}
