package app.epoxy.models;

import com.airbnb.epoxy.t_2;

/**
 * Holds one model reference. The no-argument constructor leaves model null until it is assigned.
 */
public class ModelWrapper {
    public t_2 model;
    public ModelWrapper(t_2 model) {
        this.model = model;
    }

    public ModelWrapper() {
    }
}
