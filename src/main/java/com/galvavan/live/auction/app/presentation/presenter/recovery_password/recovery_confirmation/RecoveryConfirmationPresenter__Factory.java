/*
 * Supplies RecoveryConfirmationPresenter instances to Toothpick. It resolves AuthInteractor,
 * FlowRouter and ResourceManager from the requesting scope and passes them to the constructor in
 * that order. The false flags leave the presenter unscoped, so Toothpick does not keep one shared
 * instance.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation;

import toothpick.Factory;
import toothpick.Scope;

public final class RecoveryConfirmationPresenter__Factory implements Factory<RecoveryConfirmationPresenter> {
  @Override @SuppressWarnings("unchecked")
  public RecoveryConfirmationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor param1 = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    // FlowRouter comes from the same scope as the other dependencies, so which router is injected
    // depends on the scope that requests the presenter.
    com.galvavan.live.auction.app.application.FlowRouter param2 = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager param3 = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    return new RecoveryConfirmationPresenter(param1, param2, param3);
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
    return false;
  }
}
