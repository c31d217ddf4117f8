/*
 * Wraps each Epoxy model in a ModelWrapper and appends it, in argument order, to one list;
 * getModels returns that list itself, so a caller's edits change the group.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

public class ModelGroup {
    private List<ModelWrapper> models = new ArrayList<>();

    public void addModels(EpoxyModel<?>... modelsToAdd) {
        for (EpoxyModel model : modelsToAdd) {
            models.add(new ModelWrapper(model));
        }
    }

    public List<ModelWrapper> getModels() {
        return models;
    }

    public void reset() {

    }

    public void release() {

    }

    public void setTag(String tag) {
    }

    public void addCallback(ModelCallback callback) {
    }
}
