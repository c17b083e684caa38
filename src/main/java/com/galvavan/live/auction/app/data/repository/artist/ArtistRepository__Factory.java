/*
 * Builds an ArtistRepository for Toothpick by resolving an ApolloClient, an ApiInterface and a
 * SchedulersProvider by type from the requesting scope and passing them to the constructor. None
 * of the lookups is qualified, so each type needs exactly one unnamed binding visible from that
 * scope.
 */
package com.galvavan.live.auction.app.data.repository.artist;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ArtistRepository__Factory implements Factory<com.galvavan.live.auction.app.data.repository.artist.ArtistRepository> {
  @Override
  public com.galvavan.live.auction.app.data.repository.artist.ArtistRepository createInstance(Scope scope) {
    // getTargetScope returns the same scope, so lookups start there and fall back to parent
    // scopes.
    Scope targetScope = (Scope) getTargetScope(scope);
    com.apollographql.apollo.ApolloClient apolloClient = (com.apollographql.apollo.ApolloClient) targetScope.getInstance(com.apollographql.apollo.ApolloClient.class);
    com.galvavan.live.auction.app.application.provider.api.ApiInterface apiInterface = (com.galvavan.live.auction.app.application.provider.api.ApiInterface) targetScope.getInstance(com.galvavan.live.auction.app.application.provider.api.ApiInterface.class);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider schedulersProvider = (com.galvavan.live.auction.app.di.provider.SchedulersProvider) targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    // Arguments are passed in the constructor's parameter order: Apollo client, then API
    // interface, then schedulers.
    return new com.galvavan.live.auction.app.data.repository.artist.ArtistRepository(apolloClient, apiInterface, schedulersProvider);
  }

  /**
   * With every flag false, the repository is unscoped, so each injection resolves its three
   * dependencies again and builds a new object.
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
