/*
 * Pairs a Task with a mutable priority that defaults to 100.
 */
package com.privovio.data.models.notification.message

data class TaskWithPriority(
    var task: Task?,
    var taskPriority: Int = 100
)
