/*
 * Builds an AddCollectablePresenter for the Toothpick injector by pulling its four constructor
 * arguments out of the scope it is given. createInstance resolves the target scope first and does
 * every lookup there. The flag methods all return false, so nothing marks the presenter as a
 * singleton or ties it to a scope, and each createInstance call builds a new one.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link AddCollectablePresenter}.
 */
public final class AddCollectablePresenter__Factory
    implements Factory<AddCollectablePresenter> {

  @Override
  public AddCollectablePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so lookups start in the caller's scope rather
    // than in a parent or root scope.
    Scope firstScope = getTargetScope(scope);
    
    // Arguments are fetched in the constructor's parameter order; the NewCollectionItem is looked
    // up under the NewCollection qualifier name, so only a binding registered under that name
    // satisfies it.
    AddCollectablePresenter instance = new AddCollectablePresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAddInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAddInteractor.class),
      /* com.galvavan.live.auction.app.application.provider.ResourceManager */ firstScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class)
    );
    return instance;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
