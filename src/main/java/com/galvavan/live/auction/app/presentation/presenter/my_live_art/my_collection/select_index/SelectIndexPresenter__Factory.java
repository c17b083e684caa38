/*
 * Creates a SelectIndexPresenter for Toothpick from a PrimitiveWrapper bound under the
 * CurrentIndex qualifier and a MyCollectionInteractor, both read from the requesting scope. All
 * flags are false, so the presenter stays unscoped.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index;

import toothpick.Factory;
import toothpick.Scope;

public final class SelectIndexPresenter__Factory implements Factory<SelectIndexPresenter> {
  @Override @SuppressWarnings("unchecked")
  public SelectIndexPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The second argument names the binding by the qualifier annotation's fully qualified name.
    // Only a PrimitiveWrapper bound under that CurrentIndex name matches, and an unnamed
    // PrimitiveWrapper binding is not used.
    com.galvavan.live.auction.app.di.PrimitiveWrapper param1 = targetScope.getInstance(com.galvavan.live.auction.app.di.PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.CurrentIndex");
    com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor param2 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor.class);
    return new SelectIndexPresenter(param1, param2);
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
