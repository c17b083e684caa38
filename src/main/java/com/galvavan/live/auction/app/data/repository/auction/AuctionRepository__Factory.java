/*
 * Builds an AuctionRepository for Toothpick from an ApiInterface, a SchedulersProvider and an
 * ApolloClient, each resolved by type from the requesting scope. No lookup uses a name, so a
 * missing or only-named binding for any of the three types stops the repository from being built.
 */
package com.galvavan.live.auction.app.data.repository.auction;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuctionRepository__Factory implements Factory<com.galvavan.live.auction.app.data.repository.auction.AuctionRepository> {
  @Override
  public com.galvavan.live.auction.app.data.repository.auction.AuctionRepository createInstance(Scope scope) {
    // Lookups begin in the scope that asked for the instance, because getTargetScope hands that
    // scope back unchanged.
    Scope targetScope = (Scope) getTargetScope(scope);
    com.galvavan.live.auction.app.application.provider.api.ApiInterface apiInterface = (com.galvavan.live.auction.app.application.provider.api.ApiInterface) targetScope.getInstance(com.galvavan.live.auction.app.application.provider.api.ApiInterface.class);
    com.galvavan.live.auction.app.di.provider.SchedulersProvider schedulersProvider = (com.galvavan.live.auction.app.di.provider.SchedulersProvider) targetScope.getInstance(com.galvavan.live.auction.app.di.provider.SchedulersProvider.class);
    com.apollographql.apollo.ApolloClient apolloClient = (com.apollographql.apollo.ApolloClient) targetScope.getInstance(com.apollographql.apollo.ApolloClient.class);
    // The constructor takes the API interface first, then schedulers, then the Apollo client; the
    // arguments follow that order.
    return new com.galvavan.live.auction.app.data.repository.auction.AuctionRepository(apiInterface, schedulersProvider, apolloClient);
  }

  /**
   * Every flag is false, so Toothpick keeps no single shared AuctionRepository and creates one per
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
