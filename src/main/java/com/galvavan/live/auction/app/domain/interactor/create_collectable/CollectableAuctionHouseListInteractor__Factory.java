/*
 * Creates CollectableAuctionHouseListInteractor for Toothpick. Unlike the neighbouring factories,
 * which use a collectable repository, its one dependency is an AuctionRepository. createInstance
 * resolves that repository from the scope returned by getTargetScope, which is the caller's own,
 * and constructs the interactor with it. Every annotation flag is false, so each call yields a new
 * object.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableAuctionHouseListInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The AuctionRepository binding must be reachable from this scope or its parents.
    com.galvavan.live.auction.app.data.repository.auction.AuctionRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.auction.AuctionRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor(param1);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
