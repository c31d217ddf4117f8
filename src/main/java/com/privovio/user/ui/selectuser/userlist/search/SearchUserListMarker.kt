package com.privovio.user.ui.selectuser.userlist.search

/**
 * Marker type with no members (the type UserSearchFragment's presenter field is declared with).
 */
interface SearchUserListMarker
