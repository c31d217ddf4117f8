package com.ui.systemlog.ui.filter.activity

/**
 * Property reference to the applyRequest field of ActivityFilterViewState, shared within this module.
 */
internal val ApplyRequestReference =
    ActivityFilterViewState::applyRequest
