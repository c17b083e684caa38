/*
 * Builds NewsRepository instances for Toothpick. It takes an ApiInterface and a SchedulersProvider
 * from the scope it is given and passes them to the constructor. Every annotation flag reports
 * false and the target scope is the caller's own, so nothing here ties the instance to a scope or
 * caches it.
 */
package com.galvavan.live.auction.app.data.repository.news;

import com.galvavan.live.auction.app.application.provider.api.ApiInterface;
import com.galvavan.live.auction.app.di.provider.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class NewsRepository__Factory implements Factory<NewsRepository> {
  @Override
  public NewsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApiInterface param1 = targetScope.getInstance(ApiInterface.class);
    SchedulersProvider param2 = targetScope.getInstance(SchedulersProvider.class);
    // Arguments go in constructor order, the API interface first and the schedulers second.
    return new NewsRepository(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
