/*
 * Builds a CollectableAppraisalPresenter from a Toothpick scope by resolving a router, the
 * NewCollection-named NewCollectionItem and an appraisal interactor in the order the constructor
 * takes them. No flag method returns true, so each createInstance call yields a fresh presenter
 * rather than a cached or scoped one.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link CollectableAppraisalPresenter}.
 */
public final class CollectableAppraisalPresenter__Factory
    implements Factory<CollectableAppraisalPresenter> {

  @Override
  public CollectableAppraisalPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // If any of the three lookups has no binding Toothpick can use, getInstance throws before the
    // constructor runs, so no partly built presenter is returned.
    CollectableAppraisalPresenter instance = new CollectableAppraisalPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalInteractor.class)
    );
    return instance;
  }

  /**
   * Returning the given scope keeps the presenter and its lookups in the scope that requested it.
   */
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
