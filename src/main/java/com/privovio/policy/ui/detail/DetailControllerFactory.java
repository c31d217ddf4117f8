/*
 * Every get() call returns a new DetailController built with the no-argument constructor, so no
 * controller is cached or shared.
 */
package com.privovio.policy.ui.detail;

public final class DetailControllerFactory implements dagger.internal.Factory<DetailController> {
    public static DetailController newInstance() {
        return new DetailController();
    }

    @Override
    public DetailController get() {
        return newInstance();
    }
}
