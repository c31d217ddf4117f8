/*
 * Empty final class implementing SelectUserContract, adding no members of its own.
 */
package com.privovio.network.ui.wifi.select;

public final class WifiSelectSubcomponent implements SelectUserContract {
}
