/*
 * Builds AuthInteractor for Toothpick by resolving an AuthRepository from the requested scope and
 * passing it to the constructor.
 */
package com.galvavan.live.auction.app.domain.interactor.auth;

import com.galvavan.live.auction.app.data.repository.auth.AuthRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthInteractor__Factory implements Factory<AuthInteractor> {
  @Override
  public AuthInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthRepository param1 = targetScope.getInstance(AuthRepository.class);
    return new AuthInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False in this and the remaining flags tells Toothpick not to treat the interactor as a
    // singleton or bind it to an annotated scope.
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
