/*
 * Shows one page of NFC cards for a data type that newInstance stores under "data_type".
 * setupRefresh wires an NfcCardController to the RecyclerView and the refresh layout's pull and
 * load-more gestures to the list presenter. The presenter then drives the page through the
 * NfcCardListView callbacks, which switch the controller between loading, empty, error and
 * content. Tapping a card opens its detail route. A retry click or an IntValueHolder event with
 * value 0 calls refreshIfEmpty, and becoming visible after lazy init starts an automatic refresh.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.identification.ColorRes;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.model.IntValueHolder;

import app.mvp.MvpFragment;
import app.args.NfcCardArgs;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class NfcManageByCardSubByCardSubFragment extends MvpFragment<NfcCardListPresenter>
        implements NfcCardListView, NfcCardController.CardSelectListener {

    @BindView(com.privovio.identification.R.id.rvList)
    RecyclerView rvList;
    @BindView(com.privovio.identification.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * setupRefresh reads this to configure the page, and the value 2 disables refresh and
     * load-more entirely.
     */
    int dataType;

    private NfcCardController cardController;

    /**
     * Set in onLazyInit; until then, becoming visible does not trigger an automatic refresh.
     */
    private boolean created;

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_nfc_manage_by_card_sub;
    }

    @Override
    protected void initLayout() {
        IdentificationComponentFactory.INSTANCE.inject(this);
    }

    private void setupRefresh() {
        // Every type other than 2 gets pull-to-refresh and load-more wired to the presenter.
        if (dataType != 2) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    presenter.loadNextPage();
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    presenter.refresh(false);
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        // The controller receives dataType, which picks its empty-view message.
        cardController = new NfcCardController(getContext(), dataType);
        cardController.setCallback(this);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(cardController.getAdapter());
        rvList.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.white));

        cardController.setOnRetryClickListener(view -> presenter.refreshIfEmpty());
        // For types other than 2, refresh and load-more are enabled only while the controller
        // reports status 0; for type 2 they stay off whatever the status.
        cardController.setStatusChangeListener(status -> {
            if (dataType != 2) {
                refreshLayout.setEnableRefresh(status == 0);
                refreshLayout.setEnableLoadMore(status == 0);
            } else {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Keeps the type in the arguments bundle, which is kept when the fragment is recreated.
     */
    public static NfcManageByCardSubByCardSubFragment newInstance(int dataType) {
        Bundle args = new Bundle();

        args.putInt("data_type", dataType);

        NfcManageByCardSubByCardSubFragment fragment = new NfcManageByCardSubByCardSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoadError(boolean show) {
        cardController.showError();
    }

    /**
     * The keyword goes to the presenter for the query and to the controller so that the rebuilt
     * rows highlight it.
     */
    public void search(String key) {
        presenter.search(key);
        cardController.setKey(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the fragment's whole life, not just its view's, and the event handler
        // only touches the presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNfcGeneralEvent(IntValueHolder holder) {
        // Only the value 0 acts; every other value is ignored.
        if (holder.getValue() == 0) {
            presenter.refreshIfEmpty();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
    }

    @Override
    public void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        this.created = true;
    }

    @Override
    public void showLoading() {
        cardController.showLoading();
    }

    @Override
    public void showEmpty() {
        cardController.showEmpty();
    }

    @Override
    public void showError() {
        cardController.showNetworkError();
    }

    @Override
    public void showCards(List<NfcCard> cards, boolean isMore) {
        cardController.setData(cards);
        // Ends any running refresh; isMore is the view's finished flag (true once every card is loaded),
        // which shuts further pages off.
        refreshLayout.finishRefresh();
        if (isMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showSearchResults(List<NfcCard> cards) {
        // Ends a running pull refresh but leaves the load-more state unchanged.
        cardController.setData(cards);
        refreshLayout.finishRefresh();
    }

    /**
     * The parent calls this when this page is selected; the body is empty, so selection has no
     * effect here.
     */
    public void onPageIdle(boolean idle) {

    }

    @Override
    public void onCardSelected(NfcCard card) {
        // Only the note, token, nfc id and type reach the detail route, under the "mvrx:arg" key.
        NfcCardArgs args = new NfcCardArgs(card.note, card.token, card.nfc_id, card.type);
        RouteRequest request = Router.build("/nfc/detail");
        request.with("mvrx:arg", args);
        request.navigate(this);
    }

    @Override
    public void onVisible() {
        // Visibility before lazy init, or without a bound refresh layout, does nothing.
        if (created && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        super.onVisible();
    }
}
