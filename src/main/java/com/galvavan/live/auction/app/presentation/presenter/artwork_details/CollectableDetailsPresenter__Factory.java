/*
 * Builds a CollectableDetailsPresenter for the Toothpick injector by taking six dependencies from
 * the scope it is given and passing them to the constructor. createInstance makes a new presenter
 * on every call. Every flag method answers false, so no singleton, scope or releasable behaviour
 * is declared for the presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.di.PrimitiveWrapper;
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableDetailsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableDetailsPresenter__Factory implements Factory<CollectableDetailsPresenter> {
  @Override public CollectableDetailsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The collectable id wrapper and the title string are looked up by qualifier name. They must
    // be bound in the scope chain under exactly these names; an unnamed String binding would not
    // match.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CollectableId");
    String string = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.Title");
    CollectableDetailsInteractor collectableDetailsInteractor = targetScope.getInstance(CollectableDetailsInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    Prefs prefs = targetScope.getInstance(Prefs.class);
    // Arguments are passed in the constructor's parameter order. Any reordering of that
    // constructor needs the same change here.
    return new CollectableDetailsPresenter(primitiveWrapper, string, collectableDetailsInteractor, resourceManager, flowRouter, prefs);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning the given scope unchanged means every dependency is resolved from the scope that
   * requested the presenter, not from a fixed annotated scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
