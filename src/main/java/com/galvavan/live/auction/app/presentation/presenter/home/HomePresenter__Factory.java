/*
 * Builds a HomePresenter for the Toothpick injector by resolving eight dependencies (four
 * interactors, preferences, resources, network status and schedulers) from the requesting scope
 * and handing them to the constructor. No singleton or scope annotation is reported, so each call
 * builds a new presenter with whatever instances the scope hands out.
 */
package com.galvavan.live.auction.app.presentation.presenter.home;

import com.galvavan.live.auction.app.application.provider.NetworkConnectionProvider;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.di.provider.SchedulersProvider;
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor;
import com.galvavan.live.auction.app.domain.interactor.home.HomeInteractor;
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor;
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HomePresenter__Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All lookups here are unqualified by type, so each resolves the scope's default binding for
    // that class.
    HomeInteractor homeInteractor = targetScope.getInstance(HomeInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    MyCollectionInteractor myCollectionInteractor = targetScope.getInstance(MyCollectionInteractor.class);
    MyLiveArtInteractor myLiveArtInteractor = targetScope.getInstance(MyLiveArtInteractor.class);
    Prefs prefs = targetScope.getInstance(Prefs.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    NetworkConnectionProvider networkConnectionProvider = targetScope.getInstance(NetworkConnectionProvider.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // The argument order must match the constructor exactly; MyCollectionInteractor and
    // MyLiveArtInteractor are distinct types, so the compiler would catch a swap between them.
    return new HomePresenter(homeInteractor, authInteractor, myCollectionInteractor, myLiveArtInteractor, prefs, resourceManager, networkConnectionProvider, schedulersProvider);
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
    // Returning the incoming scope means the presenter is built where it is requested.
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
