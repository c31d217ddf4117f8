/*
 * Activity base that forwards creation, pause, resume, destroy and activity results to a
 * presenter.
 */
package app.mvp;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ActivityResultHandler;
import app.resources.BaseActivity;

public abstract class MvpActivity<P extends ActivityResultHandler> extends BaseActivity {

  protected P presenter;

  protected abstract void initLayout();

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (presenter != null) {
      presenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set up before super.onCreate; presenter.onCreate then runs with no null check,
    // unlike the other forwarding calls.
    initLayout();
    super.onCreate(savedInstanceState);
    presenter.onCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDestroy();
      // Clearing the reference makes any later result or pause callback skip the presenter.
      presenter = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.onResume();
    }
  }

}
