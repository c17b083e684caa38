/*
 * Creates CollectableInfoInteractor on request from a Toothpick scope. The one constructor
 * argument, a CollectableRepository, is looked up in the requesting scope, which getTargetScope
 * returns unchanged. With all annotation flags false, this class keeps no instance and builds a
 * new interactor on each createInstance call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableInfoInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call performs its own lookup, then passes the result straight into the constructor.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor(param1);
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
