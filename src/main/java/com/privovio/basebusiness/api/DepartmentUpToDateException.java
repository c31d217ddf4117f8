/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package com.privovio.basebusiness.api;

public class DepartmentUpToDateException extends RuntimeException {
}
