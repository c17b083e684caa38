/*
 * Assembles a SignInPresenter from four collaborators: the auth interactor, flow router, resource
 * manager and preferences. Each is looked up by type alone in the scope given to createInstance.
 * No qualifier name is used, so each type needs an unnamed binding reachable from that scope.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_in;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInPresenter__Factory implements Factory<SignInPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SignInPresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so no other scope is consulted.
    Scope targetScope = getTargetScope(scope);
    com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor authInteractor;
    authInteractor = targetScope.getInstance(com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor.class);
    com.galvavan.live.auction.app.application.FlowRouter flowRouter;
    flowRouter = targetScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class);
    com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager;
    resourceManager = targetScope.getInstance(com.galvavan.live.auction.app.application.provider.ResourceManager.class);
    com.galvavan.live.auction.app.data.source.storage.Prefs preferences;
    preferences = targetScope.getInstance(com.galvavan.live.auction.app.data.source.storage.Prefs.class);
    // The order here is interactor, router, resources, then preferences, which follows this
    // presenter's constructor, while the sign-up factory passes preferences before resources.
    return new SignInPresenter(authInteractor, flowRouter, resourceManager, preferences);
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
   * Returning false reports that the presenter carries no scope annotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
