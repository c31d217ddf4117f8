/*
 * Empty final class implementing SelectUserHost, adding no members of its own.
 */
package com.privovio.network.ui.wifi.select.search;

public final class SearchSelectSubcomponent implements SelectUserHost {
}
