/*
 * Builds an ApiProvider for Toothpick from two name-qualified bindings, a server path string and
 * an OkHttpClient, looked up in the scope it is asked to resolve in.
 */
package com.galvavan.live.auction.app.application.provider.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ApiProvider__Factory implements Factory<com.galvavan.live.auction.app.application.provider.api.ApiProvider> {
  @Override
  public com.galvavan.live.auction.app.application.provider.api.ApiProvider createInstance(Scope scope) {
    // The target scope is the caller's own scope, so both bindings must be reachable from that
    // scope or its parents.
    Scope targetScope = (Scope) getTargetScope(scope);
    // A bare String type can't identify a binding, so the qualifier's class name is passed as the
    // binding name.
    java.lang.String serverPath = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.OldServerPath");
    okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) targetScope.getInstance(okhttp3.OkHttpClient.class, "com.galvavan.live.auction.app.di.qualifier.OkHttpClientOld");
    return new com.galvavan.live.auction.app.application.provider.api.ApiProvider(serverPath, okHttpClient);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // With every flag false, Toothpick treats ApiProvider as unscoped and builds a new one for
    // each request.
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
