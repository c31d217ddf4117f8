package com.privovio.policy.ui.schedule.detail

// Property reference to the state's save request
internal val saveRequestProperty = ScheduleDetailState::saveRequest
