/*
 * Maps a type string to its ElementType enum constant and sets that constant's icon resource
 * before returning it. Unmatched strings fall back to ACCESS with the access icon.
 */
package com.ui.armap.geometry

import com.ui.armap.DrawableIds
import com.ui.armap.bean.data.ElementType

class ElementTypes {
    companion object {
        /**
         * Enum constants are singletons, so each apply block writes iconRes on the shared
         * constant, and every holder of that constant sees the change. Repeated calls rewrite the
         * same value. The else branch means callers always get a non-null type, even for an
         * unrecognised string.
         */
        fun fromTypeString(type: String): ElementType {
            val elementType = when (type) {
                ElementType.ACCESS.typeString ->
                    ElementType.ACCESS.apply { this.iconRes = DrawableIds.armap_element_type_ic_access }

                ElementType.ACCESS_POINTS.typeString ->
                    ElementType.ACCESS_POINTS.apply { this.iconRes = DrawableIds.armap_element_type_ic_ap }

                ElementType.CAMERAS.typeString ->
                    ElementType.CAMERAS.apply { this.iconRes = DrawableIds.armap_element_type_ic_camera }

                ElementType.TALK.typeString ->
                    ElementType.TALK.apply { this.iconRes = DrawableIds.armap_element_type_ic_talk }

                ElementType.LED.typeString ->
                    ElementType.LED.apply { this.iconRes = DrawableIds.armap_element_type_ic_led }

                ElementType.ROUTING.typeString ->
                    ElementType.ROUTING.apply { this.iconRes = DrawableIds.armap_element_type_ic_routing }

                ElementType.SWITCHING.typeString ->
                    ElementType.SWITCHING.apply { this.iconRes = DrawableIds.armap_element_type_ic_switching }

                else -> ElementType.ACCESS.apply { this.iconRes = DrawableIds.armap_element_type_ic_access }
            }
            return elementType
        }
    }

}
