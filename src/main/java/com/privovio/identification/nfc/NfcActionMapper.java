/*
 * Maps an NFC credential action string to a pair: a label or card id, and a flag telling whether
 * the pair carries the new card id.
 */
package com.privovio.identification.nfc;

import android.util.Pair;

public class NfcActionMapper {

    /**
     * Assign and replace share one branch. For example, ("access.credential.nfc.replace", "X")
     * gives ("X", true), and add gives ("Registered", false). An unknown action returns null, and
     * a null nfcAction throws NullPointerException at the switch.
     */
    public static Pair<String, Boolean> mapNfcAction(String nfcAction, String newCardId) {
        switch (nfcAction) {
            case "access.credential.nfc.assign":
            case "access.credential.nfc.replace":
                return new Pair<>(newCardId, true);

            case "access.credential.nfc.add":
                return new Pair<>("Registered", false);

            case "access.credential.nfc.unassign":
                return new Pair<>("Unassigned", false);

            default:
                return null;
        }
    }
}
