/*
 * Click listener that passes the model from the latest setModel call to handleClick; before any
 * setModel call, handleClick receives null.
 */
package com.privovio.library.ui.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public abstract class ModelClickListener<T extends EpoxyModel> implements View.OnClickListener {
    private T model;

    public abstract void handleClick(T model);

    public void setModel(T model) {
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        handleClick(this.model);
    }
}
