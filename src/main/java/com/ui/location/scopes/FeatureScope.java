/*
 * An empty public class; it holds no state and has no behaviour.
 */
package com.ui.location.scopes;

public class FeatureScope {}
