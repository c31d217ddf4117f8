/*
 * Empty implementation of SearchDepartmentMarker.
 */
package com.privovio.user.ui.selectuser.department.search;

public final class SearchDepartmentRepository implements SearchDepartmentMarker {
}
