/*
 * Supplies Toothpick with CollectableEditionPresenter instances, fetching the flow router, the
 * new-collection item bound under its qualifier name, and the edition interactor from the
 * requesting scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition;

import com.galvavan.live.auction.app.application.FlowRouter;
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor;
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableEditionPresenter__Factory implements Factory<CollectableEditionPresenter> {

  @Override
  public CollectableEditionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are fetched in constructor order. The item lookup uses the qualifier's full class
    // name as the binding name, so the module must bind the item under that exact name for this
    // lookup to find it.
    CollectableEditionPresenter collectableEditionPresenter = new CollectableEditionPresenter(targetScope.getInstance(FlowRouter.class),targetScope.getInstance(NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),targetScope.getInstance(CollectableEditionInteractor.class));
    return collectableEditionPresenter;
  }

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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
