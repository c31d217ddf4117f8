/*
 * Manages the controller's auto-created headerModel. Before each build, resetAutoModels checks
 * that the controller neither reassigned headerModel nor changed its id since the last reset. It
 * then installs a fresh GroupHeaderEpoxyModel with id -1 and remembers it for the next check.
 */
package com.privovio.user.ui.staffgroup;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class StaffGroupController_EpoxyHelper extends ControllerHelper<StaffGroupController> {
  private final StaffGroupController controller;

  private EpoxyModel headerModel;

  public StaffGroupController_EpoxyHelper(StaffGroupController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    headerModel = controller.headerModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(headerModel, controller.headerModel, "headerModel", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel modelFromController,
      String fieldName, int index) {
    // On the first reset both references are null, so the check passes; after that, any direct
    // assignment to controller.headerModel fails here.
    if (previousModel != modelFromController) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // index is -1, the same id resetAutoModels assigns, so only a manual id change trips this.
    if (modelFromController != null && modelFromController.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.headerModel = new GroupHeaderEpoxyModel();
    controller.headerModel.id(-1L);

    saveModelsForNextValidation();
  }
}
