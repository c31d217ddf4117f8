/*
 * Screen that shows and edits a floor map, wiring view events to MapDisplayView and to a
 * FloorMapPresenter that loads and saves the floor. initViews creates the presenter and takes
 * floorName from the launch intent, and the listener setup shows that value as the title.
 * Presenter results come back through the MapView methods, which switch the status view between
 * loading, error, empty and map content. Adding a room opens the measure screen, and the measured
 * room returns through onActivityResult. finish is intercepted to offer saving while room mode is
 * active.
 */
package com.ui.armap.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ui.armap.DrawableIds;
import com.ui.armap.LayoutIds;
import com.ui.armap.R;
import com.ui.armap.ViewIds;
import com.ui.armap.adapter.MvpActivity;
import com.ui.armap.bean.ElementShowData;
import com.ui.armap.bean.ar.MapModel;
import com.ui.armap.bean.ar.Room;
import com.ui.armap.bean.data.Door;
import com.ui.armap.bean.data.DoorDevices;
import com.ui.armap.bean.data.SupportDevice;
import com.ui.armap.geometry.DimenUtils;
import com.ui.armap.ui.dialog.ElementShowDialog;
import com.ui.armap.ui.map.display.MapDisplayView;
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.LongClickDeviceView;
import com.ui.armap.ui.map.display.bottomsheet.layout.widget.MapBottomSheetLayout;
import com.ui.armap.ui.map.display.editing.CanvasFocus;
import com.ui.armap.ui.map.display.editing.DeviceResourceCache;
import com.ui.armap.ui.map.display.editing.DeviceSetupHandler;
import com.ui.armap.ui.map.display.operationview.OperationView;

import app.core.router.RouteRequest;
import app.core.router.Router;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetItem;

import java.util.List;

