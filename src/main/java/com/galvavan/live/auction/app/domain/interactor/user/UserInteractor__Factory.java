package com.galvavan.live.auction.app.domain.interactor.user;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class UserInteractor__Factory implements Factory<UserInteractor> {

  @Override public UserInteractor createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.data.repository.user.UserRepository userRepository0 = (com.galvavan.live.auction.app.data.repository.user.UserRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.user.UserRepository.class);
      com.galvavan.live.auction.app.domain.interactor.user.UserInteractor userInteractor = new com.galvavan.live.auction.app.domain.interactor.user.UserInteractor(userRepository0);
      return userInteractor;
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
