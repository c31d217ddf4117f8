/*
 * Marker type with no members, used as the type of a search fragment's host.
 */
package com.privovio.user.ui.selectuser.userlist.search

interface SearchViewHost
