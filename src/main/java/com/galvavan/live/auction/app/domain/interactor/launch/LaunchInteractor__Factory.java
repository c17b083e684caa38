package com.galvavan.live.auction.app.domain.interactor.launch;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class LaunchInteractor__Factory implements Factory<LaunchInteractor> {

  @Override public LaunchInteractor createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.data.repository.launch.LaunchRepository launchRepository0 = (com.galvavan.live.auction.app.data.repository.launch.LaunchRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.launch.LaunchRepository.class);
      com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor launchInteractor = new com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor(launchRepository0);
      return launchInteractor;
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
