package com.privovio.identification.ui.facemanage

import com.airbnb.mvrx.MvRxState

/**
 * State of FaceManageViewModel: the site whose faces are managed.
 */
data class FaceManageState(val siteId: String? = null) : MvRxState
