package com.privovio.identification.ui.facemanage

import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.identification.data.IdentificationRepository

/**
 * The view model FaceManageViewModelFactory builds for the face management screen.
 */
class FaceManageViewModel(
    state: FaceManageState,
    private val repository: IdentificationRepository
) : BaseViewModel<FaceManageState>(state)
