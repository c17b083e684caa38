/*
 * Fills a TabOldHomeActivity's injected fields from a Toothpick scope: the BaseActivity injector
 * runs first so the inherited fields are set, then prefs and auctionInteractor are looked up by
 * class in the same scope.
 */
package com.galvavan.live.auction.app.activity;

import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector class used to inject fields, methods and constructor in TabOldHomeActivity 
 * instances. */
public final class TabOldHomeActivity__MemberInjector implements MemberInjector<TabOldHomeActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(TabOldHomeActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.prefs = scope.getInstance(Prefs.class);
    target.auctionInteractor = scope.getInstance(AuctionInteractor.class);
  }
}
