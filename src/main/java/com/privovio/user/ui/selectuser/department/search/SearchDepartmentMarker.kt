package com.privovio.user.ui.selectuser.department.search

/**
 * Marker type with no members (the type DepartmentSearchFragment's presenter field is declared with).
 */
interface SearchDepartmentMarker
