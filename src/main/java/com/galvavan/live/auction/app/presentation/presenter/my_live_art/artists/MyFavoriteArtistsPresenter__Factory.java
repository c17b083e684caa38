/*
 * Creates a MyFavoriteArtistsPresenter for Toothpick. It pulls a MyFavoriteArtistsInteractor and a
 * ResourceManager from the requesting scope and passes them to the constructor in that order. All
 * five flag methods return false, so each request yields a fresh presenter that is not bound to a
 * scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists;

import toothpick.Factory;
import toothpick.Scope;

public final class MyFavoriteArtistsPresenter__Factory implements Factory<MyFavoriteArtistsPresenter> {
  @Override @SuppressWarnings("unchecked")
  public MyFavoriteArtistsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor-argument order: param1 and param2 map to the first and second
    // constructor parameters.
    com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor param1 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager param2 = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    return new MyFavoriteArtistsPresenter(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The lookups above start from this returned scope, which is the caller's own.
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
