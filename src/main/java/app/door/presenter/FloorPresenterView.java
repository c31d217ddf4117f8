/*
 * A lifecycle-owning floor view whose nested listener reports only back and close.
 */
package app.door.presenter;

import androidx.lifecycle.LifecycleOwner;

public interface FloorPresenterView extends LifecycleOwner {


    interface FloorPresenterListener {
        void onBack();

        void onClose();
    }
}
