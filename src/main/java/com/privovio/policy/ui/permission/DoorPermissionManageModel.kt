package com.privovio.policy.ui.permission

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * Fixed note at the end of a door's permission tab (where access groups are managed); it binds no
 * data. DoorPermissionManageEpoxyModel is its generated model.
 */
abstract class DoorPermissionManageModel : EpoxyModelWithHolder<DoorPermissionManageModel.Holder>() {

    class Holder : BaseEpoxyHolder()
}
