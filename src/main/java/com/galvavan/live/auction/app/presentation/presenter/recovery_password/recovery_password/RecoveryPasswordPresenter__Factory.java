/*
 * Builds a RecoveryPasswordPresenter for Toothpick with AuthInteractor, FlowRouter and
 * ResourceManager. These are looked up in the requesting scope and passed to the constructor in
 * that order. As in the other factories, every flag method returns false.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password;

import toothpick.Factory;
import toothpick.Scope;

public final class RecoveryPasswordPresenter__Factory implements Factory<RecoveryPasswordPresenter> {
  @Override @SuppressWarnings("unchecked")
  public RecoveryPasswordPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup below starts from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor param1 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.FlowRouter param2 = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager param3 = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    return new RecoveryPasswordPresenter(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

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
    // A false result tells Toothpick the presenter carries no scope annotation, so it is created
    // anew for each injection rather than cached.
    return false;
  }
}
