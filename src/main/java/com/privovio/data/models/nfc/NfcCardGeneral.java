/*
 * Plain holder of three card counts (all, unbound, loss), set through the constructor and read
 * through public fields.
 */
package com.privovio.data.models.nfc;

public class NfcCardGeneral {
    public int all;
    public int unbound;
    public int loss;

    public NfcCardGeneral(int all, int unbound, int loss) {
        this.all = all;
        this.unbound = unbound;
        this.loss = loss;
    }
}
