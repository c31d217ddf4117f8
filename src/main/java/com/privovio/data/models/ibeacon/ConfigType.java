/*
 * Lists four configuration variants; each constant's ordinal follows its declaration order.
 */
package com.privovio.data.models.ibeacon;

public enum ConfigType {
    BT,
    BT_TAP,
    BT_BUTTON,
    BT_SHAKE;
}
