/*
 * Declares an empty public class with no fields, methods or annotations.
 */
package com.ui.location.scopes;

public class ActivityScope {

}
