/*
 * Dagger Android injector for AssignedUsersFragment; the nested Builder is the factory that
 * creates it.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assigned.users.AssignedUsersFragment;
import dagger.android.AndroidInjector;

public interface AssignedUsersSubcomponent extends AndroidInjector<AssignedUsersFragment> {
    interface Builder extends AndroidInjector.Factory<AssignedUsersFragment> {
    }
}
