/*
 * Manages the controller's three auto model fields. Before each build, resetAutoModels checks that
 * the fields still hold the instances and ids it set last time, then replaces them with new models
 * carrying fixed negative ids and saves those for the next check. Assigning one of these fields
 * from outside, or changing its id, makes the next reset throw IllegalStateException.
 */
package com.ui.location.ui.door.settings;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.ui.model.ItemSummaryEpoxyModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;

public class DoorSettingsController_EpoxyHelper extends ControllerHelper<DoorSettingsController> {
  private final DoorSettingsController controller;

  private EpoxyModel mDoorDoubleButtonModel;

  private EpoxyModel mNameModel;

  private EpoxyModel spaceModel;

  public DoorSettingsController_EpoxyHelper(DoorSettingsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before replacement, so it compares the fields with what the previous reset
    // stored. On the first reset both sides are null and the check passes.
    validateModelsHaveNotChanged();

    controller.mDoorDoubleButtonModel = new DoorDoubleButtonItemModel();
    controller.mDoorDoubleButtonModel.id(-1L);

    controller.mNameModel = new ItemSummaryEpoxyModel();
    controller.mNameModel.setId(-2L);

    controller.spaceModel = new SpaceEpoxyModel();
    controller.spaceModel.setId(-3L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    mDoorDoubleButtonModel = controller.mDoorDoubleButtonModel;
    mNameModel = controller.mNameModel;
    spaceModel = controller.spaceModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(mDoorDoubleButtonModel, controller.mDoorDoubleButtonModel, "mDoorDoubleButtonModel", -1);
    validateSameModel(mNameModel, controller.mNameModel, "mNameModel", -2);
    validateSameModel(spaceModel, controller.spaceModel, "spaceModel", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel model1, EpoxyModel model2, String name, int id) {
    if (model1 != model2) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
    // Each id is compared with the fixed value given at reset: -1, -2 or -3.
    if (model2 != null && model2.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
  }
}
