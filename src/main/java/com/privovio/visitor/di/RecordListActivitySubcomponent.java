/*
 * Declares a Dagger Android injector for RecordListActivity, with a nested Builder factory that
 * creates it.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.record.list.RecordListActivity;

import dagger.android.AndroidInjector;

public interface RecordListActivitySubcomponent extends AndroidInjector<RecordListActivity> {

    interface Builder extends AndroidInjector.Factory<RecordListActivity> {}
}
