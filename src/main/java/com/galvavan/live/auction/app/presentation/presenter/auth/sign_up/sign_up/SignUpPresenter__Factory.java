/*
 * Creates a SignUpPresenter from a PrimitiveWrapper flag fetched by qualifier name plus four
 * collaborators fetched by type: the auth interactor, flow router, preferences and resource
 * manager. Every lookup goes through the scope given to createInstance, which getTargetScope
 * returns unchanged.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up;

import toothpick.Factory;
import toothpick.Scope;

public final class SignUpPresenter__Factory implements Factory<SignUpPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SignUpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.di.PrimitiveWrapper startSeparateFlow;
    // This is the only named lookup, and its qualifier string must match the one the
    // PrimitiveWrapper was bound with, because an unnamed PrimitiveWrapper binding does not
    // satisfy a named request.
    startSeparateFlow = targetScope.getInstance(com.galvavan.live.auction.app.di.PrimitiveWrapper.class, "com.galvavan.live.auction.app.di.qualifier.StartSeparateFlow");
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor interactor;
    interactor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs preferences;
    preferences = targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    // Unlike the sign-in and confirmation factories, this one passes preferences before
    // resourceManager, matching this presenter's own constructor.
    return new SignUpPresenter(startSeparateFlow, interactor, flowRouter, preferences, resourceManager);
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

  /**
   * All five flags return false, declaring the presenter free of scope, singleton and releasable
   * annotations.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
