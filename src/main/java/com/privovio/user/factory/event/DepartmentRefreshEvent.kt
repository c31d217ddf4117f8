package com.privovio.user.factory.event

/**
 * Posted on the EventBus after the department tree changed, so screens showing it reload.
 */
class DepartmentRefreshEvent
