package com.galvavan.live.auction.app.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Head of the member-injector chain of BaseActivity's subclasses. BaseActivity has no injected
 * fields of its own, so there is nothing to fill from the scope.
 */
public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {

  @Override
  public void inject(BaseActivity target, Scope scope) {
  }
}
