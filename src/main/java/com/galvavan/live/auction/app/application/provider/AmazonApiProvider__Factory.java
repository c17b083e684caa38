package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class AmazonApiProvider__Factory implements Factory<AmazonApiProvider> {

  @Override public AmazonApiProvider createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      okhttp3.OkHttpClient okHttpClient0 = (okhttp3.OkHttpClient) targetScope.getInstance(okhttp3.OkHttpClient.class, "com.galvavan.live.auction.app.di.qualifier.OkHttpClientAmazon");
      java.lang.String amazonWebDomain1 = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain");
      com.galvavan.live.auction.app.application.provider.AmazonApiProvider amazonApiProvider = new com.galvavan.live.auction.app.application.provider.AmazonApiProvider(okHttpClient0, amazonWebDomain1);
      return amazonApiProvider;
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
