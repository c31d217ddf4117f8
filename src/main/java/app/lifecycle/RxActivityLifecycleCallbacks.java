/*
 * Application-wide activity callbacks that push each lifecycle step as an ActivityEvent into the
 * activity's own subject, but only for activities implementing ActivityLifecycleProvider; other
 * activities are ignored. When a provider that is also a FragmentActivity is created, it also
 * registers fragment callbacks on that activity's support fragment manager, so fragment events
 * follow the same path. Saving instance state emits nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public class RxActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  /**
   * Created lazily for the first FragmentActivity and then shared, so every such activity
   * registers the same instance.
   */
  private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // CREATE is sent before the fragment callbacks are registered, and registration passes true so
    // fragments nested inside other fragments are reported too.
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.CREATE);
      // 当是FragmentActivity时处理
      if (activity instanceof FragmentActivity) {
        if (fragmentCallbacks == null) {
          fragmentCallbacks = new RxFragmentLifecycleCallbacks();
        }
        // 触发Fragment生命事件
        ((FragmentActivity) activity).getSupportFragmentManager()
            .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.START);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.RESUME);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.PAUSE);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.STOP);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (activity instanceof ActivityLifecycleProvider) {
      lifecycleSubject(activity).onNext(ActivityEvent.DESTROY);
    }
  }

  /**
   * Every caller checks instanceof ActivityLifecycleProvider first, so this cast holds.
   */
  private Subject<ActivityEvent> lifecycleSubject(Activity activity) {
    return ((ActivityLifecycleProvider) activity).lifecycle();
  }

}
