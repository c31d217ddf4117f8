/*
 * Holds a replaceable list of LocationParams under the name floors.
 */
package com.ui.armap.bean.data

data class AddFloorsParam(
    var floors:List<LocationParams>)
