/*
 * Toothpick factory for LotDetailActivity. createInstance builds the activity with its no-argument
 * constructor, then fills its injected fields through LotDetailActivity__MemberInjector in the
 * scope it was given.
 */
package com.galvavan.live.auction.app.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LotDetailActivity__Factory implements Factory<LotDetailActivity> {
  private MemberInjector<LotDetailActivity> memberInjector = new LotDetailActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public LotDetailActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    LotDetailActivity target = new LotDetailActivity();
    memberInjector.inject(target, scope);

    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation query answers false, so Toothpick treats the activity as unscoped and builds
   * a new one per request.
   */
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
