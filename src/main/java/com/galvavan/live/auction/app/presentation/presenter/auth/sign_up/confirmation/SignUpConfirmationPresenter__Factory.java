/*
 * Builds a SignUpConfirmationPresenter from three qualified Strings (email, password and name)
 * plus the auth interactor, flow router, resource manager and preferences. All of them are
 * resolved from the scope handed to createInstance. The three Strings must be bound under their
 * qualifier names in that scope or a parent before this presenter is requested.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation;

import toothpick.Factory;
import toothpick.Scope;

public final class SignUpConfirmationPresenter__Factory implements Factory<SignUpConfirmationPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SignUpConfirmationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String email;
    email = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Email");
    String password;
    password = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Password");
    String name;
    name = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Name");
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor interactor;
    interactor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs preferences;
    preferences = targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    // The seven values go to the constructor in its parameter order, and email, password and name
    // must keep that sequence.
    return new SignUpConfirmationPresenter(email, password, name, interactor, flowRouter, resourceManager, preferences);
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
