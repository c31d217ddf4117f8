package com.privovio.garmebex.create;

public final class DividerListenerInjector {
  /**
   * This assigns the CreateGarmeBexViewModel factory directly to the fragment field.
   */
  public static void injectListener(CreateGarmeBexFragment target,
      CreateGarmeBexViewModel.Factory listener) {
    target.viewModelFactory = listener;
  }
}
