/*
 * Empty marker interface: it declares no members, so implementing it adds no behavior.
 */
package com.privovio.user.ui.selectuser.department

interface DepartmentMarker
