/*
 * Dagger-Android injector for ChooseTeamLeaderActivity, with a nested factory interface that
 * creates the injector from a given activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity;

import dagger.android.AndroidInjector;

public interface ChooseTeamLeaderActivitySubcomponent extends AndroidInjector<ChooseTeamLeaderActivity> {
    interface ChooseTeamLeaderActivitySubcomponentBuilder  extends AndroidInjector.Factory<ChooseTeamLeaderActivity> {
    }
}
