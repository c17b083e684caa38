/*
 * Toothpick factory for CollectableAppraisalItemInteractor. It reads a CollectableRepository out
 * of the scope passed to createInstance and builds the interactor around it. getTargetScope keeps
 * that scope as it is, and all annotation queries return false, which leaves the lifetime and
 * sharing of the result to the caller.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableAppraisalItemInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The returned interactor depends on exactly the CollectableRepository instance that this
    // scope resolves.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor(param1);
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
    // Not a singleton: no instance is retained between calls.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
