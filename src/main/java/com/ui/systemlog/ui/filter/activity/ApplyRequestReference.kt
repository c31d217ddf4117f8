package com.ui.systemlog.ui.filter.activity

/**
 * Property reference to the applyRequest field of ActivityFilterState, shared within this module.
 */
internal val ApplyRequestReference =
    ActivityFilterState::applyRequest
