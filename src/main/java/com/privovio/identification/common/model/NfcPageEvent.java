package com.privovio.identification.common.model;

/**
 * Posted on the event bus when a page of an NFC worker list arrives: the list's page type and the
 * total the server reports for it.
 */
public class NfcPageEvent {
    private final int pageType;
    private final int total;

    public NfcPageEvent(int pageType, int total) {
        this.pageType = pageType;
        this.total = total;
    }

    public int getPageType() {
        return pageType;
    }

    public int getTotal() {
        return total;
    }
}
