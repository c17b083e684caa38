/*
 * Supplies Moxy with a new CollectableEditionView$$State instance each time the view state for
 * CollectableEditionPresenter is requested.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CollectableEditionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CollectableEditionView$$State();
    }
}
