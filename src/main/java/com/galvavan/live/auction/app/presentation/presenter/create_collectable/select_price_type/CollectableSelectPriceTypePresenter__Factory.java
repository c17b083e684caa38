/*
 * Produces CollectableSelectPriceTypePresenter instances from a Toothpick scope. It fetches the
 * NewCollection-named item, the router, the price type interactor and the resource manager, then
 * calls the constructor with them. getTargetScope returns its argument unchanged, so every lookup
 * happens in the scope the caller supplied, and the false flags make Toothpick build anew on each
 * request.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectPriceTypePresenter__Factory implements Factory<CollectableSelectPriceTypePresenter> {
  @Override public CollectableSelectPriceTypePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The item comes from the NewCollection-named binding, the same name the other item-taking
    // factories in this package group ask for.
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    CollectableSelectPriceTypeInteractor collectableSelectPriceTypeInteractor = targetScope.getInstance(CollectableSelectPriceTypeInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new CollectableSelectPriceTypePresenter(newCollectionItem, flowRouter, collectableSelectPriceTypeInteractor, resourceManager);
  }
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
