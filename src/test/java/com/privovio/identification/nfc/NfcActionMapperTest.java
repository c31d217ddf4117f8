/*
 * Unit-tests NfcActionMapper.mapNfcAction, which takes a log action and a card value and returns a
 * pair: the text to show and whether that text is the card itself. It returns null for an action
 * it does not map.
 */
package com.privovio.identification.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Test;

/**
 * The credential actions of an NFC card log: assign and replace show the new card, add and
 * unassign a fixed label, anything else nothing.
 */
public class NfcActionMapperTest {

    @Test
    public void assignAndReplaceShowTheNewCard() {
        // For assign and replace, the card passed in comes back as the text and the flag is true.
        Pair<String, Boolean> assign = NfcActionMapper.mapNfcAction("access.credential.nfc.assign", "A1B2C3D4");
        assertEquals("A1B2C3D4", assign.first);
        assertTrue(assign.second);
        Pair<String, Boolean> replace = NfcActionMapper.mapNfcAction("access.credential.nfc.replace", "E5F6A7B8");
        assertEquals("E5F6A7B8", replace.first);
        assertTrue(replace.second);
    }

    @Test
    public void addAndUnassignShowALabel() {
        // For add, a card is passed but the fixed label Registered comes back, with the flag
        // false.
        Pair<String, Boolean> add = NfcActionMapper.mapNfcAction("access.credential.nfc.add", "A1B2C3D4");
        assertEquals("Registered", add.first);
        assertFalse(add.second);
        // For unassign, a null card is accepted because the label Unassigned does not use it.
        Pair<String, Boolean> unassign = NfcActionMapper.mapNfcAction("access.credential.nfc.unassign", null);
        assertEquals("Unassigned", unassign.first);
        assertFalse(unassign.second);
    }

    @Test
    public void otherActionsAreNotMapped() {
        // A credential action that is not NFC, here a face add, gives null rather than a pair.
        assertNull(NfcActionMapper.mapNfcAction("access.credential.face.add", "x"));
    }
}
