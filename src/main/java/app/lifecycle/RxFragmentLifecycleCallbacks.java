/*
 * Fragment manager callbacks that turn each fragment lifecycle step into a FragmentEvent and push
 * it into the fragment's own subject, only for fragments implementing FragmentLifecycleProvider.
 * The class keeps no state, so one instance can serve many fragment managers. Events arrive in the
 * order the fragment manager dispatches its callbacks, from ATTACH through DETACH. Base callbacks
 * not overridden here, such as saving instance state, emit nothing.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public class RxFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

  /**
   * ATTACH is the first event a provider fragment receives here, before CREATE.
   */
  @Override
  public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f,
      @NonNull Context context) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.ATTACH);
    }
  }

  @Override
  public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
      Bundle savedInstanceState) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.CREATE);
    }
  }

  @Override
  public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.START);
    }
  }

  @Override
  public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.RESUME);
    }
  }

  @Override
  public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.PAUSE);
    }
  }

  @Override
  public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.STOP);
    }
  }

  /**
   * View creation maps to CREATE_VIEW, which is emitted after CREATE and before START.
   */
  @Override
  public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
      @NonNull View v, Bundle savedInstanceState) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.CREATE_VIEW);
    }
  }

  /**
   * View destruction maps to DESTROY_VIEW, so view-bound subscriptions can end while the fragment
   * instance still lives.
   */
  @Override
  public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.DESTROY_VIEW);
    }
  }

  @Override
  public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.DESTROY);
    }
  }

  /**
   * DETACH is the last event sent for a fragment.
   */
  @Override
  public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
    if (f instanceof FragmentLifecycleProvider) {
      lifecycleSubject(f).onNext(FragmentEvent.DETACH);
    }
  }

  /**
   * Callers check instanceof FragmentLifecycleProvider first, so this cast holds.
   */
  private Subject<FragmentEvent> lifecycleSubject(Fragment fragment) {
    return ((FragmentLifecycleProvider) fragment).lifecycle();
  }

}
