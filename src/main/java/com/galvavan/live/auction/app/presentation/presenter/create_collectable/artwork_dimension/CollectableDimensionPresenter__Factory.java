/*
 * Builds a CollectableDimensionPresenter from a Toothpick scope, passing it a router, the
 * NewCollection-named NewCollectionItem and a dimension interactor. Every lookup goes through the
 * scope returned by getTargetScope, which is the one passed in. With every flag false, the
 * presenter is unscoped and a new one is made on each request.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link CollectableDimensionPresenter}.
 */
public final class CollectableDimensionPresenter__Factory
    implements Factory<CollectableDimensionPresenter> {

  @Override
  public CollectableDimensionPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // Lookup order follows the constructor's parameters; reordering these lines without changing
    // the constructor would fail to compile where the types differ.
    CollectableDimensionPresenter instance = new CollectableDimensionPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor.class)
    );
    return instance;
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
  public boolean hasProvidesReleasableAnnotation() {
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

}
