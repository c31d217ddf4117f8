/*
 * Marks fragments whose lifecycle subject receives FragmentEvent values from the callbacks.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;

public interface FragmentLifecycleProvider extends LifecycleProvider<FragmentEvent> {

}
