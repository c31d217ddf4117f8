/*
 * Declares an interface with no members.
 */
package com.privovio.user.ui.selectuser.department.search

interface SearchSelectUserCallbacks
