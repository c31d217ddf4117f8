/*
 * Declares the chainable setters a caller uses to fill in one floor-list row: the floor, a Gson
 * instance, a text id and three no-argument callbacks, each returning the builder itself.
 */
package com.ui.bridgeimpl.ui.floorlist;

import com.google.gson.Gson;
import com.ui.bridgeimpl.bean.UidFloor;


public interface FloorListModelBuilder {
    FloorListModelBuilder floor(UidFloor uidFloor);

    FloorListModelBuilder gson(Gson fVar);

    FloorListModelBuilder setId(CharSequence charSequence);

    FloorListModelBuilder renameListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0);

    FloorListModelBuilder clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0);

    FloorListModelBuilder longClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0);
}
