/*
 * Dagger factory that assembles a ChooseTypePresenter in two stages. The host view goes into the
 * constructor, then ChooseTypePresenterFieldSetter writes the activity and the door type string
 * into its fields. Each get() asks all three providers afresh.
 */
package com.ui.location.ui.door.settings.choosetype;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChooseTypePresenterFactory implements Factory<ChooseTypePresenter> {
  private final Provider<ChooseTypeView> hostProvider;

  private final Provider<ChooseTypeActivity> activityProvider;

  /**
   * Supplies the door type string, which setTitle stores in the presenter's mDoorType.
   */
  private final Provider<String> stringProvider;

  public ChooseTypePresenterFactory(Provider<ChooseTypeView> hostProvider,
      Provider<ChooseTypeActivity> activityProvider, Provider<String> stringProvider) {
    this.hostProvider = hostProvider;
    this.activityProvider = activityProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ChooseTypePresenter get() {
    ChooseTypePresenter instance = newPresenter(hostProvider.get());
    // Field injection happens only after construction, so the presenter's constructor cannot rely
    // on mActivity or mDoorType being set.
    ChooseTypePresenterFieldSetter.setActivity(instance, activityProvider.get());
    ChooseTypePresenterFieldSetter.setTitle(instance, stringProvider.get());
    return instance;
  }

  public static ChooseTypePresenterFactory create(Provider<ChooseTypeView> hostProvider,
      Provider<ChooseTypeActivity> activityProvider, Provider<String> stringProvider) {
    return new ChooseTypePresenterFactory(hostProvider, activityProvider, stringProvider);
  }

  public static ChooseTypePresenter newPresenter(ChooseTypeView host) {
    return new ChooseTypePresenter(host);
  }
}
