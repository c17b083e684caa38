package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class ApolloProvider__Factory implements Factory<ApolloProvider> {

  @Override public ApolloProvider createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      okhttp3.OkHttpClient okHttpClient0 = (okhttp3.OkHttpClient) targetScope.getInstance(okhttp3.OkHttpClient.class, "com.galvavan.live.auction.app.di.qualifier.OkHttpClientNew");
      java.lang.String serverPath1 = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.ServerPath");
      com.galvavan.live.auction.app.application.provider.ApolloProvider apolloProvider = new com.galvavan.live.auction.app.application.provider.ApolloProvider(okHttpClient0, serverPath1);
      return apolloProvider;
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
