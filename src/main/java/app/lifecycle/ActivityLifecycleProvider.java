/*
 * Marks activities whose lifecycle subject receives ActivityEvent values from the callbacks.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;

public interface ActivityLifecycleProvider extends LifecycleProvider<ActivityEvent> {

}
