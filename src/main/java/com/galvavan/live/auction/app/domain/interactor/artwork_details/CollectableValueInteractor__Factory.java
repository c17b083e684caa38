/*
 * Builds CollectableValueInteractor for Toothpick from a CollectableRepository resolved in the
 * requested scope. This is the same single dependency that CollectableDetailsInteractor takes.
 */
package com.galvavan.live.auction.app.domain.interactor.artwork_details;

import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableValueInteractor__Factory implements Factory<CollectableValueInteractor> {
  @Override
  public CollectableValueInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectableRepository param1 = targetScope.getInstance(CollectableRepository.class);
    return new CollectableValueInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps resolution in the caller's scope rather than in a scope named
    // by an annotation.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here and below means Toothpick creates a new interactor rather than reusing a cached
    // one.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
