/*
 * Subtype of NullPointerException, so any catch of NullPointerException or RuntimeException also
 * catches it.
 */
package com.privovio.basebusiness.api;

public class ValidateLegalException extends NullPointerException {
}
