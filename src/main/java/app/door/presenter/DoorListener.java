/*
 * Callback that delivers one chosen Door, as used by showAddDoorDialog.
 */
package app.door.presenter;

import com.privovio.data.models.da.Door;

public interface DoorListener {
    
    void onDoorSelected(Door door);
}
