package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class OkHttpOldClientProvider__Factory implements Factory<OkHttpOldClientProvider> {

  @Override public OkHttpOldClientProvider createInstance(Scope scope) {
      OkHttpOldClientProvider okHttpOldClientProvider = new OkHttpOldClientProvider();
    return okHttpOldClientProvider;
    }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
