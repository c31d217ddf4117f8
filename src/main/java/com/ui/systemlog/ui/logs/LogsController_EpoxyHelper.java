/*
 * Keeps the controller's two chart models under the helper's control between builds.
 * resetAutoModels first checks that the controller's fields still hold the exact instances saved
 * at the last reset, with their fixed ids -1 and -2. It then puts new chart and time-filter models
 * with those ids in place and saves them for the next check. The saved fields are the only state
 * shared between resets, and any direct assignment by the controller is caught on the following
 * reset.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ui.systemlog.ui.logs.chart.LogsChartTimeFilterModel;

public class LogsController_EpoxyHelper extends ControllerHelper<com.ui.systemlog.ui.logs.LogsController> {
    private final com.ui.systemlog.ui.logs.LogsController controller;
    /**
     * Instances saved at the last reset; null until the first one, so the first check passes only
     * if the controller's fields are null too.
     */
    private EpoxyModel mChart;
    private EpoxyModel mTimeFilterChart;

    public LogsController_EpoxyHelper(com.ui.systemlog.ui.logs.LogsController controller) {
        this.controller = controller;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(mChart, controller.mChart, "mChart", -1);
        validateSameModel(mTimeFilterChart, controller.mTimeFilterChart, "mTimeFilterChart", -2);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String fieldName, int expectedFixedId) {
        // Compares references, not equals, so even an equal but new model assigned by the
        // controller fails here.
        if (previousModel != currentModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. " + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        } else if (currentModel != null && currentModel.id() != expectedFixedId) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. " + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    private void saveModelsForNextValidation() {
        mChart = controller.mChart;
        mTimeFilterChart = controller.mTimeFilterChart;
    }

    @Override
    public void resetAutoModels() {
        // Validation runs before the fields are replaced, since afterwards the old instances would
        // no longer be there to compare.
        validateModelsHaveNotChanged();
        controller.mChart = new com.ui.systemlog.ui.logs.chart.ChartModel();
        controller.mChart.id(-1L);
        controller.mTimeFilterChart = new LogsChartTimeFilterModel();
        controller.mTimeFilterChart.setId(-2L);
        saveModelsForNextValidation();
    }
}
