/*
 * Builds CollectableSelectImagePresenter objects for Toothpick. createInstance asks the scope for
 * the NewCollection-named item, the router, the image selection interactor and the resource
 * manager. It then constructs the presenter with them in that order. The target scope is whatever
 * scope was passed, and since all flags are false no instance is kept after it is returned.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectImagePresenter__Factory implements Factory<CollectableSelectImagePresenter> {
  @Override public CollectableSelectImagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    CollectableSelectImageInteractor collectableSelectImageInteractor = targetScope.getInstance(CollectableSelectImageInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Here the item comes first and the router second, unlike the router-first factories above.
    // Only the constructor's parameter order decides how these are passed.
    return new CollectableSelectImagePresenter(newCollectionItem, flowRouter, collectableSelectImageInteractor, resourceManager);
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
