/*
 * Creates AddHeaderInterceptor instances for Toothpick with the no-argument constructor, so the
 * scope is never consulted for dependencies.
 */
package com.galvavan.live.auction.app.data.source.server;

import toothpick.Factory;
import toothpick.Scope;

public final class AddHeaderInterceptor__Factory implements Factory<AddHeaderInterceptor> {
  @Override
  public AddHeaderInterceptor createInstance(Scope scope) {
    return new AddHeaderInterceptor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and in the flags below tells Toothpick not to bind the instance to a scope or reuse
   * it as a singleton.
   */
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
