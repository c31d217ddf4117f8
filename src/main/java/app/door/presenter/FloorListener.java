/*
 * Callback that receives the floors added through showAddFloorDialog as one list.
 */
package app.door.presenter;

import com.privovio.data.models.da.AddFloor;

import java.util.List;

public interface FloorListener {

    void onFloorsAdded(List<AddFloor> floors);
}
