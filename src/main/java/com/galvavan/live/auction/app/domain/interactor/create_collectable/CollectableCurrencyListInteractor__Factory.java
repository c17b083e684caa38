/*
 * Toothpick uses this class to build CollectableCurrencyListInteractor. The flow is fixed: take
 * the target scope (always the one given), ask it for a CollectableRepository, and construct the
 * interactor with that repository. All five annotation checks return false, so no caching or
 * release handling is requested for the result.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableCurrencyListInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor createInstance(Scope scope) {
    // Because the target is the input scope, the repository comes from the caller's own bindings.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor(param1);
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
