/*
 * Builds a MyLiveArtPresenter for Toothpick by resolving its one dependency, MyLiveArtInteractor,
 * from the scope passed in and handing it to the constructor. All five flag methods return false,
 * so Toothpick treats the presenter as unscoped and not a singleton.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art;

import toothpick.Factory;
import toothpick.Scope;

public final class MyLiveArtPresenter__Factory implements Factory<MyLiveArtPresenter> {
  @Override @SuppressWarnings("unchecked")
  public MyLiveArtPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no scope reachable from here can supply the interactor, Toothpick fails at this lookup
    // and no presenter is built.
    com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor param1 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor.class);
    return new MyLiveArtPresenter(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means dependencies resolve from whichever scope asked
    // for the presenter.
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
