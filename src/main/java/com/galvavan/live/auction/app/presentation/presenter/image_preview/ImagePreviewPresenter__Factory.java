/*
 * Builds an ImagePreviewPresenter for the Toothpick injector from a router plus an image URL and
 * title that the requesting scope binds as named Strings. No annotation flags are set, so each
 * request yields a new presenter showing whatever URL and title that scope holds.
 */
package com.galvavan.live.auction.app.presentation.presenter.image_preview;

import com.galvavan.live.auction.app.application.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ImagePreviewPresenter__Factory implements Factory<ImagePreviewPresenter> {
  @Override
  public ImagePreviewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Both String dependencies share a type and differ only by qualifier name (ImageUrl versus
    // Title), so swapping the names or the constructor arguments would compile yet exchange the
    // URL and the title.
    String imageUrl = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.ImageUrl");
    String title = targetScope.getInstance(String.class, "com.galvavan.live.auction.app.di.qualifier.Title");
    return new ImagePreviewPresenter(flowRouter, imageUrl, title);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
