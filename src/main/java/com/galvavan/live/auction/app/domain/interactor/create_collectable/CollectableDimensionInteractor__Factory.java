/*
 * Makes CollectableDimensionInteractor instances for a Toothpick scope, giving the constructor the
 * CollectableRepository that scope resolves. getTargetScope performs no search and returns its
 * argument. With every annotation query answering false, each createInstance call simply
 * constructs and returns a new interactor.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableDimensionInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the only dependency; adding a constructor parameter to the interactor requires a
    // matching lookup here.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor(param1);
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
    // A false answer goes with getTargetScope returning the scope unchanged.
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
