/*
 * Static setters write each dependency straight into a VisitorDetailPresenter, so the target
 * fields must be visible from this package. VisitorDetailPresenterFactory calls them right after
 * construction.
 */
package com.privovio.visitor.ui.detail;

import android.content.Context;

import app.access.service.AccessApi;

import com.privovio.visitor.presenter.VisitorRepository;

public final class VisitorDetailPresenterInjector {
  public static void injectAccessService(VisitorDetailPresenter instance,
      AccessApi accessService) {
    instance.accessService = accessService;
  }

  public static void injectActivity(VisitorDetailPresenter instance,
      VisitorDetailActivity activity) {
    instance.activity = activity;
  }

  public static void injectContext(VisitorDetailPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectString(VisitorDetailPresenter instance, String string) {
    // Unlike the other injectors, this goes through setVisitorId rather than a field write, so any
    // logic in that setter runs at injection time.
    instance.setVisitorId(string);
  }

  public static void injectRepository(VisitorDetailPresenter instance,
      VisitorRepository repository) {
    instance.visitorRepository = repository;
  }
}
