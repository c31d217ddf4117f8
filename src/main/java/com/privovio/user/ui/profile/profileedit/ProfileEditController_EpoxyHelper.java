/*
 * Manages the auto-model fields of ProfileEditController for Epoxy. Before each build,
 * resetAutoModels first checks that the controller still holds the exact model objects and ids it
 * was given last time. It then replaces all ten fields with new models numbered -1 to -10 and
 * saves those references for the next check. The saved fields are this class's only state and pair
 * one-to-one with the controller's fields.
 */
package com.privovio.user.ui.profile.profileedit;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.ui.model.EditItemEpoxyModel;
import com.privovio.basebusiness.ui.model.SpaceModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;

public class ProfileEditController_EpoxyHelper extends ControllerHelper<ProfileEditController> {
    private final ProfileEditController controller;

    private EpoxyModel mWhatIdo;

    private EpoxyModel mAlias;

    private EpoxyModel mLastName;

    private EpoxyModel mProfileEditHeaderModel_;

    private EpoxyModel mCountryCode;

    private EpoxyModel mEmail;

    private EpoxyModel mSpaceModel;

    private EpoxyModel mFirstName;

    private EpoxyModel mLocation;

    private EpoxyModel mId;

    public ProfileEditController_EpoxyHelper(ProfileEditController controller) {
        this.controller = controller;
    }

    /**
     * Snapshot of the references just handed out. The later check compares identity, not equality.
     */
    private void saveModelsForNextValidation() {
        mWhatIdo = controller.mWhatIdo;
        mAlias = controller.mAlias;
        mLastName = controller.mLastName;
        mProfileEditHeaderModel_ = controller.mProfileEditHeaderModel_;
        mCountryCode = controller.mCountryCode;
        mEmail = controller.mEmail;
        mSpaceModel = controller.mSpaceModel;
        mFirstName = controller.mFirstName;
        mLocation = controller.mLocation;
        mId = controller.mId;
    }

    /**
     * Ids here must match those set in resetAutoModels; for example, mAlias is -2 in both places.
     */
    private void validateModelsHaveNotChanged() {
        validateSameModel(mWhatIdo, controller.mWhatIdo, "mWhatIdo", -1);
        validateSameModel(mAlias, controller.mAlias, "mAlias", -2);
        validateSameModel(mLastName, controller.mLastName, "mLastName", -3);
        validateSameModel(mProfileEditHeaderModel_, controller.mProfileEditHeaderModel_, "mProfileEditHeaderModel_", -4);
        validateSameModel(mCountryCode, controller.mCountryCode, "mCountryCode", -5);
        validateSameModel(mEmail, controller.mEmail, "mEmail", -6);
        validateSameModel(mSpaceModel, controller.mSpaceModel, "mSpaceModel", -7);
        validateSameModel(mFirstName, controller.mFirstName, "mFirstName", -8);
        validateSameModel(mLocation, controller.mLocation, "mLocation", -9);
        validateSameModel(mId, controller.mId, "mId", -10);
        // Inherited ControllerHelper check that models already added have not had their hash codes
        // altered.
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * Example: if the controller swapped mAlias for another object, the reference test fails and
     * the first exception is thrown. If mAlias kept its object but id() returned 5 instead of -2,
     * the second one is thrown.
     */
    private void validateSameModel(EpoxyModel model, EpoxyModel controllerModel, String modelName, int modelId) {
        if (model != controllerModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
        }

        // A null field skips the id check. On the first reset both sides are null, so validation
        // passes.
        if (controllerModel != null && controllerModel.id() != modelId) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
        }
    }

    @Override
    public void resetAutoModels() {
        // Validation must run before the fields are overwritten, or changes made during the
        // previous build would go unnoticed.
        validateModelsHaveNotChanged();
        controller.mWhatIdo = new EditItemEpoxyModel();
        controller.mWhatIdo.setId(-1L);
        controller.mAlias = new EditItemEpoxyModel();
        controller.mAlias.setId(-2L);
        controller.mLastName = new EditItemEpoxyModel();
        controller.mLastName.setId(-3L);
        controller.mProfileEditHeaderModel_ = new ProfileEditHeaderEpoxyModel();
        controller.mProfileEditHeaderModel_.id(-4L);
        controller.mCountryCode = new ProfileLocationEpoxyModel();
        controller.mCountryCode.id(-5L);
        controller.mEmail = new ProfileLocationEpoxyModel();
        controller.mEmail.id(-6L);
        controller.mSpaceModel = new SpaceEpoxyModel();
        controller.mSpaceModel.setId(-7L);
        controller.mFirstName = new EditItemEpoxyModel();
        controller.mFirstName.setId(-8L);
        controller.mLocation = new ProfileLocationEpoxyModel();
        controller.mLocation.id(-9L);
        controller.mId = new ProfileLocationEpoxyModel();
        controller.mId.id(-10L);
        // Saving last makes the new instances the baseline for the next reset.
        saveModelsForNextValidation();
    }
}
