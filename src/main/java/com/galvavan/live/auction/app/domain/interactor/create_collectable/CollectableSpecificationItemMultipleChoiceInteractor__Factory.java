package com.galvavan.live.auction.app.domain.interactor.create_collectable;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
@javax.annotation.Generated("Toothpick compiler.")
public final class CollectableSpecificationItemMultipleChoiceInteractor__Factory implements Factory<CollectableSpecificationItemMultipleChoiceInteractor> {

  @Override public CollectableSpecificationItemMultipleChoiceInteractor createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);

      com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository collectableRepository0 = (com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository) targetScope.getInstance(com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository.class);
      com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemMultipleChoiceInteractor collectableSpecificationItemMultipleChoiceInteractor = new com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemMultipleChoiceInteractor(collectableRepository0);
      return collectableSpecificationItemMultipleChoiceInteractor;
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
