/*
 * Builds an AuthRepository for Toothpick from six dependencies resolved in the requesting scope:
 * schedulers, Prefs, an Apollo client, an ApiInterface, an AmazonApi and a client id string. Five
 * are looked up by type alone; only the string is looked up by a qualifier name, since a plain
 * String type cannot tell bindings apart. The resolved values go to the constructor in the order
 * they were fetched.
 */
package com.galvavan.live.auction.app.data.repository.auth;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthRepository__Factory implements Factory<com.galvavan.live.auction.app.data.repository.auth.AuthRepository> {
  @Override
  public com.galvavan.live.auction.app.data.repository.auth.AuthRepository createInstance(Scope scope) {
    // The scope used for every lookup is the one passed in, so all six bindings must be visible
    // from it or its parents.
    Scope targetScope = (Scope) getTargetScope(scope);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider schedulersProvider = (com.galvavan.live.auction.app.di.provider.SchedulersProvider) targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs prefs = (com.galvavan.live.auction.app.data.source.storage.Prefs) targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    com.apollographql.apollo.ApolloClient apolloClient = (com.apollographql.apollo.ApolloClient) targetScope.getInstance(com.apollographql.apollo.ApolloClient.class);
    com.galvavan.live.auction.app.application.provider.api.ApiInterface apiInterface = (com.galvavan.live.auction.app.application.provider.api.ApiInterface) targetScope.getInstance(com.galvavan.live.auction.app.application.provider.api.ApiInterface.class);
    com.galvavan.live.auction.app.data.source.server.AmazonApi amazonApi = (com.galvavan.live.auction.app.data.source.server.AmazonApi) targetScope.getInstance(com.galvavan.live.auction.app.data.source.server.AmazonApi.class);
    // The qualifier's fully qualified class name is the binding name; another String binding under
    // a different name will not be picked up here.
    java.lang.String clientId = (java.lang.String) targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.ClientId");
    // Arguments follow the constructor's parameter order: schedulers, Prefs, Apollo client, API
    // interface, AmazonApi, client id.
    return new com.galvavan.live.auction.app.data.repository.auth.AuthRepository(schedulersProvider, prefs, apolloClient, apiInterface, amazonApi, clientId);
  }

  /**
   * With every flag false, the repository is unscoped, so each injection builds a new one and
   * repeats all six lookups.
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
