/*
 * Supplies CollectableEditionInteractor to Toothpick. createInstance asks the scope from
 * getTargetScope, which is the incoming scope itself, for a CollectableRepository and constructs
 * the interactor with it. The class declares no singleton, scope or releasable marking, so nothing
 * is retained and every call returns a separate object.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableEditionInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Whatever repository binding this scope resolves is what the interactor will use.
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Not releasable: this factory keeps no instance that could be freed.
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
