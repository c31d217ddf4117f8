package com.privovio.library.epoxy;

/**
 * A base interface just for supporting swipeable layouts.
 */
public interface SwipeHost {

    /**
     * Gives the view id of the SwipeLayout inside item id's view.
     */
    int getSwipeLayoutResourceId(long id);

    void notifyDataSetChanged();
}
