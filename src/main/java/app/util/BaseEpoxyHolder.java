/*
 * Epoxy holder base: bindView stores the item view, which getView returns, and binds the
 * subclass's ButterKnife fields to it.
 */
package app.util;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * 用来适配epoxy
 */
public abstract class BaseEpoxyHolder extends EpoxyHolder {
  private View view;

  @Override protected void bindView(View itemView) {
    view = itemView;
    ButterKnife.bind(this, view);
  }

  public View getView() {
    return view;
  }
}
