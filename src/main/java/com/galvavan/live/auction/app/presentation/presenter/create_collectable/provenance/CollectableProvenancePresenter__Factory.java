/*
 * Supplies CollectableProvenancePresenter instances to Toothpick. createInstance fetches a router,
 * the item bound under the NewCollection name and an interactor from the scope it is given, then
 * calls the constructor with them. Every flag reports false and the target scope is the caller's
 * own, so nothing is cached between requests.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableProvenancePresenter__Factory implements Factory<CollectableProvenancePresenter> {
  @Override public CollectableProvenancePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The name is what selects this binding, so it must match the one used when NewCollectionItem
    // was bound; an unnamed binding of the same type does not satisfy it.
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    CollectableProvenanceInteractor collectableProvenanceInteractor = targetScope.getInstance(CollectableProvenanceInteractor.class);
    return new CollectableProvenancePresenter(flowRouter, newCollectionItem, collectableProvenanceInteractor);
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
