/*
 * Empty public class with no members, state or annotations of its own.
 */
package com.ui.location.scopes;

public class FragmentScope {}
