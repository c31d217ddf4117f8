/*
 * Supplies the invite activity itself wherever an InviteUserView is needed.
 */
package com.privovio.user.ui.invite;

public class InviteUserModule {

    InviteUserView provideView(InviteUserActivity view) {
        return view;
    }

}
