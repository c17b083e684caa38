package com.galvavan.live.auction.app.application.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class ResourceManager__Factory implements Factory<ResourceManager> {

  @Override public ResourceManager createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      android.content.Context context0 = (android.content.Context) targetScope.getInstance(android.content.Context.class);
      com.galvavan.live.auction.app.application.provider.ResourceManager resourceManager = new com.galvavan.live.auction.app.application.provider.ResourceManager(context0);
      return resourceManager;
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
