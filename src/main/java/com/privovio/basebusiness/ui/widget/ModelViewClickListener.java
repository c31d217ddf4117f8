package com.privovio.basebusiness.ui.widget;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Click listener of a row's view that hands on the model last given to setModel together with the
 * clicked view (an anchor for a popup); if setModel was never called, handleClick receives null.
 */
public abstract class ModelViewClickListener<T extends EpoxyModel> implements View.OnClickListener {
    private T model;

    public abstract void handleClick(T model, View anchor);

    public void setModel(T model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.model, view);
    }
}
