/*
 * Produces CollectableSelectManualEstimatePresenter objects for Toothpick, resolving the qualified
 * new-collection item, the flow router and the manual price interactor from the requesting scope.
 * Each call returns a new presenter, since no singleton or scope flag is set.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectManualEstimatePresenter__Factory implements Factory<CollectableSelectManualEstimatePresenter> {

  @Override
  public CollectableSelectManualEstimatePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The item is passed first and the router second, matching this presenter's parameter order
    // rather than the router-first order the other create-collectable presenters use.
    CollectableSelectManualEstimatePresenter collectableSelectManualEstimatePresenter = new CollectableSelectManualEstimatePresenter(targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(FlowRouter.class),targetScope.getInstance(CollectableSelectManualPriceInteractor.class));
    return collectableSelectManualEstimatePresenter;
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
