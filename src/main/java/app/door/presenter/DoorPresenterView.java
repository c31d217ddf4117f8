/*
 * Declares a lifecycle-aware door chooser view that can show messages and a loading state, and can
 * be refreshed and released.
 */
package app.door.presenter;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Extends LifecycleOwner; bindView supplies the context, lifecycle, bottom action view and listener.
 */
public interface DoorPresenterView extends LifecycleOwner {
    
    void showMessage(String title, String message, String btnText);

    void showLoading();

    void hideLoading();

    void bindView(Context context, Lifecycle lifecycle, TextView tvBottomAction, int deviceStatus, DoorPresenterListener listener);

    void refresh();

    void release();

    /**
     * Covers navigation callbacks (back, home, close) and one that reports the chosen door's id
     * and name. DefaultDoorPresenterListener supplies empty versions of all of them.
     */
    interface DoorPresenterListener {
        void onBack();

        void onHomeClick();

        void onDoorChosen(String id, String doorName);

        void onClose();
    }
}
