/*
 * Builds an ArtworkValuePresenter by taking its nine constructor arguments from the Toothpick
 * scope the caller passes and handing them to the constructor in order. Four of them are looked up
 * by qualifier name and five by type alone. All the boolean flags return false, reporting no
 * scope, singleton or releasable annotation on the presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value;

import toothpick.Factory;
import toothpick.Scope;

public final class ArtworkValuePresenter__Factory implements Factory<ArtworkValuePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ArtworkValuePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below runs against the scope
    // passed in, and that scope or one of its parents must hold all nine bindings.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.di.PrimitiveWrapper artworkId;
    // artworkId and openFromChart share the type PrimitiveWrapper, so only the qualifier name
    // string tells them apart, and it must match the name the value was bound under.
    artworkId = targetScope.getInstance(com.galvavan.live.auction.app.di.PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.ArtworkId");
    com.galvavan.live.auction.app.di.PrimitiveWrapper openFromChart;
    openFromChart = targetScope.getInstance(com.galvavan.live.auction.app.di.PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.OpenFromChart");
    String title;
    // title and modelVersion are both String; swapping their two qualifier strings would still
    // compile and would silently pass each value in place of the other.
    title = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Title");
    String modelVersion;
    modelVersion = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.ModelVersion");
    com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor artworkValueInteractor;
    artworkValueInteractor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs preferences;
    preferences = targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider schedulersProvider;
    schedulersProvider = targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    // Arguments must follow the presenter constructor's parameter order, since several neighbours
    // share a type and a reordering would go unnoticed at compile time.
    return new ArtworkValuePresenter(artworkId, openFromChart, title, modelVersion, artworkValueInteractor, preferences, schedulersProvider, resourceManager, flowRouter);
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
