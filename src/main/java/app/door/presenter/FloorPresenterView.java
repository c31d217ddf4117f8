package app.door.presenter;

import androidx.lifecycle.h_2;

/**
 * Only nests a listener for back and close.
 */
public interface FloorPresenterView extends h_2 {


    interface FloorPresenterListener {
        void onBack();

        void onClose();
    }
}
