/*
 * Creates a CollectableProvenanceItemPresenter for Toothpick from four values found in the
 * supplied scope. These are the flow router, the item bound under the NewCollection name, a
 * wrapper bound under the CollectableProvenanceId name, and the matching interactor. The target
 * scope is the argument itself and every flag returns false, so each request builds a separate
 * presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.di.PrimitiveWrapper;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableProvenanceItemPresenter__Factory implements Factory<CollectableProvenanceItemPresenter> {
  @Override public CollectableProvenanceItemPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    NewCollectionItem newCollectionItem = targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection");
    // This factory uses two different qualifier names, so both named bindings must be reachable
    // from this scope or its parents before the presenter can be built.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CollectableProvenanceId");
    CollectableProvenanceItemInteractor collectableProvenanceItemInteractor = targetScope.getInstance(CollectableProvenanceItemInteractor.class);
    // The four values go in by position, in constructor order.
    return new CollectableProvenanceItemPresenter(flowRouter, newCollectionItem, primitiveWrapper, collectableProvenanceItemInteractor);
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
