package com.privovio.user.ui.selectuser.userlist

/**
 * Marker type with no members (the type UserListFragment's viewModelFactory field is declared with).
 */
interface UserListMarker
