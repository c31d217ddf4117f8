/*
 * Dagger factory that supplies a DoorPresenterView by asking the StaffRouterHelper module's
 * buildingChooser for one. The Context it needs is fetched from its provider on every get call.
 */
package com.privovio.user.ui;

import android.content.Context;
import app.door.presenter.DoorPresenterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvidesFactory implements Factory<DoorPresenterView> {
  private final StaffRouterHelper module;

  private final Provider<Context> contextProvider;

  public ContextProvidesFactory(StaffRouterHelper module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DoorPresenterView get() {
    return provideDoorPresenterView(module, contextProvider.get());
  }

  public static ContextProvidesFactory create(
      StaffRouterHelper module, Provider<Context> contextProvider) {
    return new ContextProvidesFactory(module, contextProvider);
  }

  public static DoorPresenterView provideDoorPresenterView(StaffRouterHelper module, Context context) {
    DoorPresenterView presenterView = module.buildingChooser(context);
    // A null from buildingChooser throws a NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(presenterView,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenterView;
  }
}
