/*
 * Builds a CollectableTitleInfoPresenter for the Toothpick injector from a router, the item being
 * created and the title-info interactor, all resolved from the requesting scope. No annotation
 * flags are set, so a new presenter is made on every request.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableTitleInfoInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableTitleInfoPresenter__Factory implements Factory<CollectableTitleInfoPresenter> {
  @Override
  public CollectableTitleInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Looked up by the NewCollection qualifier name, so it resolves the same named binding that
    // the specification factories use when asked from the same scope.
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    CollectableTitleInfoInteractor collectableTitleInfoInteractor = targetScope.getInstance(CollectableTitleInfoInteractor.class);
    return new CollectableTitleInfoPresenter(flowRouter, newCollectionItem, collectableTitleInfoInteractor);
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
  public Scope getTargetScope(Scope scope) {
    // Resolution happens in the caller's scope because no scope annotation is reported.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
