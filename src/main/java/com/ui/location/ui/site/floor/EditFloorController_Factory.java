package com.ui.location.ui.site.floor;

/**
 * Makes an EditFloorController (its fields are set by EditFloorController_MembersInjector).
 */
public final class EditFloorController_Factory {

    public static EditFloorController create() {
        return new EditFloorController();
    }

    private EditFloorController_Factory() {
    }
}
