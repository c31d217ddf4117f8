package com.privovio.choosedepartment.ui.dialog.search

/**
 * The module SearchDepartmentComponent is built with (SearchDepartmentComponentFactory); the
 * tree provides nothing through it.
 */
class SearchDepartmentMultiModule
