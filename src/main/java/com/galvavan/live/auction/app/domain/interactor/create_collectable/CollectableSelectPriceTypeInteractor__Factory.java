/*
 * Toothpick calls this class to obtain CollectableSelectPriceTypeInteractor instances. It resolves
 * a CollectableRepository from the target scope, which is the scope it was handed, and constructs
 * the interactor with it. The annotation queries all return false, so no instance is shared or
 * held, and every createInstance call yields a new one.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectPriceTypeInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only this one repository is injected; the interactor gets nothing else from the scope.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor(param1);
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
