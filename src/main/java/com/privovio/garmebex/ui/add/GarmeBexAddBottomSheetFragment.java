/*
 * Shows a bottom sheet of door groups so one door can be added to more of them. Groups load from
 * the repository when the view is created, after a new group comes back from the detail screen,
 * and on each Notification event while views are bound. Ids in selectedGarmeBexIds mark rows as
 * checked. Tapping a row sends an add request whose outcome updates that row in place. Dismissal
 * finishes the host activity, setting RESULT_OK first if any add succeeded.
 */
package com.privovio.garmebex.ui.add;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Notification;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.AddOrUpdateMultiGarmeBexParams;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.data.models.building.ImmutableAddOrUpdateMultiGarmeBexParams;
import com.privovio.data.models.da.Door;
import com.privovio.garmebex.LayoutIds;
import com.privovio.garmebex.ViewIds;
import com.privovio.garmebex.api.GarmeBexRepository;
import com.privovio.garmebex.di.GarmeBexComponentProvider;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.common.config.ConfigStore;
import app.cache.strategy.CacheStrategy;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GarmeBexAddBottomSheetFragment extends BottomSheetDialogFragment implements GarmeBexAddController.OnGarmeBexClickListener {
    GarmeBexRepository repository;

    @BindView(ViewIds.tvTitle)
    TextView tvTitle;

    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;

    @BindView(ViewIds.rvList)
    RecyclerView rvList;

    /**
     * These fields are set from outside by GarmeBexAddInjector. context feeds the toast
     * subscriber, and networkChecker chooses between the error and no-network states.
     */
    Context context;
    ConfigStore networkChecker;
    ErrorToaster presenter;
    private Unbinder binder;
    private Door door;
    /**
     * Ids of groups the door already belongs to. It starts as the launch argument, may be null,
     * and grows with each successful add or newly created group.
     */
    private ArrayList<String> selectedGarmeBexIds;
    private GarmeBexAddController controller;
    /**
     * The pending load is kept so that a new load or view destruction can cancel it.
     */
    private Disposable loadDisposable;
    /**
     * Becomes true after the first successful add and is read when the sheet is dismissed.
     */
    private boolean hasChanges = false;

    /**
     * The keys must match the ones GarmeBexAddActivity reads and onCreate unpacks.
     */
    public static GarmeBexAddBottomSheetFragment newInstance(Door door, ArrayList<String> doorGroups) {
        GarmeBexAddBottomSheetFragment fragment = new GarmeBexAddBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_DOOR", door);
        args.putStringArrayList("EXTRA_DOOR_GROUP_IDS", doorGroups);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading() {
        statusView.showLoading();
    }

    private void showError() {
        statusView.showError();
    }

    private void showEmpty() {
        statusView.showEmpty();
    }

    private void showDoorGroups(List<GarmeBex> data) {
        statusView.showContent();
        controller.setDoorGroups(data);
    }

    private void showNoNetwork() {
        statusView.showNoNetwork();
    }

    /**
     * Any id in selectedGarmeBexIds marks the matching group as checked before display. A null or
     * empty response shows the empty state.
     */
    private void loadDoorGroups() {
        showLoading();
        // Cancelling the previous request stops an older response from overwriting a newer list.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = repository.getDoorGroups(false, CacheStrategy.CacheAndRemote).compose(new ResultTransformer<>()).subscribe(new Consumer<JsonResult<List<GarmeBex>>>() {
            @Override
            public void accept(JsonResult<List<GarmeBex>> listJsonResult) {
                if (listJsonResult.data == null || listJsonResult.data.isEmpty()) {
                    showEmpty();
                } else {
                    List<GarmeBex> list = new ArrayList<>();
                    // Example: selected ids [a, c] with groups a, b, c leave a and c checked and b
                    // as it came; the inner loop stops at the first matching id.
                    for (GarmeBex garmeBex : listJsonResult.data) {
                        if (selectedGarmeBexIds != null) {

                            for (String id : selectedGarmeBexIds) {
                                if (id.equals(garmeBex.getId())) {
                                    garmeBex.setChecked(true);

                                    break;
                                }
                            }
                        }
                        list.add(garmeBex);

                    }
                    GarmeBexAddBottomSheetFragment.this.showDoorGroups(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                // When there is no connection, the no-network state replaces the general error so
                // the likely cause is shown.
                if (networkChecker.isConnected()) {
                    showError();
                } else {
                    showNoNetwork();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one tvNewClick sends when it opens the group detail screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("EXTRA_DOOR_GROUP_ID");
            if (!TextUtils.isEmpty(id)) {
                // Adding the returned id first lets the reload below show the new group as
                // checked. The list is reloaded even when no id comes back.
                if (selectedGarmeBexIds == null) {
                    selectedGarmeBexIds = new ArrayList<>();
                }
                selectedGarmeBexIds.add(id);
            }
            loadDoorGroups();
        }

    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, ahead of every later callback here that reads the
        // injected fields.
        GarmeBexComponentProvider.INSTANCE.inject(this);
        super.onAttach(context);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, including while no view exists.
        EventBus.getDefault().register(this);

        door = (Door) getArguments().getParcelable("EXTRA_DOOR");

        // This may be null if the launch carried no id list, and later code checks for that.
        selectedGarmeBexIds = getArguments().getStringArrayList("EXTRA_DOOR_GROUP_IDS");


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.dg_fragment_add_dialog, container, false);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onDestroyView() {

        // Disposing and unbinding here stops a late response from touching views that no longer
        // exist. The nulled binder is what onGarmeBexUpdateEvent checks.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        if (binder != null) {

            binder.unbind();

            binder = null;

        }
        super.onDestroyView();
    }


    @Override

    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        // The host is finished on any dismissal, so the sheet and its activity close together.
        if (getActivity() != null) {

            if (hasChanges) {

                getActivity().setResult(Activity.RESULT_OK);

            }

            getActivity().finish();

        }
    }


    @Subscribe

    public void onGarmeBexUpdateEvent(Notification notification) {

        // Events can arrive after onDestroyView, when the status and list views are gone. binder
        // is non-null only between onViewCreated and onDestroyView.
        if (binder != null) {
            loadDoorGroups();
        }

    }


    @Override

    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The sheet state is set on the first global layout, when the dialog's sheet container
        // exists and has been measured. The listener then removes itself so this runs only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override

            public void onGlobalLayout() {

                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(ViewIds.design_bottom_sheet);

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

                behavior.setState(3);

                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }

        });

        // Views must be bound before the RecyclerView is set up and before loadDoorGroups touches
        // the status view.
        binder = ButterKnife.bind(this, view);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        controller = (new GarmeBexAddController(this));
        rvList.setAdapter(controller.getAdapter());

        loadDoorGroups();


    }

    @OnClick(ViewIds.tvNew)

    void tvNewClick() {
        // The door is passed to the detail screen so a new group can be made for it. Request code
        // 1 is what onActivityResult checks.
        RouteRequest r = Router.build("/door_group/detail");
        r.withParcelable("EXTRA_DOOR", door);
        r.withRequestCode(1);
        r.navigate(this);

    }

    @Override
    public void onGarmeBexClick(final GarmeBex garmeBex) {
        // The group object is mutated in place, and the controller reads its adding and checked
        // flags on the next model build.
        garmeBex.setAdding(true);
        ArrayList<String> garmeBexIdsToAdd = new ArrayList<>();
        garmeBexIdsToAdd.add(garmeBex.getId());
        // Each request adds the door to exactly this one group.
        AddOrUpdateMultiGarmeBexParams garmeBexParams = ImmutableAddOrUpdateMultiGarmeBexParams.builder().door_location_id(door.getId()).door_group_ids_to_add(garmeBexIdsToAdd).build();
        repository.addDoorToGarmeBex(garmeBexParams).compose(new ResultTransformer<>()).subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the spinner flag is cleared and rows are rebuilt, which leaves the
                // row unchecked so it can be tried again.
                garmeBex.setAdding(false);
                controller.requestModelBuild();

            }

            @Override
            public void onSuccess(JsonResult<Void> result) {
                // On success the id is also recorded in selectedGarmeBexIds, so a later reload
                // keeps this row checked.
                hasChanges = true;
                if (selectedGarmeBexIds == null) {
                    selectedGarmeBexIds = new ArrayList<>();
                }
                selectedGarmeBexIds.add(garmeBex.getId());
                garmeBex.setChecked(true);
                garmeBex.setAdding(false);
                controller.requestModelBuild();

            }

        });
    }

}
