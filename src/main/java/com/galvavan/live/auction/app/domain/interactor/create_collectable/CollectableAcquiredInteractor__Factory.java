/*
 * Builds a CollectableAcquiredInteractor for Toothpick. createInstance takes the requesting scope,
 * resolves a CollectableRepository from it and passes that repository to the interactor's
 * constructor. Every annotation flag returns false, so no scope, singleton or releasable rule is
 * attached, and each createInstance call constructs a new interactor.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableAcquiredInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is whatever binding this scope, or a parent scope, provides for
    // CollectableRepository.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged makes dependencies resolve in the caller's scope.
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
