/*
 * Runs the category-picking step of creating a collectable. attachView reloads categories and, on
 * the first attach only, seeds the selection from the item's temp or saved image info.
 * loadCategories filters by savedQuery and marks the selected entry. searchChanged and
 * categoryItemClicked change that shared state and redraw the list. doneClicked writes the choice
 * back and leaves the screen.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCategoryInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import toothpick.InjectConstructor

@InjectConstructor
class CollectableCategoryPresenter(private val flowRouter: FlowRouter,
                                   @NewCollection private var newCollectionItem: NewCollectionItem,
                                   private val interactor: CollectableCategoryInteractor) : BasePresenter<CollectableCategoryView>() {
  /**
   * A blank NewCategory stands for no choice; the done button is enabled only while this
   * category's name is not empty.
   */
  private lateinit var selectedCategory: NewCategory
  private var searchDisposable: Disposable? = null
  private var savedQuery = ""
  /**
   * Holds the list last shown; clicks re-mark isSelected on these same objects and resend the
   * list, without reloading.
   */
  private var currentList: List<NewCategory> = mutableListOf()

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.setupToolbar(R.string.details_category_screen_title)
    viewState.initCategoriesList()
  }

  override fun attachView(view: CollectableCategoryView) {
    super.attachView(view)

    loadCategories()

    // Set only once, so a later attach keeps the user's pick. The temp info's category wins, then
    // the saved one, else a blank one. For example, temp category null and saved category X gives
    // X.
    if (!::selectedCategory.isInitialized) selectedCategory = if (newCollectionItem.newImageInfoTemp?.category == null &&
            newCollectionItem.newImageInfo?.category == null
    ) {
      NewCategory()
    } else if (newCollectionItem.newImageInfoTemp?.category == null) {
      newCollectionItem.newImageInfo?.category!!
    } else {
      newCollectionItem.newImageInfoTemp?.category!!
    }

    viewState.enableDoneButton(selectedCategory.name.isNotEmpty())
  }


  private fun loadCategories() {
    // The progress bar shows on subscribe and hides on success or error through doOnEvent. The
    // filter is case-insensitive, so an empty savedQuery keeps every category.
    connect(
      interactor
        .getCategories()
        .doOnSubscribe { viewState.showProgressBar(true) }
        .doOnEvent { _, _ -> viewState.showProgressBar(false) }
        .map { list -> list.filter { it.label.contains(savedQuery, ignoreCase = true) } }
        .subscribe({ list ->
          viewState.showEmptyState(list.isEmpty(), savedQuery)
          currentList = list
          for (category in currentList) {
            // Only entries whose id equals the chosen one are flagged, so the pick stays marked
            // after every reload or search.
            category.isSelected = selectedCategory.id == category.id
          }
          viewState.setupCategoriesToList(list)
        }, { e ->
          if (e is DefaultException) {
            viewState.showErrorMessage(e.details)
          } else {
            viewState.showErrorMessage(e.message)
          }
        }))
  }

  fun onRefreshCalled() {
    loadCategories()
  }

  fun searchChanged(query: String?, submitClicked: Boolean = false) {
    // A null query leaves the previous filter and any pending reload untouched.
    if (query == null) return
    // The next load keeps the categories whose label holds it, and tells the empty state which query
    // found nothing.
    savedQuery = query
    // Debounce: reload the categories 500 ms after the last query change
    searchDisposable?.dispose()
    // The timer emits once and completes, so the reload runs exactly once, on the main thread. A
    // newer query disposes it first.
    searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnComplete { loadCategories() }
      .subscribe()
  }

  fun categoryItemClicked(category: NewCategory) {
    // Clicking the chosen category again clears it. For example, with id 5 chosen, clicking 5
    // gives a blank category, while clicking 7 selects 7.
    selectedCategory = if (selectedCategory.id != category.id) {
      category
    } else {
      NewCategory()
    }

    for (cat in currentList) {
      cat.isSelected = selectedCategory.id == cat.id
    }
    viewState.setupCategoriesToList(currentList)
    viewState.enableDoneButton(selectedCategory.name.isNotEmpty())
  }


  fun onBackClicked() {
    flowRouter.exit()
  }

  fun doneClicked() {
    // The choice is stored only in the temp info; if that is null it is dropped, and the screen
    // exits either way.
    newCollectionItem.newImageInfoTemp?.category = selectedCategory
    flowRouter.exit()
  }
}
