/*
 * Base presenter that keeps the view reference and a handler on the main looper; clearing the view
 * in onDestroy is what marks it detached. The post helpers check for detachment both when posting
 * and when the runnable finally runs, so work queued before destruction is dropped instead of
 * reaching a view that is gone.
 */
package app.mvp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.resources.ActivityResultHandler;
import app.resources.LifecycleMarker;

public abstract class BasePresenter<V extends LifecycleMarker> implements ActivityResultHandler {

  protected String tag;

  private Handler handler;

  protected V view;

  private boolean destroyed;

  public BasePresenter(V v) {
    this.tag = getClass().getSimpleName();
    this.destroyed = false;
    // The handler uses the main looper, so posted work runs on the UI thread whichever thread
    // posts it.
    this.handler = new Handler(Looper.getMainLooper());
    this.view = v;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 默认不处理
  }

  @Override
  public void onResume() {
    Log.d(tag, "onResume");
  }

  @Override
  public void onCreate() {
    Log.d(tag, "onCreate");
  }

  @Override
  public void onPause() {
    Log.d(tag, "onPause");
  }

  @Override
  public void onDestroy() {
    if (!destroyed) {
      destroyed = true;
    }
    view = null;
    Log.d(tag, "onDestroy");
  }

  public boolean isViewDetached() {
    return view == null;
  }

  protected void postIfAttached(Runnable runnable) {
    if (isViewDetached()) {
      return;
    }

    handler.post(() -> {
      // onDestroy may run between posting and running, hence the second check.
      if (isViewDetached()) {
        return;
      }
      runnable.run();
    });
  }

  protected void postDelayedIfAttached(Runnable runnable, long delayMillis) {
    if (isViewDetached()) {
      return;
    }

    handler.postDelayed(() -> {
      if (isViewDetached()) {
        return;
      }
      runnable.run();
    }, delayMillis);
  }

}
