/*
 * Builds a CreateGarmeBexViewModel by passing the given CreateViewState to its constructor.
 */
package com.privovio.garmebex.create;

public final class DividerFactory implements CreateGarmeBexViewModel.Factory {
  @Override
  public CreateGarmeBexViewModel create(
      CreateViewState state) {
    return new CreateGarmeBexViewModel(state);
  }
}
