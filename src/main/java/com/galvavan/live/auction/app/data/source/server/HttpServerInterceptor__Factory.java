/*
 * Creates HttpServerInterceptor instances for Toothpick through the no-argument constructor, so
 * createInstance never reads the scope.
 */
package com.galvavan.live.auction.app.data.source.server;

import toothpick.Factory;
import toothpick.Scope;

public final class HttpServerInterceptor__Factory implements Factory<HttpServerInterceptor> {
  @Override
  public HttpServerInterceptor createInstance(Scope scope) {
    return new HttpServerInterceptor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This and the following flags all return false, so Toothpick neither caches the interceptor as
   * a singleton nor pins it to a named scope.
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
