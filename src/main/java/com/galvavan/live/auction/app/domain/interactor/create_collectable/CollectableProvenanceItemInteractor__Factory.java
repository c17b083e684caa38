/*
 * Provides CollectableProvenanceItemInteractor objects to a Toothpick scope. createInstance
 * resolves a CollectableRepository from the scope chosen by getTargetScope, which is the same
 * scope it received, and constructs the interactor with it. No scope, singleton or releasable
 * annotation is reported, so the factory keeps no state and returns a new interactor on every
 * call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableProvenanceItemInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository resolved here is the interactor's only constructor argument.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor(param1);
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
