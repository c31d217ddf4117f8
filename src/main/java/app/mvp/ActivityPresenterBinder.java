package app.mvp;

import app.resources.ActivityResultHandler;

/**
 * 将Activity和Presenter进行绑定
 */
public final class ActivityPresenterBinder {

  /**
   * 将Activity和Presenter进行绑定
   */
  public static <P extends ActivityResultHandler> void bind(MvpActivity<P> activity, P p) {
    // Must run before onCreate reaches presenter.onCreate().
    activity.presenter = p;
  }

}
