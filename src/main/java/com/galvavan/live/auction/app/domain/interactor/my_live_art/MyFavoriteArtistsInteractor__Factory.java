package com.galvavan.live.auction.app.domain.interactor.my_live_art;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class MyFavoriteArtistsInteractor__Factory implements Factory<MyFavoriteArtistsInteractor> {

  @Override public MyFavoriteArtistsInteractor createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.data.repository.artist.ArtistRepository artistRepository0 = (com.galvavan.live.auction.app.data.repository.artist.ArtistRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.artist.ArtistRepository.class);
      com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor myFavoriteArtistsInteractor = new com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor(artistRepository0);
      return myFavoriteArtistsInteractor;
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
