package com.ui.access.ui.device.setup;

/**
 * One step of the setup progress: a device id, its label and its status.
 */
public class SetupEntity {
    private final String id;
    private final String label;
    private DASetupStatus status;

    public SetupEntity(String id, String label, DASetupStatus status) {
        this.id = id;
        this.label = label;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public DASetupStatus getStatus() {
        return status;
    }

    public void setStatus(DASetupStatus status) {
        this.status = status;
    }
}
