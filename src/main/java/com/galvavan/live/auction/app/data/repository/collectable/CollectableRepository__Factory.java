/*
 * Builds a CollectableRepository for Toothpick from an ApolloClient and a SchedulersProvider, both
 * resolved by type from the requesting scope. Unlike the artist, artwork value and auction
 * repositories, it asks for no ApiInterface.
 */
package com.galvavan.live.auction.app.data.repository.collectable;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CollectableRepository__Factory implements Factory<com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository> {
  @Override
  public com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups start in the caller's scope.
    Scope targetScope = (Scope) getTargetScope(scope);
    com.apollographql.apollo.ApolloClient apolloClient = (com.apollographql.apollo.ApolloClient) targetScope.getInstance(com.apollographql.apollo.ApolloClient.class);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider schedulersProvider = (com.galvavan.live.auction.app.di.provider.SchedulersProvider) targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    // The Apollo client comes before the schedulers provider, matching the constructor's
    // parameters.
    return new com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository(apolloClient, schedulersProvider);
  }

  /**
   * All flags false: Toothpick treats the repository as unscoped and creates a fresh one for each
   * request.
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
