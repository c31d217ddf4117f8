/*
 * Fragment base that ties data loading and presenter startup to one of two lifecycle points, and
 * forwards pause, resume, destroy and activity results to its presenter.
 * shouldLoadOnActivityCreated picks the point: true loads in onActivityCreated, while false loads
 * earlier, in onViewCreated. In both cases initData runs before presenter.onCreate.
 */
package app.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.resources.ActivityResultHandler;
import app.resources.BaseFragment;

public abstract class MvpFragment<P extends ActivityResultHandler> extends BaseFragment {

  protected P presenter;

  protected abstract void initLayout();

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With the default true, this is the only load, because onViewCreated tests the negation and
    // skips it.
    if (shouldLoadOnActivityCreated()) {
      initData(savedInstanceState);
      presenter.onCreate();
    }
  }

  /**
   * 当前数据是否可以直接加载，默认为可以加载
   */
  public boolean shouldLoadOnActivityCreated() {
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (presenter != null) {
      presenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Context context) {
    // The layout is set up before super.onAttach, as the activity base does before super.onCreate.
    initLayout();
    super.onAttach(context);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDestroy();
      // Nulling the presenter makes later result callbacks skip it.
      presenter = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.onResume();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (!shouldLoadOnActivityCreated()) {
      initData(savedInstanceState);
      presenter.onCreate();
    }
  }

  /**
   * 数据加载
   */
  public void initData(Bundle savedInstanceState) {
  }

}
