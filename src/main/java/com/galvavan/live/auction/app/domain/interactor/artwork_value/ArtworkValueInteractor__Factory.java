/*
 * Builds ArtworkValueInteractor for Toothpick by resolving an ArtworkValueRepository and a
 * CollectableRepository from the requested scope. They are passed to the constructor in that
 * order. No annotation flag is set, so the interactor is unscoped and not cached.
 */
package com.galvavan.live.auction.app.domain.interactor.artwork_value;

import com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository;
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ArtworkValueInteractor__Factory implements Factory<ArtworkValueInteractor> {
  @Override
  public ArtworkValueInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ArtworkValueRepository param1 = targetScope.getInstance(ArtworkValueRepository.class);
    CollectableRepository param2 = targetScope.getInstance(CollectableRepository.class);
    // The two repositories have different types, so the compiler checks their order, unlike
    // same-typed qualified values.
    return new ArtworkValueInteractor(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
