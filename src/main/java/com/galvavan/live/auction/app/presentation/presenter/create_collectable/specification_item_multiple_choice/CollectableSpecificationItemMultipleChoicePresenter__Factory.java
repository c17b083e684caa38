/*
 * Builds a CollectableSpecificationItemMultipleChoicePresenter for the Toothpick injector by
 * pulling a router, the item being created, a section name and the multiple-choice interactor from
 * the requesting scope. Nothing is cached, since no singleton or scope annotation is reported, so
 * every request yields a fresh presenter tied to whatever section string the scope currently
 * binds.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemMultipleChoiceInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSpecificationItemMultipleChoicePresenter__Factory implements Factory<CollectableSpecificationItemMultipleChoicePresenter> {
  @Override
  public CollectableSpecificationItemMultipleChoicePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    // A plain String can only be told apart from other String bindings by its qualifier name, so
    // the section value depends entirely on the CollectableSpecificationSection binding in this
    // scope; a different scope binding another section gives a presenter for that section.
    String collectableSpecificationSection = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection");
    CollectableSpecificationItemMultipleChoiceInteractor collectableSpecificationItemMultipleChoiceInteractor = targetScope.getInstance(CollectableSpecificationItemMultipleChoiceInteractor.class);
    // Two arguments here share no type with the others, but the section String must stay third to
    // match the constructor.
    return new CollectableSpecificationItemMultipleChoicePresenter(flowRouter, newCollectionItem, collectableSpecificationSection, collectableSpecificationItemMultipleChoiceInteractor);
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
