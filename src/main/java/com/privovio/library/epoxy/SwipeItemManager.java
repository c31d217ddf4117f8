/*
 * Keeps the open or closed state of swipeable rows by item id and replays it onto SwipeLayout
 * views as they are recycled. bindLayout attaches one swipe listener and one layout listener to a
 * SwipeLayout the first time it sees it, and on later binds points them at the new id. The swipe
 * listener records the user's opens and closes. The layout listener reapplies the recorded state
 * on each layout pass. Single mode keeps one id, with -1 meaning none, and Multiple mode keeps a
 * set.
 */
package com.privovio.library.epoxy;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the open state of the swipe layouts of a SwipeHost.
 */
@SuppressWarnings("WeakerAccess")
public class SwipeItemManager {


    /**
     * Stored as a view tag keyed by the swipe layout's resource id, so a recycled view returns the
     * listeners it already carries instead of getting new ones.
     */
    class SwipeTag {
        ItemSwipeListener swipeListener;
        ItemOpenStateListener openListener;
        long itemId;

        SwipeTag(long itemId,
                 ItemSwipeListener swipeListener,
                 ItemOpenStateListener openStateListener) {
            this.swipeListener = swipeListener;
            this.openListener = openStateListener;
        }
    }

    /**
     * Copies gestures into the manager's record; its itemId is replaced on rebind, so events
     * follow whichever item the view now shows.
     */
    class ItemSwipeListener extends SimpleSwipeListener {
        private long itemId;

        ItemSwipeListener(long itemId) {
            this.itemId = itemId;
        }

        @SuppressWarnings("unused")
        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        /**
         * In Attributes.Mode.Multiple mode this id joins the open set; otherwise close() goes to every other tracked
         * layout and this id alone is open.
         */
        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple)
                openItemIds.add(itemId);
            else {
                closeAllExcept(layout);
                openItemId = itemId;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple)
                openItemIds.remove(itemId);
            else {
                openItemId = -1;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode the other tracked layouts are closed when an open begins as well as
            // when it ends.
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }
    }

    /**
     * Runs on each layout pass, so a recycled row shows its current item's recorded state rather
     * than the state of the item it showed before.
     */
    class ItemOpenStateListener implements SwipeLayout.OnLayout {
        private long itemId;

        ItemOpenStateListener(long itemId) {
            this.itemId = itemId;
        }

        @SuppressWarnings("unused")
        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        /**
         * The manager's recorded state, not the layout, picks between open and close here.
         */
        @Override
        public void onLayout(SwipeLayout layout) {
            if (isOpen(itemId))
                layout.open(false, false);
            else
                layout.close(false, false);
        }
    }

    private SwipeHost host;
    private Attributes.Mode mode = Attributes.Mode.Single;
    protected long openItemId = -1;
    protected Set<Long> openItemIds = new HashSet<>();
    /**
     * Holds every SwipeLayout bound so far, open or not; closeAll and closeAllExcept walk it, and
     * only removeShownLayout removes entries.
     */
    protected Set<SwipeLayout> openLayouts = new HashSet<>();

    public SwipeItemManager(SwipeHost host) {
        this.host = host;
    }

    /**
     * Throws IllegalStateException when the target has no view with the id the host returns for
     * this item.
     */
    public void bindLayout(View target, long id) {
        int layoutResId = host.getSwipeLayoutResourceId(id);
        SwipeLayout swipeLayout = target.findViewById(layoutResId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        // first bind of this layout: attach the listeners and remember it
        if (swipeLayout.getTag(layoutResId) == null) {
            ItemOpenStateListener openStateListener = new ItemOpenStateListener(id);
            ItemSwipeListener swipeListener = new ItemSwipeListener(id);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(openStateListener);
            swipeLayout.setTag(layoutResId, new SwipeTag(id, swipeListener, openStateListener));

            openLayouts.add(swipeLayout);
        } else {

            // Recycled view: the listeners already attached are reused and pointed at the new id,
            // so listeners never pile up on one layout.
            SwipeTag tag = (SwipeTag) swipeLayout.getTag(layoutResId);
            tag.swipeListener.setItemId(id);
            tag.openListener.setItemId(id);
            tag.itemId = id;
        }
    }

    /**
     * Only records the id; the view changes when the host's rebuild leads to a layout pass that
     * runs ItemOpenStateListener. In Single mode the new id replaces any earlier one.
     */
    public void openItem(long id) {
        if (mode == Attributes.Mode.Multiple) {
            if (!openItemIds.contains(id))
                openItemIds.add(id);
        } else {
            openItemId = id;
        }

        host.notifyDataSetChanged();
    }

    /**
     * In Single mode an id other than the recorded one leaves the record alone, yet the host still
     * rebuilds.
     */
    public void closeItem(long id) {
        if (mode == Attributes.Mode.Multiple) {
            openItemIds.remove(id);
        } else if (openItemId == id) {
            openItemId = -1;
        }

        host.notifyDataSetChanged();
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout item : openLayouts) {
            if (item != layout) {
                item.close();
            }
        }
    }

    /**
     * Clears the record for the current mode only, then closes every tracked layout, without
     * asking the host to rebuild.
     */
    public void closeAll() {
        if (mode == Attributes.Mode.Multiple) {
            openItemIds.clear();
        } else {
            openItemId = -1;
        }

        for (SwipeLayout item : openLayouts) {
            item.close();
        }
    }

    /**
     * Single mode always returns a one-element list; with nothing open, that element is -1.
     */
    public List<Long> getOpenItems() {
        if (mode == Attributes.Mode.Multiple) {
            return new ArrayList<>(openItemIds);
        } else {
            return Collections.singletonList(openItemId);
        }
    }

    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(openLayouts);
    }

    public boolean isOpen(long id) {

        if (mode == Attributes.Mode.Multiple)
            return openItemIds.contains(id);
        else
            return openItemId == id;
    }

    public Attributes.Mode getMode() {
        return mode;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    /**
     * Told when a controller has added all its models. This manager keeps no per-build state
     * (open items are tracked by id), so there is nothing to settle.
     */
    public void notifyBuildComplete() {
    }

    public void removeShownLayout(SwipeLayout layout) {
        openLayouts.remove(layout);
    }


}
