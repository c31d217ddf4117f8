package com.privovio.rolemanage.ui.choosesite;

import com.privovio.rolemanage.ui.choosearea.ChooseAreaController;

/**
 * The site list: the area chooser's flat list of buildings (one checkable row a site), headed by
 * the role's description.
 */
public class ChooseSiteController extends ChooseAreaController {
}
