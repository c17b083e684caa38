/*
 * Builds an AuctionHouseListPresenter from a Toothpick scope, supplying a router, the
 * NewCollection-named NewCollectionItem, a screen string and an auction-house list interactor.
 * Because no flag method returns true, each createInstance call creates a separate presenter in
 * the caller's scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link AuctionHouseListPresenter}.
 */
public final class AuctionHouseListPresenter__Factory
    implements Factory<AuctionHouseListPresenter> {

  @Override
  public AuctionHouseListPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // The third argument is a plain String found only by the Screen qualifier name, so the scope
    // must bind a String under that exact name. Any other String binding, named or not, is not
    // picked up here.
    AuctionHouseListPresenter instance = new AuctionHouseListPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* @com.galvavan.live.auction.app.di.qualifier.Screen */ firstScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Screen"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor.class)
    );
    return instance;
  }

  /**
   * Keeping the caller's scope means the Screen string can differ between scopes that request this
   * presenter.
   */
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
