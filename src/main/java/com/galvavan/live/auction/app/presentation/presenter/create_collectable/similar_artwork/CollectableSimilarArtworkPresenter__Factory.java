/*
 * Lets Toothpick create CollectableSimilarArtworkPresenter through its no-argument constructor.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectableSimilarArtworkPresenter__Factory implements Factory<CollectableSimilarArtworkPresenter> {
  @Override public CollectableSimilarArtworkPresenter createInstance(Scope scope) {
    // The scope is never read because the presenter takes no dependencies, so any scope gives a
    // new object on each call.
    return new CollectableSimilarArtworkPresenter();
  }
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False means Toothpick does not reuse instances of this presenter.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
