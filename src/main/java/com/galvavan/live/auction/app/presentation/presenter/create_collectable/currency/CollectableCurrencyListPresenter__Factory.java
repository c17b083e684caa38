/*
 * Builds a CollectableCurrencyListPresenter from a Toothpick scope by supplying a router, the
 * NewCollection-named NewCollectionItem, a screen string and a currency list interactor.
 * getTargetScope hands back the given scope, so every lookup starts there, and with all flags
 * false the presenter is created anew on each request.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link CollectableCurrencyListPresenter}.
 */
public final class CollectableCurrencyListPresenter__Factory
    implements Factory<CollectableCurrencyListPresenter> {

  @Override
  public CollectableCurrencyListPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // The String argument is resolved only through the Screen qualifier name; without a String
    // bound under that name in this scope or an ancestor, getInstance throws and no presenter is
    // built.
    CollectableCurrencyListPresenter instance = new CollectableCurrencyListPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* @com.galvavan.live.auction.app.di.qualifier.Screen */ firstScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Screen"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor.class)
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
