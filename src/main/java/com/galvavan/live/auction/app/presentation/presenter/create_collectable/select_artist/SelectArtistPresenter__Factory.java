/*
 * Gives Toothpick a way to build SelectArtistPresenter. It resolves the router, the
 * NewCollection-named item and the artist selection interactor from the given scope and passes
 * them to the constructor. The other methods report no scope, singleton or releasable annotation,
 * so instances are neither tied to a scope nor reused.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.SelectArtistInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class SelectArtistPresenter__Factory implements Factory<SelectArtistPresenter> {
  @Override public SelectArtistPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // This lookup is by name as well as type, so only the NewCollection-named binding of
    // NewCollectionItem is used here.
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    SelectArtistInteractor selectArtistInteractor = targetScope.getInstance(SelectArtistInteractor.class);
    return new SelectArtistPresenter(flowRouter, newCollectionItem, selectArtistInteractor);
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
