package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class AppLauncher__Factory implements Factory<AppLauncher> {

  @Override public AppLauncher createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor launchInteractor0 = (com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor) targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor.class);
      com.galvavan.live.auction.app.application.provider.AppLauncher appLauncher = new com.galvavan.live.auction.app.application.provider.AppLauncher(launchInteractor0);
    return appLauncher;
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
