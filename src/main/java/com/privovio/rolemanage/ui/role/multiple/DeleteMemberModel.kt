/*
 * Epoxy row with the fixed rm_user_delete layout; the caller attaches its click listener.
 */
package com.privovio.rolemanage.ui.role.multiple

import com.airbnb.epoxy.SimpleEpoxyModel
import com.privovio.rolemanage.R

class DeleteMemberModel : SimpleEpoxyModel(R.layout.rm_user_delete)
