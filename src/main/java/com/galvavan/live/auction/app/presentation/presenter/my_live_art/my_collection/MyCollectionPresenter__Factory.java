/*
 * Builds a MyCollectionPresenter for Toothpick from five dependencies resolved out of the
 * requesting scope: the collection and auth interactors, ResourceManager, Prefs and
 * SchedulersProvider. They are fetched one by one and handed to the constructor in the same order.
 * Every flag method returns false, so the presenter is neither a singleton nor bound to a scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection;

import toothpick.Factory;
import toothpick.Scope;

public final class MyCollectionPresenter__Factory implements Factory<MyCollectionPresenter> {
  @Override @SuppressWarnings("unchecked")
  public MyCollectionPresenter createInstance(Scope scope) {
    // Dependencies resolve from the scope that asked, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor param1 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor.class);
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor param2 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager param3 = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs param4 = targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider param5 = targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    // The argument order must match the constructor's parameter order, and the local names param1
    // to param5 follow that order.
    return new MyCollectionPresenter(param1, param2, param3, param4, param5);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
