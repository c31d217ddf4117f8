/*
 * Three setup states: DONE, ONGOING and UNDO; no behaviour attached.
 */
package com.ui.access.ui.device.setup;

public enum DASetupStatus {
    DONE,
    ONGOING,
    UNDO
}
