/*
 * Creates Splash instances for Toothpick. Each call builds a new Splash, then has
 * Splash__MemberInjector fill its fields from the given scope, which getTargetScope returns
 * unchanged.
 */
package com.galvavan.live.auction.app.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Splash__Factory implements Factory<Splash> {
  private MemberInjector<Splash> memberInjector = new Splash__MemberInjector();

  /**
   * All five annotation checks return false, telling Toothpick that Splash carries none of these
   * annotations.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public Splash createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Splash splash = new Splash();
    // Injection happens only after construction, so the injected fields are still unset while the
    // Splash constructor runs.
    memberInjector.inject(splash,targetScope);
    return splash;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
