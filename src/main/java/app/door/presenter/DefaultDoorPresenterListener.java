/*
 * Implements every DoorPresenterListener callback as an empty method, so subclasses override only
 * the ones they need.
 */
package app.door.presenter;

public class DefaultDoorPresenterListener implements DoorPresenterView.DoorPresenterListener {
    
    @Override
    public void onBack() {
    }

    @Override
    public void onHomeClick() {
    }
    
    @Override
    public void onClose() {
    }

    @Override
    public void onDoorChosen(String id, String doorName) {
    }
}
