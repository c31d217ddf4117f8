/*
 * Summary counts for NFC cards, held in private fields with getters and setters. The two-argument
 * constructor leaves disabled_count at the int default of zero until setDisabled_count is called.
 * The three-argument constructor sets all three counts.
 */
package com.privovio.data.models.nfc;

public class NfcGeneralInfo {
    private int total;
    private int unregister_count;
    private int disabled_count;

    /**
     * disabled_count stays 0 here, so callers that need it must set it afterwards.
     */
    public NfcGeneralInfo(int total, int unregister_count) {
        this.total = total;
        this.unregister_count = unregister_count;
    }

    public int getDisabled_count() {
        return disabled_count;
    }

    public int getTotal() {
        return total;
    }

    public int getUnregister_count() {
        return unregister_count;
    }

    public void setDisabled_count(int disabled_count) {
        this.disabled_count = disabled_count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnregister_count(int unregister_count) {
        this.unregister_count = unregister_count;
    }

    public NfcGeneralInfo(int total, int unregister_count, int disabled_count) {
        this.total = total;
        this.unregister_count = unregister_count;
        this.disabled_count = disabled_count;
    }
}
