/*
 * Builds a CollectableSpecificationPresenter for the Toothpick injector by resolving its four
 * dependencies from the scope it is asked in and passing them to the constructor in declaration
 * order. The flag methods report no scope, singleton or releasable annotation, so each
 * createInstance call makes a new presenter rather than reusing a cached one.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSpecificationPresenter__Factory implements Factory<CollectableSpecificationPresenter> {
  @Override
  public CollectableSpecificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The NewCollectionItem is requested by the NewCollection qualifier name, so it comes from the
    // binding registered under exactly that string and not from an unnamed NewCollectionItem
    // binding; a typo in the name would look up a different binding.
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    CollectableSpecificationInteractor collectableSpecificationInteractor = targetScope.getInstance(CollectableSpecificationInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new CollectableSpecificationPresenter(flowRouter, newCollectionItem, collectableSpecificationInteractor, resourceManager);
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
    // Returning the given scope unchanged means dependencies resolve from wherever the presenter
    // is requested, which is consistent with hasScopeAnnotation being false.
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
