package com.privovio.identification.common.model;

/**
 * Posted on the event bus when a worker's NFC card has been unbound.
 */
public class NfcUnregisterEvent {
}
