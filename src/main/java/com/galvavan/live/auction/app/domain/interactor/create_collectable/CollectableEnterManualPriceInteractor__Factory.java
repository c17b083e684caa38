/*
 * Toothpick factory that constructs CollectableEnterManualPriceInteractor. It resolves one
 * CollectableRepository from the scope given to createInstance, because getTargetScope returns
 * that same scope, and passes it to the constructor. All has-annotation methods return false, so
 * the factory asks for no sharing or scope binding and creates a new interactor per call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableEnterManualPriceInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository passed in is whichever one this scope's binding yields.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor(param1);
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
