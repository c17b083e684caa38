/*
 * Builds TabOldHomeActivity instances for the Toothpick injector: createInstance calls the
 * no-argument constructor, then runs TabOldHomeActivity__MemberInjector with the target scope, so
 * the fields are filled before the instance is returned. Every has...Annotation method returns
 * false.
 */
package com.galvavan.live.auction.app.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class used to create instances of TabOldHomeActivity. */
public final class TabOldHomeActivity__Factory implements Factory<TabOldHomeActivity> {
  private MemberInjector<TabOldHomeActivity> memberInjector =
      new TabOldHomeActivity__MemberInjector();

  @Override public TabOldHomeActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TabOldHomeActivity tabOldHomeActivity = new TabOldHomeActivity();
    memberInjector.inject(tabOldHomeActivity, targetScope);
    return tabOldHomeActivity;
  }

  /**
   * Returns the given scope unchanged, so injection uses the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
