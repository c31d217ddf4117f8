/*
 * Presenter that only passes its AssignmentView to BasePresenter and adds no behaviour.
 */
package com.privovio.policy.ui.permission.assignment

import app.mvp.BasePresenter

class AssignmentPresenter(view: AssignmentView) : BasePresenter<AssignmentView>(view)
