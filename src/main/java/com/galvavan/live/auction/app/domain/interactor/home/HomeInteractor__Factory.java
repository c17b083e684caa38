package com.galvavan.live.auction.app.domain.interactor.home;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class HomeInteractor__Factory implements Factory<HomeInteractor> {

  @Override public HomeInteractor createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.data.repository.auction.AuctionRepository auctionRepository0 = (com.galvavan.live.auction.app.data.repository.auction.AuctionRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.auction.AuctionRepository.class);
      com.galvavan.live.auction.app.data.repository.artist.ArtistRepository artistRepository1 = (com.galvavan.live.auction.app.data.repository.artist.ArtistRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.artist.ArtistRepository.class);
      com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository artworkValueRepository2 = (com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository.class);
      com.galvavan.live.auction.app.data.repository.news.NewsRepository newsRepository3 = (com.galvavan.live.auction.app.data.repository.news.NewsRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.news.NewsRepository.class);
      com.galvavan.live.auction.app.domain.interactor.home.HomeInteractor homeInteractor = new com.galvavan.live.auction.app.domain.interactor.home.HomeInteractor(auctionRepository0, artistRepository1, artworkValueRepository2, newsRepository3);
      return homeInteractor;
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
