/*
 * Assembles a CollectableAcquiredPresenter from the flow router, a NewCollectionItem bound under a
 * qualifier name, the collectable-acquired interactor and the resource manager, all taken from the
 * scope passed to createInstance. The NewCollectionItem must be placed in that scope, or a parent,
 * under its name before this factory runs.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableAcquiredPresenter__Factory implements Factory<CollectableAcquiredPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CollectableAcquiredPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem newCollection;
    // The lookup uses both the type and the qualifier string, so an unnamed NewCollectionItem
    // binding would not satisfy it.
    newCollection = targetScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor interactor;
    interactor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    // Arguments reach the constructor in its parameter order, with the router first and the
    // resource manager last.
    return new CollectableAcquiredPresenter(flowRouter, newCollection, interactor, resourceManager);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning false here reports that the presenter class carries no scope annotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
