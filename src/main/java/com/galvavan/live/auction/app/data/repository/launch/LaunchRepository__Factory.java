/*
 * Builds a LaunchRepository for Toothpick by resolving an Android Context from the requesting
 * scope and passing it to the constructor.
 */
package com.galvavan.live.auction.app.data.repository.launch;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LaunchRepository__Factory implements Factory<com.galvavan.live.auction.app.data.repository.launch.LaunchRepository> {
  @Override
  public com.galvavan.live.auction.app.data.repository.launch.LaunchRepository createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // The Context is looked up by type with no name, so the scope or a parent must have one
    // unnamed Context binding.
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    return new com.galvavan.live.auction.app.data.repository.launch.LaunchRepository(context);
  }

  /**
   * Every flag is false, so each injection gets a new LaunchRepository built around whatever
   * Context the scope supplies.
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
