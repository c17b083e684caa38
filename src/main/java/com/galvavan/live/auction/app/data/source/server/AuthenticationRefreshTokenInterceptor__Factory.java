/*
 * Builds AuthenticationRefreshTokenInterceptor instances for Toothpick from four scope bindings:
 * two qualified Strings, an AmazonApiProvider and Prefs. They are passed to the constructor in
 * that order. Every annotation flag is false and the target scope is the caller's, so the
 * interceptor is unscoped.
 */
package com.galvavan.live.auction.app.data.source.server;

import com.galvavan.live.auction.app.application.provider.AmazonApiProvider;
import com.galvavan.live.auction.app.data.source.storage.Prefs;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthenticationRefreshTokenInterceptor__Factory implements Factory<AuthenticationRefreshTokenInterceptor> {
  @Override
  public AuthenticationRefreshTokenInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both Strings share a type and differ only by qualifier name, so a mix-up between ClientId
    // and AmazonWebDomain would still compile and pass the wrong value.
    String param1 = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.ClientId");
    String param2 = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain");
    AmazonApiProvider param3 = targetScope.getInstance(AmazonApiProvider.class);
    Prefs param4 = targetScope.getInstance(Prefs.class);
    return new AuthenticationRefreshTokenInterceptor(param1, param2, param3, param4);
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
