/*
 * Builds CollectableEnterManualPricePresenter instances for Toothpick from three scope lookups:
 * the flow router, the new-collection item under its qualifier name, and the enter-manual-price
 * interactor.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableEnterManualPricePresenter__Factory implements Factory<CollectableEnterManualPricePresenter> {

  @Override
  public CollectableEnterManualPricePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The item lookup needs the qualifier name, so an unnamed NewCollectionItem binding would not
    // satisfy it.
    CollectableEnterManualPricePresenter collectableEnterManualPricePresenter = new CollectableEnterManualPricePresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(CollectableEnterManualPriceInteractor.class));
    return collectableEnterManualPricePresenter;
  }

  /**
   * All five flags return false, so Toothpick treats the presenter as unscoped and builds a new
   * one on every request instead of reusing it.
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

  /**
   * Creation happens in the scope passed in, unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
