/*
 * Builds a SignUpVerificationPresenter from an email String looked up by its qualifier name and
 * three collaborators looked up by type: the auth interactor, flow router and resource manager.
 * Unlike the confirmation step, it asks for no password, name or preferences.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification;

import toothpick.Factory;
import toothpick.Scope;

public final class SignUpVerificationPresenter__Factory implements Factory<SignUpVerificationPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SignUpVerificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String email;
    // The email must be bound under this qualifier in the passed scope or a parent, because a
    // String bound without a name does not match the request.
    email = targetScope.getInstance(java.lang.String.class, "com.galvavan.live.auction.app.di.qualifier.Email");
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor interactor;
    interactor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    // Each call returns a new presenter holding the values resolved just above.
    return new SignUpVerificationPresenter(email, interactor, flowRouter, resourceManager);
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