public class MapActivity extends MvpActivity<FloorMapPresenter> implements MapView {
    @BindView(R.id.tvUndo)
    TextView tvUndo;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.bottomSheetLayout)
    MapBottomSheetLayout bottomSheetLayout;
    @BindView(R.id.mapDisPlayView)
    MapDisplayView mapDisPlayView;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.groupEmpty)
    Group groupEmpty;
    @BindView(R.id.groupContent)
    Group groupContent;
    @BindView(R.id.tvContentFloorName)
    TextView tvContentFloorName;
    @BindView(R.id.operationView)
    OperationView operationView;

    /**
     * Floor title copied from the presenter after it reads the intent; it is restored as the title
     * whenever a room is exited.
     */
    String floorName;
    private ViewGroup rootView;
    /**
     * Floating preview shown while a device is dragged; it is null whenever no drag is in
     * progress.
     */
    private LongClickDeviceView longClickDeviceView;
    private Drawable exitRoomIcon;

    /**
     * Builds the presenter with this activity as both context and view, then reads the intent so
     * floorName is ready for the setup methods.
     */
    @Override
    protected void initViews() {
        presenter = new FloorMapPresenter(this, this);
        presenter.readIntentExtras(getIntent());
        floorName = presenter.floorName;
    }

    /**
     * The retry button on the error and no-network states reloads the floor through the presenter.
     */
    private void initStatusView() {
        statusView.setOnRetryClickListener((v) -> presenter.loadFloorData());
    }

    /**
     * Binds the map view to the floor and its companion views, prepares the exit-room icon and
     * keeps the content root for drag previews.
     */
    private void initMapView() {

        mapDisPlayView.bindFloor(floorName, operationView, bottomSheetLayout, getSupportFragmentManager());
        exitRoomIcon = ContextCompat.getDrawable(this, DrawableIds.armap_ic_arrow_exit_room);
        // setCompoundDrawables draws using the drawable's bounds, so they are set here to its
        // minimum size; with empty bounds the icon in onFocus would not show.
        exitRoomIcon.setBounds(0, 0, exitRoomIcon.getMinimumWidth(), exitRoomIcon.getMinimumHeight());
        // The drag preview is added to the content root, so it floats above the whole layout
        // instead of sitting inside one child view.
        rootView = findViewById(android.R.id.content);
    }

    private void initListeners() {
        //set title
        tvContentFloorName.setText(floorName);
        //设置监听
        mapDisPlayView.setActionListener((size -> {
            if (size > 0) {
                tvUndo.setEnabled(true);
            } else {
                tvUndo.setEnabled(false);
            }
        }));
        // When the map calls the room-empty listener, showEmpty swaps the content group for the
        // empty layout.
        mapDisPlayView.setRoomEmptyListener(this::showEmpty);
        // Entering a room shows its name and turns the back button into a labelled Exit Room
        // button with an icon; leaving restores the floor title and the plain back image.
        mapDisPlayView.setRoomEnterExitListener(new CanvasFocus.FocusListener() {
            @Override
            public void onUnfocus() {
                tvContentFloorName.setText(floorName);
                tvBack.setBackgroundResource(DrawableIds.armap_map_ic_back_blue);
                tvBack.setText("");
                tvBack.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void onFocus(Room room) {
                tvContentFloorName.setText(room.getName());
                tvBack.setBackgroundResource(DrawableIds.armap_map_exit_room_bg);
                tvBack.setText("Exit Room");
                tvBack.setCompoundDrawables(exitRoomIcon, null, null, null);
            }
        });
    }

    private void showContent() {
        //only show once
        if (statusView.getViewStatus() == 0 && groupContent.getVisibility() == View.VISIBLE) {
            return;
        }
        statusView.setBackgroundResource(DrawableIds.armap_map_content_bg);
        statusView.showContent();
        groupEmpty.setVisibility(View.GONE);
        groupContent.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the display-options dialog with the supported devices and the current show settings; a
     * result is stored on the map data and the map is redrawn so the change appears at once.
     */
    @OnClick
    public void onShowDeviceTypeClicked() {
        ElementShowDialog.Companion.show(MapActivity.this, mapDisPlayView.getSupportDeviceHandler().getSupportDeviceList(),
                mapDisPlayView.getMapDataHandler().getShowData(), new ElementShowDialog.OnResultListener() {
                    @Override
                    public void onResult(ElementShowData result) {
                        mapDisPlayView.getMapDataHandler().setShowData(result);
                        mapDisPlayView.invalidateView();
                    }
                });
    }

    /**
     * Receives drag events for a device; the preview is created lazily on the first move rather
     * than on the down event.
     */
    public void onDeviceDrag(MotionEvent motionEvent, SupportDevice device) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (longClickDeviceView == null) {
                    longClickDeviceView = new LongClickDeviceView(this, device, getSupportDeviceHandler());
                    longClickDeviceView.setMotionEvent(motionEvent);
                    // The preview is a fixed 40 dp square, converted to pixels for its layout
                    // params.
                    int size = DimenUtils.dpToPx(this, 40f);
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(size, size);
                    rootView.addView(longClickDeviceView, layoutParams);
                } else {
                    // Later moves only pass on the new event and re-layout the existing preview.
                    longClickDeviceView.setMotionEvent(motionEvent);
                    longClickDeviceView.requestLayout();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A drop happens only if a move created a preview, so a tap with no movement adds
                // nothing to the map.
                if (longClickDeviceView != null) {
                    mapDisPlayView.dropSupportDevice(device, motionEvent);
                    rootView.removeView(longClickDeviceView);
                }
                // Cleared on every up so the next drag builds a new preview; actions other than
                // move and up are ignored.
                longClickDeviceView = null;
                break;
        }
    }

    @OnClick
    public void onTvExitClicked() {
        // The map gets the first chance to handle back; only when it returns false does the
        // activity close, and that still goes through the unsaved-changes check in finish.
        if (!mapDisPlayView.handleBackPress()) {
            finish();
        }
    }

    @OnClick
    public void onCvUndoClicked() {
        mapDisPlayView.refreshState();
    }

    @OnClick
    public void onTvSaveClicked() {
        // The false flag is the save-and-stay case; onSaved closes the screen only when its flag
        // is true.
        presenter.saveFloorMap(mapDisPlayView.getMapModel(), false);
    }

    @OnClick
    public void onIvCreateClicked() {
        // Asks for a room name, then opens the measure screen for a result with request code 0,
        // the code onActivityResult checks.
        SpaceNameInputDialog.Companion.show(this, 3, null, new SpaceNameInputDialog.NameListener() {
            @Override
            public void onConfirm(String inputName) {
                RouteRequest request = Router.build("/armap/measure");
                request.withRequestCode(0);
                request.with("EXTRA_MEASURE_ROOM_NAME", inputName);
                request.navigate(MapActivity.this);
            }

            @Override
            public boolean isDuplicate(String inputName) {
                return !TextUtils.isEmpty(inputName);
            }
        });
    }

    public DeviceSetupHandler getSetupDeviceHandler() {
        return mapDisPlayView.getSetupDeviceHandler();
    }

    public DeviceResourceCache getSupportDeviceHandler() {
        return mapDisPlayView.getSupportDeviceHandler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 is handled, and a room is entered only when the
        // returned extra is present.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Room room = data.getParcelableExtra("EXTRA_MEASURE_ROOM_DATA");
            if (room != null) {
                // showContent runs first so the map content is visible even if the floor was
                // showing the empty layout.
                showContent();
                mapDisPlayView.enterRoom(room);
            }
        }
    }

    @Override
    public void setSetupDoors(List<Door> doors) {
        mapDisPlayView.setSetupDoors(doors);
    }

    @Override
    public void setSetupDevices(List<DoorDevices> deviceData) {
        mapDisPlayView.setSetupDevices(deviceData);
    }

    @Override
    public void showProgress() {
        // Loading, no-network and error states all use a white background, while showContent
        // switches back to the map background.
        statusView.setBackgroundColor(Color.WHITE);
        statusView.showLoading();
    }

    @Override
    public void showNoNetwork() {
        statusView.setBackgroundColor(Color.WHITE);
        statusView.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        // The status view is switched to content, and the empty group is shown in place of the map
        // content group.
        statusView.showContent();
        statusView.setBackgroundColor(Color.WHITE);
        groupEmpty.setVisibility(View.VISIBLE);
        groupContent.setVisibility(View.GONE);
    }

    @Override
    public void showMap(MapModel mapModel) {
        showContent();
        mapDisPlayView.setMapModel(mapModel);
    }

    /**
     * While room mode is active, closing asks first: Save saves with the close flag set so onSaved
     * finishes afterwards, Leave closes directly, and Cancel does nothing.
     */
    @Override
    public void finish() {
        if (mapDisPlayView.isRoomModeActive()) {
            BottomSheet.Builder bottomSheet = new BottomSheet.Builder(this);
            bottomSheet.setTitle("You have unsaved changes");
            bottomSheet.addItem(new BottomSheetItem("Save", Color.parseColor("#007aff"), null),
                    (View v) -> presenter.saveFloorMap(mapDisPlayView.getMapModel(), true));
            // super.finish is used because finish() would show this same prompt again while room
            // mode is still active.
            bottomSheet.addItem(new BottomSheetItem("Leave", Color.parseColor("#ff3b30"), null), (View v) -> super.finish());
            bottomSheet.addItem(new BottomSheetItem("Cancel", Color.parseColor("#007aff"), null), (View v) -> {});
            bottomSheet.show();
        } else {
            super.finish();
        }
    }

    /**
     * Maps the presenter's loading flag onto the base activity's loading dialog.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showRequestError() {
        statusView.setBackgroundColor(Color.WHITE);
        statusView.showError();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.armap_activity_map;
    }

    @Override
    protected boolean isLightStatusBar() {
        // Light status bar icons need API 23 or later, so they are requested only there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup steps below touch bound views and floorName, so they run after super.onCreate;
        // initMapView comes first because the room listener uses its exit icon.
        super.onCreate(savedInstanceState);
        initMapView();
        initListeners();
        initStatusView();
    }

    /**
     * Clears the map's edit state and marks the result OK for the caller; when isBackward is true
     * the screen then closes through finish.
     */
    @Override
    public void onSaved(boolean isBackward) {
        mapDisPlayView.resetState();
        Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_OK);
        if (isBackward) {
            finish();
        }
    }
}
