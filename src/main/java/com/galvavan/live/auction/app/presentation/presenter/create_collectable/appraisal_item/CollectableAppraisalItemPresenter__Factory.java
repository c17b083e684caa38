/*
 * Builds a CollectableAppraisalItemPresenter by resolving five dependencies from the scope passed
 * to createInstance, two of them by qualifier name. The flag methods all return false, so the
 * result is neither cached nor bound to a scope, and each request gets its own presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link CollectableAppraisalItemPresenter}.
 */
public final class CollectableAppraisalItemPresenter__Factory
    implements Factory<CollectableAppraisalItemPresenter> {

  @Override
  public CollectableAppraisalItemPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // Two lookups are named: the NewCollectionItem under the NewCollection qualifier and a
    // PrimitiveWrapper under the collectableAppraisalId qualifier. The scope, or one of its
    // ancestors, must already hold a binding under each name before this presenter is requested,
    // because an unnamed binding of the same type is not used.
    CollectableAppraisalItemPresenter instance = new CollectableAppraisalItemPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection"),
      /* com.galvavan.live.auction.app.di.PrimitiveWrapper */ firstScope.getInstance(com.galvavan.live.auction.app.di.PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.collectableAppraisalId"),
      /* com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor */ firstScope.getInstance(com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor.class),
      /* com.galvavan.live.auction.app.application.provider.ResourceManager */ firstScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class)
    );
    return instance;
  }

  /**
   * The scope is returned unchanged, so the named bindings are searched from the caller's scope
   * outward.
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
