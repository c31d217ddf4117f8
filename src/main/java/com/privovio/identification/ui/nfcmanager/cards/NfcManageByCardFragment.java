/*
 * Hosts three card-list pages (all, unbound, lost) in a ViewPager beside a custom tab strip and
 * keeps each tab title showing its count. onViewCreated builds the pages and the tabs, links tab
 * clicks to page changes and registers for EventBus. Counts arrive either all at once as an
 * NfcCardGeneral from the presenter, or one tab at a time as an IntPair event. Both paths assume
 * the tabs are children 0, 1 and 2 of the tab layout, in the same order as the pages.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.privovio.basebusiness.ui.tablayout.DslTabLayout;
import com.privovio.basebusiness.ui.tablayout.TabChangeListener;
import com.privovio.data.models.nfc.NfcCardGeneral;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.StringResIds;
import com.privovio.identification.StyleIds;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.model.IntPair;
import com.privovio.identification.ui.nfcmanager.NfcManagePagerAdapter;

import app.mvp.MvpFragment;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class NfcManageByCardFragment extends MvpFragment<NfcCardPresenter> implements NfcManageByCardView {

    @BindView(com.privovio.identification.R.id.tab_layout)
    DslTabLayout tab_layout;
    @BindView(com.privovio.identification.R.id.viewPager)
    ViewPager viewPager;

    private NfcManagePagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutRes.uum_nfc_manage_by_card;
    }

    @Override
    protected void initLayout() {
        // Injects this fragment's dependencies from the identification component.
        IdentificationComponentFactory.INSTANCE.inject(this);
    }

    private void setupTabs() {
        // The insertion order fixes the page order: all (type 3), unbound (0), lost (1). The tab
        // views below are added in the same order, and the title updates rely on that.
        LinkedHashMap<String, Fragment> fragments =
                new LinkedHashMap<>();

        // assemble fragments and titles
        fragments.put(getString(StringResIds.uum_nfc_status_tab_all), NfcManageByCardSubByCardSubFragment.newInstance(3));
        fragments.put(getString(StringResIds.uum_nfc_manage_unbound), NfcManageByCardSubByCardSubFragment.newInstance(0));
        fragments.put(getString(StringResIds.uum_nfc_manage_lost), NfcManageByCardSubByCardSubFragment.newInstance(1));

        // Each tab is a centred TextView whose title has no count until one arrives.
        TextView tabAll = new TextView(getContext());
        tabAll.setText(getString(StringResIds.uum_nfc_status_tab_all));
        tabAll.setGravity(Gravity.CENTER);
        tabAll.setTextAppearance(StyleIds.TabCommonItemStyle);
        tab_layout.addView(tabAll);

        TextView tabUnbound = new TextView(getContext());
        tabUnbound.setText(getString(StringResIds.uum_nfc_manage_unbound));
        tabUnbound.setGravity(Gravity.CENTER);
        tabUnbound.setTextAppearance(StyleIds.TabCommonItemStyle);
        tab_layout.addView(tabUnbound);

        TextView tabLoss = new TextView(getContext());
        tabLoss.setText(getString(StringResIds.uum_nfc_manage_lost));
        tabLoss.setGravity(Gravity.CENTER);
        tabLoss.setTextAppearance(StyleIds.TabCommonItemStyle);
        tab_layout.addView(tabLoss);

        adapter = new NfcManagePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 covers both other pages, so once created all three pages stay alive.
        viewPager.setOffscreenPageLimit(3);
        // The tab index is used directly as the page index.
        tab_layout.setupViewPager(new TabChangeListener() {
            @Override
            public void onTabChanged(int i, int idToSelect) {
                viewPager.setCurrentItem(idToSelect);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    // When the selected page is a card sub-page, it is notified through
                    // onPageIdle(false).
                    Fragment fragment = adapter.getItem(position);
                    if (fragment != null && fragment instanceof NfcManageByCardSubByCardSubFragment) {
                        ((NfcManageByCardSubByCardSubFragment) fragment).onPageIdle(false);
                    }
                }
            }
        });

        // receive tab count events
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, because the count handler writes into tab
        // views that go away with it; setupTabs registers again when the view is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNfcCountEvent(IntPair general) {
        // first selects the tab (3 all, 0 unbound, 1 lost, the same values as the page data types)
        // and second is the count; any other first value is ignored.
        if (general.getFirst() != 3
                && general.getFirst() != 0 && general.getFirst() != 1) {
            return;
        }

        if (general.getFirst() == 3) {
            String allTitle = getString(StringResIds.uum_nfc_status_tab_all);
            // Negative counts show as 0; for example, the pair (0, 7) sets tab 1 to the unbound
            // title formatted with 7.
            int allCount = general.getSecond() < 0 ? 0 : general.getSecond();
            TextView tabAll = (TextView) tab_layout.getChildAt(0);
            tabAll.setText(getString(StringResIds.uum_nfc_status_tab_format, allTitle, allCount));
        } else if (general.getFirst() == 0) {
            String allTitle = getString(StringResIds.uum_nfc_manage_unbound);
            int allCount = general.getSecond() < 0 ? 0 : general.getSecond();
            TextView tabUnbound = (TextView) tab_layout.getChildAt(1);
            tabUnbound.setText(getString(StringResIds.uum_nfc_status_tab_format, allTitle, allCount));
        } else {
            String allTitle = getString(StringResIds.uum_nfc_manage_lost);
            int allCount = general.getSecond() < 0 ? 0 : general.getSecond();
            TextView tabLoss = (TextView) tab_layout.getChildAt(2);
            tabLoss.setText(getString(StringResIds.uum_nfc_status_tab_format, allTitle, allCount));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTabs();
    }

    /**
     * Clamps each count to at least 0 and rewrites all three titles with the shared
     * title-and-count format; a null argument leaves the titles as they are.
     */
    private void updateTabCounts(NfcCardGeneral general) {
        if (general != null) {
            int allCount = general.all;
            int unboundCount = general.unbound;
            int lossCount = general.loss;
            if (allCount < 0) {
                allCount = 0;
            }
            if (unboundCount < 0) {
                unboundCount = 0;
            }
            if (lossCount < 0) {
                lossCount = 0;
            }

            String allTitle = getString(StringResIds.uum_nfc_status_tab_all);
            String unboundTitle = getString(StringResIds.uum_nfc_manage_unbound);
            String lossTitle = getString(StringResIds.uum_nfc_manage_lost);

            TextView tabAll = (TextView) tab_layout.getChildAt(0);
            tabAll.setText(getString(StringResIds.uum_nfc_status_tab_format, allTitle, allCount));

            TextView tabUnbound = (TextView) tab_layout.getChildAt(1);
            tabUnbound.setText(getString(StringResIds.uum_nfc_status_tab_format, unboundTitle, unboundCount));

            TextView tabLoss = (TextView) tab_layout.getChildAt(2);
            tabLoss.setText(getString(StringResIds.uum_nfc_status_tab_format, lossTitle, lossCount));

        }
    }

    @Override
    public void showCardGeneral(NfcCardGeneral general) {
        // Called by the presenter with the combined counts; a null result changes nothing.
        if (general == null) {
            return;
        }
        updateTabCounts(general);
    }
}
