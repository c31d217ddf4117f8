/*
 * Lists element kinds that Gson maps from the JSON strings "1" to "7", each keeping that same code
 * in typeString plus a short label.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

/**
 * iconRes is a var on a shared constant, defaulting to 0.
 */
enum class ElementType(val typeString: String, val simpleName: String, var iconRes: Int = 0) {
  @SerializedName("1") ACCESS("1", "Access"),
  @SerializedName("2") ACCESS_POINTS("2", "AP"),
  @SerializedName("3") SWITCHING("3", "Switch"),
  @SerializedName("4") ROUTING("4", "Router"),
  @SerializedName("5") CAMERAS("5", "Camera"),
  @SerializedName("6") TALK("6", "Talk"),
  @SerializedName("7") LED("7", "LED")
}
