/*
 * Builds a CollectableCategoryPresenter for Toothpick by pulling its three collaborators from the
 * scope it is asked in: the flow router, the shared new-collection item under its named binding,
 * and the category interactor. Every annotation flag is false, so each request yields a fresh
 * presenter rather than a cached one.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCategoryInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableCategoryPresenter__Factory implements Factory<CollectableCategoryPresenter> {

  @Override
  public CollectableCategoryPresenter createInstance(Scope scope) {
    // Resolution happens in the caller's scope because getTargetScope returns it unchanged, so the
    // item must be bound there or in a parent scope.
    Scope targetScope = getTargetScope(scope);
    CollectableCategoryPresenter collectableCategoryPresenter = new CollectableCategoryPresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(CollectableCategoryInteractor.class));
    return collectableCategoryPresenter;
  }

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
