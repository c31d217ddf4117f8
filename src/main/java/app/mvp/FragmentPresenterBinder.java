package app.mvp;

import app.resources.ActivityResultHandler;

/**
 * 将Fragment和Presenter进行绑定
 */
public final class FragmentPresenterBinder {

  /**
   * 将Fragment和Presenter进行绑定
   */
  public static <P extends ActivityResultHandler> void bind(MvpFragment<P> fragment, P p) {
    // Must run in onAttach before loading calls presenter.onCreate().
    fragment.presenter = p;
  }

}
