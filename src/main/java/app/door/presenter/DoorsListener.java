/*
 * Callback that delivers several chosen doors as one list, as used by showChooseDoorDialog.
 */
package app.door.presenter;

import com.privovio.data.models.da.Door;

import java.util.List;

public interface DoorsListener {

    /**
     * 多个门回调
     */
    void onDoorsAdded(List<Door> doors);
}
