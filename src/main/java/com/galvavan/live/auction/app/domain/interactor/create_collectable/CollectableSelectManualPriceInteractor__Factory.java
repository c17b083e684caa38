/*
 * Creates CollectableSelectManualPriceInteractor for Toothpick. The scope passed to createInstance
 * is used directly as the target, a CollectableRepository is resolved from it, and the interactor
 * is constructed around that repository. Every annotation method returns false, so the factory
 * attaches no scope or singleton rule and produces a separate interactor on each call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectManualPriceInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository comes from this scope or from any parent that binds it.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor(param1);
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
