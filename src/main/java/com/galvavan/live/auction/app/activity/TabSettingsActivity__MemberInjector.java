/*
 * Fills the @Inject fields of a TabSettingsActivity from a toothpick Scope. inject first runs the
 * BaseActivity injector on the same target, so inherited fields are set too. It then looks up
 * AuthInteractor, Prefs and UserInteractor in that scope and assigns each one to its field.
 */
package com.galvavan.live.auction.app.activity;

import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor;
import com.galvavan.live.auction.app.domain.interactor.user.UserInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TabSettingsActivity__MemberInjector implements MemberInjector<TabSettingsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(TabSettingsActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.authInteractor = scope.getInstance(AuthInteractor.class);
    target.prefs = scope.getInstance(Prefs.class);
    target.userInteractor = scope.getInstance(UserInteractor.class);
  }
}
