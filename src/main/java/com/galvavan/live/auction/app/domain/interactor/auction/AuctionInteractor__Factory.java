/*
 * Builds AuctionInteractor for Toothpick by resolving an AuctionRepository from the requested
 * scope and passing it to the constructor.
 */
package com.galvavan.live.auction.app.domain.interactor.auction;

import com.galvavan.live.auction.app.data.repository.auction.AuctionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuctionInteractor__Factory implements Factory<AuctionInteractor> {
  @Override
  public AuctionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick resolves the repository through that scope and its parents.
    AuctionRepository param1 = targetScope.getInstance(AuctionRepository.class);
    return new AuctionInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged, together with the false flags below, leaves the
    // interactor unscoped, so Toothpick does not cache it.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
