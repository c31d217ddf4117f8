package com.privovio.basebusiness.model;

/**
 * Posted on the default EventBus when the user pulls a screen to refresh it.
 */
public class RefreshEvent {

    public boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
