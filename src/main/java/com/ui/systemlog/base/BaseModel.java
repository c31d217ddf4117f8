/*
 * Empty base class with no fields or methods of its own.
 */
package com.ui.systemlog.base;

public class BaseModel {
}
