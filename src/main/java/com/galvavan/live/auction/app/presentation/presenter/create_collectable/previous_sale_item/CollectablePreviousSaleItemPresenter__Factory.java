/*
 * Creates a CollectablePreviousSaleItemPresenter for Toothpick with five scope lookups: the flow
 * router, the qualified new-collection item, a PrimitiveWrapper bound under the previous-sale id
 * qualifier, the previous-sale item interactor and a ResourceManager. Nothing is cached, so every
 * request builds a new presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.di.PrimitiveWrapper;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePreviousSaleItemPresenter__Factory implements Factory<CollectablePreviousSaleItemPresenter> {

  @Override
  public CollectablePreviousSaleItemPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Two lookups are named. The item and the wrapper each need a binding under their qualifier's
    // class name, so a PrimitiveWrapper bound without the previous-sale id name would not be
    // picked up here.
    CollectablePreviousSaleItemPresenter collectablePreviousSaleItemPresenter = new CollectablePreviousSaleItemPresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CollectablePreviousSaleId"),targetScope.getInstance(CollectablePreviousSaleItemInteractor.class),targetScope.getInstance(ResourceManager.class));
    return collectablePreviousSaleItemPresenter;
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

  /**
   * The scope passed in is used as is for both lookup and lifetime.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
