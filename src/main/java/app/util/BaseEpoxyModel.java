package app.util;

import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.t_2;

/**
 * 自定义的epoxy基类
 */
public class BaseEpoxyModel  extends m_2 {
  public BaseEpoxyModel() {
    // This is called in the constructor so every subclass instance gets the same setup.
    g0();
  }

  @Override public void f0(t_2<?> epoxyModel) {
    super.f0(epoxyModel);
  }
}
