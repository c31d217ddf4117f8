/*
 * Gives a MultiStatusController the same swipe support as the plain swipe controller. One
 * SwipeItemManager, created with this controller as host, records which item ids are open and
 * which layouts it tracks. Every public swipe method forwards to it. When the manager changes open
 * state, it calls notifyDataSetChanged, which here requests a new model build so bound layouts are
 * laid out again with the new state.
 */
package com.privovio.library.epoxy;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

/**
 * MultiStatusController that supports SwipeLayout items.
 */
public abstract class MultiStatusSwipeController extends MultiStatusController implements SwipeHost {

    /**
     * Initialised with this as host before the constructor body runs; subclasses supply
     * getSwipeLayoutResourceId, which the manager calls on every bind.
     */
    public SwipeItemManager mItemManger = new SwipeItemManager(this);

    @SuppressWarnings("unused")
    public MultiStatusSwipeController() {
        super();
    }


    @SuppressWarnings("unused")
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    @SuppressWarnings("unused")
    public void openItem(long id) {
        mItemManger.openItem(id);
    }

    @SuppressWarnings("unused")
    public void closeItem(long id) {
        mItemManger.closeItem(id);
    }

    @SuppressWarnings("unused")
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @SuppressWarnings("unused")
    public void closeAllItems() {
        mItemManger.closeAll();
    }

    @SuppressWarnings("unused")
    public List<Long> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @SuppressWarnings("unused")
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @SuppressWarnings("unused")
    public boolean isOpen(long id) {
        return mItemManger.isOpen(id);
    }

    @SuppressWarnings("unused")
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayout(layout);
    }

    @Override
    @SuppressWarnings("unused")
    public void notifyDataSetChanged() {
        requestModelBuild();
    }

    @Override
    @SuppressWarnings("unused")
    public abstract int getSwipeLayoutResourceId(long id);
}
