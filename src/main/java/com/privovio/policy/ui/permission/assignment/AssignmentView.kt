/*
 * View contract for the assignment screen, adding no methods to LifecycleMarker.
 */
package com.privovio.policy.ui.permission.assignment

import app.resources.LifecycleMarker

interface AssignmentView : LifecycleMarker
