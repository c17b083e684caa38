/*
 * Fills a Splash's injected fields from a Toothpick scope. It first runs
 * BaseActivity__MemberInjector for the inherited fields, then looks up four dependencies in the
 * scope and assigns them directly.
 */
package com.galvavan.live.auction.app.activity;

import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor;
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Splash__MemberInjector implements MemberInjector<Splash> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(Splash target, Scope scope) {
    // The BaseActivity part is filled before the Splash-specific fields are assigned.
    superMemberInjector.inject(target,scope);
    // Direct field assignment only compiles if these fields are visible from this package, so they
    // cannot be private.
    target.authInteractor = scope.getInstance(AuthInteractor.class);
    target.prefs = scope.getInstance(Prefs.class);
    target.auctionInteractor = scope.getInstance(AuctionInteractor.class);
    target.resourceManager = scope.getInstance(ResourceManager.class);
  }
}
