/*
 * Hands out AssignedUsersController instances for injection. The factory itself is one shared
 * object reached through getInstance(), while get() builds a new controller on every call.
 */
package com.privovio.application.ui.assigned.users;

import dagger.internal.Factory;

public final class AssignedUsersControllerFactory implements Factory<AssignedUsersController> {
    @Override
    public AssignedUsersController get() {
        return newInstance();
    }

    public static AssignedUsersControllerFactory getInstance() {
        return AssignedUsersControllerFactory.SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder class, and with it the shared factory, only on the first
     * getInstance() call, without explicit locking.
     */
    private static final class SingletonHolder {
        private static final AssignedUsersControllerFactory instance = new AssignedUsersControllerFactory();
    }

    public static AssignedUsersController newInstance() {
        return new AssignedUsersController();
    }
}
