/*
 * EpoxyAdapter base that enables diffing in its constructor; the public addModel just forwards to
 * the superclass.
 */
package app.util;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

/**
 * 自定义的epoxy基类
 */
public class BaseEpoxyModel  extends EpoxyAdapter {
  public BaseEpoxyModel() {
    enableDiffing();
  }

  @Override public void addModel(EpoxyModel<?> epoxyModel) {
    super.addModel(epoxyModel);
  }
}
