/*
 * Declares an AndroidInjector for SelectReportToUserActivity, with a nested Builder that is an
 * AndroidInjector.Factory for that activity.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.reportto.SelectReportToUserActivity;

import dagger.android.AndroidInjector;

public interface SelectReportToUserActivitySubcomponent extends AndroidInjector<SelectReportToUserActivity> {
    interface Builder extends AndroidInjector.Factory<SelectReportToUserActivity> {
    }
}
