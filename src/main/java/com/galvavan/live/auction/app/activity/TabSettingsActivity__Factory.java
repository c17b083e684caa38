/*
 * Builds TabSettingsActivity objects for the toothpick injection library. createInstance calls the
 * no-argument constructor and passes the new activity to a TabSettingsActivity__MemberInjector,
 * which fills its injected fields from the scope. Every annotation query returns false, so the
 * factory asks for no singleton, scope or releasable binding.
 */
package com.galvavan.live.auction.app.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TabSettingsActivity__Factory implements Factory<TabSettingsActivity> {
  private MemberInjector<TabSettingsActivity> memberInjector = new TabSettingsActivity__MemberInjector();

  @Override
  public TabSettingsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TabSettingsActivity activity = new TabSettingsActivity();
    memberInjector.inject(activity, targetScope);
    return activity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The incoming scope is used as is, so lookups run in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
