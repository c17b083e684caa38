/*
 * Builds Prefs for Toothpick by resolving an Android Context from the requested scope and passing
 * it to the constructor.
 */
package com.galvavan.live.auction.app.data.source.storage;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class Prefs__Factory implements Factory<Prefs> {
  @Override
  public Prefs createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    return new Prefs(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no singleton flag set, Toothpick does not cache Prefs here, so separate injections can
   * receive separate Prefs objects.
   */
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
