/*
 * Builds UserRepository instances for Toothpick. It resolves an ApolloClient and a
 * SchedulersProvider from the requested scope and hands them to the constructor in that order. All
 * five annotation flags return false, so Toothpick treats the result as unscoped and does not keep
 * it as a singleton.
 */
package com.galvavan.live.auction.app.data.repository.user;

import com.apollographql.apollo.ApolloClient;
import com.galvavan.live.auction.app.di.provider.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class UserRepository__Factory implements Factory<UserRepository> {
  @Override
  public UserRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApolloClient param1 = targetScope.getInstance(ApolloClient.class);
    SchedulersProvider param2 = targetScope.getInstance(SchedulersProvider.class);
    return new UserRepository(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged means the dependencies resolve wherever the request was made.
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
