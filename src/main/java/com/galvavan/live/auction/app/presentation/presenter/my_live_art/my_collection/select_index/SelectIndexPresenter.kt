/*
 * Runs a screen for picking one finance index. It starts from the injected current index and shows
 * it when the first view attaches. Taps then toggle or replace the choice, which is held only in
 * presenter memory. Only saveClicked passes the choice to MyCollectionInteractor before closing;
 * onBackClicked closes without applying it.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index

import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CurrentIndex
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class SelectIndexPresenter(
    @CurrentIndex currentIndexWrapper: PrimitiveWrapper<FinanceIndex>,
    private val interactor: MyCollectionInteractor
) : BasePresenter<SelectIndexView>() {

    /**
     * Working selection, unwrapped once at construction; FinanceIndex.NONE means nothing is
     * selected, and saveClicked applies NONE as it would any other index.
     */
    private var currentIndex: FinanceIndex = currentIndexWrapper.value

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCurrentIndex(currentIndex)
    }

    fun saveClicked() {
        interactor.applyIndex(currentIndex)
        viewState.finishScreen()
    }

    fun selectIndexClicked(index: FinanceIndex) {
        // Tapping the selected index again toggles it off. Tapping a different one replaces it
        // and passes it to the view.
        if (currentIndex == index) {
            currentIndex = FinanceIndex.NONE
            viewState.clearSelection()
        } else {
            currentIndex = index
            viewState.setCurrentIndex(index)
        }
    }

    fun onBackClicked() = viewState.finishScreen()
}
