package com.ui.bridgeimpl.ui.floorlist;

import com.google.gson.f_2;
import com.ui.bridgeimpl.bean.UidFloor;

import kotlin.w;

/**
 * Every setter returns the builder so calls can be chained. The callbacks take no arguments and
 * return nothing.
 */
public interface FloorListModelBuilder {
    FloorListModelBuilder setFloor(UidFloor uidFloor);

    FloorListModelBuilder setGson(f_2 fVar);

    FloorListModelBuilder setId(CharSequence charSequence);

    FloorListModelBuilder setOnBind(kotlin.d0.c.a<w> function0);

    FloorListModelBuilder setOnUnbind(kotlin.d0.c.a<w> function0);

    FloorListModelBuilder setOnVisibilityChanged(kotlin.d0.c.a<w> function0);
}
