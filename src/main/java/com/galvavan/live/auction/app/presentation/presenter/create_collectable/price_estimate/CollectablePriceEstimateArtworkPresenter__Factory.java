/*
 * Builds a CollectablePriceEstimateArtworkPresenter for Toothpick. It pulls five dependencies out
 * of the given scope and hands them to the constructor in parameter order. The scope passed in is
 * used as it is. Every flag method answers false, so Toothpick keeps no copy and each call yields
 * a new presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.di.PrimitiveWrapper;
import com.galvavan.live.auction.app.di.provider.SchedulersProvider;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectablePriceEstimateArtworkPresenter__Factory implements Factory<CollectablePriceEstimateArtworkPresenter> {
  @Override public CollectablePriceEstimateArtworkPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier string must match, character for character, the name the wrapper was bound
    // under in a module; any other spelling asks for a different binding.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CollectableId");
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    CollectablePriceEstimateArtworkInteractor collectablePriceEstimateArtworkInteractor = targetScope.getInstance(CollectablePriceEstimateArtworkInteractor.class);
    // Arguments are passed by position, so this order must follow the constructor's parameter list
    // even if the lookups above are reordered.
    return new CollectablePriceEstimateArtworkPresenter(primitiveWrapper, schedulersProvider, resourceManager, flowRouter, collectablePriceEstimateArtworkInteractor);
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

  /**
   * False means no singleton caching, so each request for the presenter runs createInstance again.
   */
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
