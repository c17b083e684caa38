/*
 * Builds a CreateArtistPresenter from a Toothpick scope using only a router and the
 * NewCollectionItem bound under the NewCollection qualifier name. All flag methods return false,
 * so a new presenter is created each time createInstance runs.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link CreateArtistPresenter}.
 */
public final class CreateArtistPresenter__Factory
    implements Factory<CreateArtistPresenter> {

  @Override
  public CreateArtistPresenter createInstance(Scope scope) {
    Scope firstScope = getTargetScope(scope);
    
    // The NewCollectionItem is requested by name, so it resolves to the same binding that the
    // other presenters in this package ask for with that qualifier.
    CreateArtistPresenter instance = new CreateArtistPresenter(
      /* com.galvavan.live.auction.app.application.FlowRouter */ firstScope.getInstance(com.galvavan.live.auction.app.application.FlowRouter.class),
      /* com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem */ firstScope.getInstance(com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem.class, "com.galvavan.live.auction.app.di.qualifier.NewCollection")
    );
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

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

}
