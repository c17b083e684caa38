/*
 * Builds a CollectableValuePresenter for the Toothpick injector: createInstance fetches the
 * collectable id, interactor, prefs, schedulers, resources and router from the scope, then calls
 * the constructor with them. A fresh presenter is made on each call. Every flag method returns
 * false, so Toothpick is told of no singleton, scope or releasable annotation.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.di.PrimitiveWrapper;
import com.galvavan.live.auction.app.di.provider.SchedulersProvider;
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableValueInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableValuePresenter__Factory implements Factory<CollectableValuePresenter> {
  @Override public CollectableValuePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Uses the same CollectableId qualifier name as the details presenter's factory, so within one
    // scope both presenters resolve the same binding for the collectable id.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CollectableId");
    CollectableValueInteractor collectableValueInteractor = targetScope.getInstance(CollectableValueInteractor.class);
    Prefs prefs = targetScope.getInstance(Prefs.class);
    // SchedulersProvider is requested here but not by the details presenter's factory, so a scope
    // that can build that presenter still needs this binding to build this one.
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Constructor arguments follow the constructor's parameter order, which differs from the
    // details presenter's: prefs comes second here, not last.
    return new CollectableValuePresenter(primitiveWrapper, collectableValueInteractor, prefs, schedulersProvider, resourceManager, flowRouter);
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
   * Lookups happen in whichever scope calls createInstance, because the given scope is returned
   * unchanged.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
