/*
 * Fills LotDetailActivity's injected fields from a Toothpick scope. BaseActivity's injector runs
 * first for the inherited fields, then ArtworkValueInteractor and Prefs are resolved from the same
 * scope.
 */
package com.galvavan.live.auction.app.activity;

import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LotDetailActivity__MemberInjector implements MemberInjector<LotDetailActivity> {
  private MemberInjector<BaseActivity> superMemberInjector =
      new BaseActivity__MemberInjector();

  @Override
  public void inject(LotDetailActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.artworkValueInteractor = scope.getInstance(ArtworkValueInteractor.class);
    target.prefs = scope.getInstance(Prefs.class);
  }

}
