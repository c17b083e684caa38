/*
 * Builds CollectablePreviousSaleInteractor for Toothpick by resolving its CollectableRepository
 * dependency from the calling scope and passing it to the constructor. The factory claims no
 * scope, singleton or releasable annotation. Every createInstance call therefore returns a new
 * interactor, and the object is not tied to any named scope.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePreviousSaleInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor createInstance(Scope scope) {
    // The target scope is the argument itself, so resolution uses the caller's bindings.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor(param1);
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
