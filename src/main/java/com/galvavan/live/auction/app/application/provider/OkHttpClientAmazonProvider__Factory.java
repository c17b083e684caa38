package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class OkHttpClientAmazonProvider__Factory implements Factory<OkHttpClientAmazonProvider> {

  @Override public OkHttpClientAmazonProvider createInstance(Scope scope) {
      OkHttpClientAmazonProvider okHttpClientAmazonProvider = new OkHttpClientAmazonProvider();
    return okHttpClientAmazonProvider;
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
