/*
 * Checked exception type with only the default constructor.
 */
package com.privovio.library.base.close;

public class CloseException extends Exception {
}
