/*
 * Supplies CollectablePreviousSalePresenter to Toothpick by resolving the flow router, the
 * qualified new-collection item and the previous-sale interactor from the scope making the
 * request, then calling the constructor with them in that order.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePreviousSalePresenter__Factory implements Factory<CollectablePreviousSalePresenter> {

  @Override
  public CollectablePreviousSalePresenter createInstance(Scope scope) {
    // Because getTargetScope hands back the same scope, dependencies resolve from it and its
    // parents, never from a child scope.
    Scope targetScope = getTargetScope(scope);
    CollectablePreviousSalePresenter collectablePreviousSalePresenter = new CollectablePreviousSalePresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(CollectablePreviousSaleInteractor.class));
    return collectablePreviousSalePresenter;
  }

  /**
   * No annotations are reported, so the presenter is neither kept as a singleton nor released by
   * scope handling.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
