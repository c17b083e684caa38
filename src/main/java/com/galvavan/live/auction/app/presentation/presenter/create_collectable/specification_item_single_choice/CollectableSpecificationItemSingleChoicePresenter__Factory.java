/*
 * Builds a CollectableSpecificationItemSingleChoicePresenter for the Toothpick injector from the
 * requesting scope, using the same router, NewCollection item and section-name lookups as the
 * multiple-choice factory but with the single-choice interactor. All flag methods return false, so
 * no singleton or scope pinning applies and each call produces a new presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemSingleChoiceInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSpecificationItemSingleChoicePresenter__Factory implements Factory<CollectableSpecificationItemSingleChoicePresenter> {
  @Override
  public CollectableSpecificationItemSingleChoicePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    // The section arrives as a String found only by the CollectableSpecificationSection qualifier
    // name, so which section the presenter edits is decided by the scope's binding, not by this
    // factory.
    String collectableSpecificationSection = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection");
    CollectableSpecificationItemSingleChoiceInteractor collectableSpecificationItemSingleChoiceInteractor = targetScope.getInstance(CollectableSpecificationItemSingleChoiceInteractor.class);
    // Argument order mirrors the constructor; the String section must stay in third position.
    return new CollectableSpecificationItemSingleChoicePresenter(flowRouter, newCollectionItem, collectableSpecificationSection, collectableSpecificationItemSingleChoiceInteractor);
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
