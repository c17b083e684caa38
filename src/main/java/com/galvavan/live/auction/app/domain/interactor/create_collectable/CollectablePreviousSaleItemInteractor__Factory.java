/*
 * Supplies CollectablePreviousSaleItemInteractor instances to Toothpick. createInstance obtains
 * the target scope, which is just the scope passed in, requests a CollectableRepository from it
 * and constructs the interactor with that repository. Every annotation query returns false, so
 * this factory neither caches nor releases any instance.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePreviousSaleItemInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only one dependency is fetched, and it must be resolvable in this scope or an ancestor.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor(param1);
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
    // No provider-level singleton is declared either.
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
