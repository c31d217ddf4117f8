/*
 * Supplies the Subject into which lifecycle callbacks push events of type T.
 */
package app.lifecycle;

import io.reactivex.subjects.Subject;

public interface LifecycleProvider<T> {

  Subject<T> lifecycle();

}
