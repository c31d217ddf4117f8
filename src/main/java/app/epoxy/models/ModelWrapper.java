/*
 * Holds one Epoxy model in a public field; the no-argument constructor leaves it null.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

public class ModelWrapper {
    public EpoxyModel model;
    public ModelWrapper(EpoxyModel model) {
        this.model = model;
    }

    public ModelWrapper() {
    }
}
