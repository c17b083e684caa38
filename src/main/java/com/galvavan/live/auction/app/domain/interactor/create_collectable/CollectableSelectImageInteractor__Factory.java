/*
 * Builds CollectableSelectImageInteractor for Toothpick; it is the only factory here that needs
 * two dependencies. createInstance resolves a CollectableRepository and then an ArtistRepository
 * from the requesting scope, which getTargetScope returns unchanged. It passes them to the
 * constructor in that order. All annotation flags are false, so a new interactor is built on every
 * call.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSelectImageInteractor__Factory implements Factory<com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository param1 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
    // Both lookups use the same target scope, so both repositories come from one set of bindings.
    com.galvavan.live.auction.app.data.repository.artist.ArtistRepository param2 = targetScope.getInstance(com.galvavan.live.auction.app.data.repository.artist.ArtistRepository.class);
    // The arguments go in this order: the collectable repository first, the artist repository
    // second.
    return new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor(param1, param2);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
