package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class OkHttpNewClientProvider__Factory implements Factory<OkHttpNewClientProvider> {

  @Override public OkHttpNewClientProvider createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      java.lang.String clientId0 = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.ClientId");
      java.lang.String amazonWebDomain1 = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain");
      com.galvavan.live.auction.app.data.source.storage.Prefs prefs2 = (com.galvavan.live.auction.app.data.source.storage.Prefs) targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
      com.galvavan.live.auction.app.application.provider.AmazonApiProvider amazonApiProvider3 = (com.galvavan.live.auction.app.application.provider.AmazonApiProvider) targetScope.getInstance(com.galvavan.live.auction.app.application.provider.AmazonApiProvider.class);
      com.galvavan.live.auction.app.application.provider.OkHttpNewClientProvider okHttpNewClientProvider = new com.galvavan.live.auction.app.application.provider.OkHttpNewClientProvider(clientId0, amazonWebDomain1, prefs2, amazonApiProvider3);
      return okHttpNewClientProvider;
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
