/*
 * Guards the controller's role description field across builds. Before each build, resetAutoModels
 * checks that the field still holds the model it stored last time and that its id is unchanged. It
 * then installs a fresh RoleDescItemModel with id -1 and records it for the next check. Assigning
 * that field elsewhere, or changing its id, makes the next build throw IllegalStateException.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.rolemanage.ui.role.RoleDescItemModel;

public class ChooseAreaController_EpoxyHelper extends ControllerHelper<ChooseAreaController> {
  private final ChooseAreaController controller;

  private EpoxyModel mRoleDescModel_;

  public ChooseAreaController_EpoxyHelper(ChooseAreaController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    this.mRoleDescModel_ = controller.mRoleDescModel_;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(mRoleDescModel_, controller.mRoleDescModel_, "mRoleDescModel_", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.mRoleDescModel_ = new RoleDescItemModel();
    // The fixed id -1 equals the defaultId the check passes in, so this model passes the id test.
    controller.mRoleDescModel_.setIdValue(-1L);
    saveModelsForNextValidation();
  }

  private void validateSameModel(EpoxyModel initialModel, EpoxyModel updatedModel,
      String fieldName, int defaultId) {
    if (initialModel != updatedModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model, as before the first reset, or one still at its default id passes.
    if (updatedModel == null || updatedModel.id() == defaultId ) {
      return;
    }
    throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
  }
}
