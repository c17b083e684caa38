/*
 * Supplies MyFavoriteArtworksPresenter instances to Toothpick. The presenter takes no constructor
 * arguments, so nothing is resolved from the scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks;

import toothpick.Factory;
import toothpick.Scope;

public final class MyFavoriteArtworksPresenter__Factory implements Factory<MyFavoriteArtworksPresenter> {
  @Override @SuppressWarnings("unchecked")
  public MyFavoriteArtworksPresenter createInstance(Scope scope) {
    // The scope argument goes unused and getTargetScope is not called here, because there are no
    // dependencies to look up.
    return new MyFavoriteArtworksPresenter();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
