/*
 * Declares dialogs for adding doors and floors and for choosing doors, together with building,
 * door and feedback queries. Each dialog reports its result through DoorListener, FloorListener or
 * DoorsListener. The queries return Observables, and the two feedback calls emit a Boolean.
 * getBuildingChooser hands out a DoorPresenterView for the caller to bind and release.
 */
package app.door.presenter;

import androidx.fragment.app.FragmentManager;

import app.args.AddDoorArgs;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.AddFloor;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.proto.models.DeviceFeedback;
import com.privovio.proto.models.DoorFeedback;

import java.util.ArrayList;
import java.util.List;

import app.data.resource.Resource;
import io.reactivex.Observable;

public interface DoorFeedbackApi {

    void showAddDoorDialog(FragmentManager fragmentManager, AddDoorArgs addDoorArgs, DoorListener listener);

    void showAddFloorDialog(FragmentManager fragmentManager, List<AddFloor> floors, FloorListener listener);

    /**
     * floorId is a list of IDs, and the chosen doors come back together through DoorsListener.
     */
    void showChooseDoorDialog(FragmentManager fragmentManager, ArrayList<String> floorId, int source, DoorsListener listener);

    Observable<JsonResult<List<Building>>> getCompanyAllBuildingList();

    Observable<JsonResult<List<Building>>> getCompanyAllBuildingListBySite();

    Observable<JsonResult<List<Building>>> getUserInfoLocation();

    Observable<Resource<List<Door>>> getDoorsByFloorWithSite(String floorId);

    Observable<Boolean> deviceFeedback(String siteId, String buildingId, DeviceFeedback deviceFeedback);

    Observable<Boolean> doorFeedback(String siteId, String buildingId, DoorFeedback doorFeedback);

    DoorPresenterView getBuildingChooser();
}
