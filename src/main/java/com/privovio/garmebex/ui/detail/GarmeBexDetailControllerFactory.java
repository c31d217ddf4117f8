/*
 * Makes a new controller on each get; the context and permission checker are left unset here and
 * are filled in by the injector.
 */
package com.privovio.garmebex.ui.detail;

import dagger.internal.Factory;

public final class GarmeBexDetailControllerFactory implements Factory<GarmeBexDetailController> {
    @Override
    public GarmeBexDetailController get() {
        return provideController();
    }

    public static GarmeBexDetailController provideController() {
        return new GarmeBexDetailController();
    }
}
