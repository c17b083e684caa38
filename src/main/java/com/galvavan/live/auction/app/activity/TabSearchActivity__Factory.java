/*
 * Builds TabSearchActivity instances for the Toothpick injection library. createInstance calls the
 * no-argument constructor, then fills the injected fields through
 * TabSearchActivity__MemberInjector. Each annotation query returns false, so instances are neither
 * singletons nor bound to a scope annotation.
 */
package com.galvavan.live.auction.app.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabSearchActivity__Factory implements Factory<TabSearchActivity> {
  private MemberInjector<TabSearchActivity> memberInjector = new TabSearchActivity__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked"})
  public TabSearchActivity createInstance(Scope scope) {
    // The caller's scope is returned unchanged, so injection uses the scope passed in.
    Scope targetScope = getTargetScope(scope);
    TabSearchActivity tabSearchActivity = new TabSearchActivity();
    memberInjector.inject(tabSearchActivity, targetScope);
    return tabSearchActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
