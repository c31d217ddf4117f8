/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view binding library is served only by
 * Google's repository, which this build cannot reach): the one member that binding classes
 * implement and callers read.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
