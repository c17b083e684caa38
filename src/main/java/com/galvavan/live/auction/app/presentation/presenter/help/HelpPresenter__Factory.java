/*
 * Builds a HelpPresenter for the Toothpick injector, resolving only a FlowRouter from the
 * requesting scope; with every annotation flag false, each request creates a new presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.help;

import com.galvavan.live.auction.app.application.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpPresenter__Factory implements Factory<HelpPresenter> {
  @Override
  public HelpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    return new HelpPresenter(flowRouter);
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
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as-is, so the router comes from whatever binding that scope
    // supplies.
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
