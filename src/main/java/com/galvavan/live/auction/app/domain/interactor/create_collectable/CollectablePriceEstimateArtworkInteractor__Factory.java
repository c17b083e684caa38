/*
 * Toothpick factory for CollectablePriceEstimateArtworkInteractor. It keeps the scope given to
 * createInstance as the target scope, resolves a CollectableRepository from it and constructs the
 * interactor with that repository. Because all five annotation methods return false, the factory
 * binds the result to no scope and builds a new one on each call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePriceEstimateArtworkInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The interactor gets whichever CollectableRepository this scope's binding provides.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor(param1);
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
