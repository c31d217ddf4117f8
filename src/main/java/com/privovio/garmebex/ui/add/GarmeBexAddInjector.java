/*
 * Static setters that fill the fragment's package-private dependency fields one at a time. Each
 * call replaces whatever the field held, and nothing checks that all four were set before the
 * fragment uses them.
 */
package com.privovio.garmebex.ui.add;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.garmebex.api.GarmeBexRepository;

import app.core.common.config.ConfigStore;

public final class GarmeBexAddInjector {
  public static void injectPresenter(GarmeBexAddBottomSheetFragment target,
      ErrorToaster presenter) {
    target.presenter = presenter;
  }

  public static void injectContext(GarmeBexAddBottomSheetFragment target, Context context) {
    target.context = context;
  }

  public static void injectRepository(GarmeBexAddBottomSheetFragment target,
      GarmeBexRepository repository) {
    target.repository = repository;
  }

  public static void injectNetworkChecker(GarmeBexAddBottomSheetFragment target,
      ConfigStore networkChecker) {
    target.networkChecker = networkChecker;
  }
}
