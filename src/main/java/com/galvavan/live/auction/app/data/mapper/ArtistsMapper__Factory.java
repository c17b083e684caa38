/*
 * Lets Toothpick create ArtistsMapper through its no-argument constructor, without reading
 * anything from the scope.
 */
package com.galvavan.live.auction.app.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ArtistsMapper__Factory implements Factory<com.galvavan.live.auction.app.data.mapper.ArtistsMapper> {
  @Override
  public com.galvavan.live.auction.app.data.mapper.ArtistsMapper createInstance(Scope scope) {
    // Nothing is looked up, so this works in any scope, even one with no bindings.
    return new com.galvavan.live.auction.app.data.mapper.ArtistsMapper();
  }

  /**
   * All flags are false, so the mapper is unscoped and not cached; each request gets a new one.
   */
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
