/*
 * Supplies AddFloorController instances through dagger's Factory interface; get delegates to a
 * static helper that calls the no-argument constructor.
 */
package com.ui.location.ui.addfloor;

import dagger.internal.Factory;

public final class AddFloorControllerFactory implements Factory<AddFloorController> {
    public AddFloorControllerFactory() {
    }

    @Override
    public AddFloorController get() {
        return proxyNewAddFloorController();
    }

    public static AddFloorController proxyNewAddFloorController() {
        return new AddFloorController();
    }
}
