/*
 * Creates a CollectableInfoPresenter each time Toothpick asks for one, wiring it with the flow
 * router, the qualified new-collection item and the info interactor taken from the current scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.info;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableInfoPresenter__Factory implements Factory<CollectableInfoPresenter> {

  @Override
  public CollectableInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectableInfoPresenter collectableInfoPresenter = new CollectableInfoPresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(CollectableInfoInteractor.class));
    return collectableInfoPresenter;
  }

  /**
   * With every flag false, Toothpick neither caches the presenter as a singleton nor ties it to a
   * scope, so two requests give two presenters.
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
   * Returning the given scope keeps both lookup and lifetime in whichever scope made the request.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
