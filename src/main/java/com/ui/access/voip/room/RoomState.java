/*
 * Empty class; it declares no fields, constructors or methods.
 */
package com.ui.access.voip.room;

public class RoomState {
}
