package com.galvavan.live.auction.app.domain.interactor.my_live_art;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class MyLiveArtInteractor__Factory implements Factory<MyLiveArtInteractor> {

  @Override public MyLiveArtInteractor createInstance(Scope scope) {
      com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor myLiveArtInteractor = new com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor();
      return myLiveArtInteractor;
    }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
