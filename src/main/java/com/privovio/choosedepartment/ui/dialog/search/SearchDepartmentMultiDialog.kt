package com.privovio.choosedepartment.ui.dialog.search

import androidx.fragment.app.DialogFragment

/**
 * The multi-choice department search dialog, with the members SearchDialogMembersInjector sets.
 * Nothing in the tree opens it.
 */
class SearchDepartmentMultiDialog : DialogFragment() {

    lateinit var controller: SearchDepartmentMultiController

    lateinit var componentBuilder: SearchDepartmentComponent.Builder
}
