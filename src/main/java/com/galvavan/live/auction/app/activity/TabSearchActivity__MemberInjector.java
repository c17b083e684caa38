/*
 * Fills TabSearchActivity's injected fields from a Toothpick scope. BaseActivity's members are
 * injected first through their own injector, and then prefs is set to the scope's Prefs instance.
 */
package com.galvavan.live.auction.app.activity;

import com.galvavan.live.auction.app.data.source.storage.Prefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabSearchActivity__MemberInjector implements MemberInjector<TabSearchActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked"})
  public void inject(TabSearchActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    ((TabSearchActivity) target).prefs = scope.getInstance(Prefs.class);
  }
}
