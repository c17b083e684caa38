/*
 * Creates an AuctionPresenter from a single AuctionInteractor, resolved by type from the scope
 * passed to createInstance; all the annotation flags report false.
 */
package com.galvavan.live.auction.app.presentation.presenter.auction;

import toothpick.Factory;
import toothpick.Scope;

public final class AuctionPresenter__Factory implements Factory<AuctionPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public AuctionPresenter createInstance(Scope scope) {
    // The target scope is the caller's own scope, so the interactor must be bound there or in a
    // parent scope.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor interactor;
    interactor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor.class);
    // A new presenter is built on each call, because nothing in this factory keeps the instance.
    return new AuctionPresenter(interactor);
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
