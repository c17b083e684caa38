/*
 * Lists auction houses with a search field and one radio button per row, for the NewCollectionItem
 * and the screen string passed in the arguments. installModules binds both values into the
 * Toothpick scope, so the AuctionHouseListPresenter resolved there receives them. Search input,
 * the list's refresh callback, row taps, back and Done all go to the presenter. In return it sends
 * the title, the rows to show, progress and empty states, and whether Done is enabled. The private
 * AuctionHouseAdapter draws each row from AuctionHouseItem.isSelected and reports taps; it keeps
 * no selection of its own.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.auction_house_list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.Screen
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionHouseItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list.AuctionHouseListPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list.AuctionHouseListView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onSearch
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListEmptyState
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks the auction house for the screen named by the screen argument (acquired or previous sale).
 */
class AuctionHouseListFragment : BaseFragment(R.layout.fragment_auction_house_list), AuctionHouseListView {

    /**
     * Assigned through the PresentersBinder class below; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: AuctionHouseListPresenter

    @ProvidePresenter
    fun providePresenter(): AuctionHouseListPresenter = scope.getInstance(AuctionHouseListPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // The screen string is bound under the Screen name. Like the item, it must be present
            // in the arguments, or the !! throws.
            bind<String>().withName(Screen::class).toInstance(requireArguments().getString(Constants.Arguments.ARG_SCREEN)!!)
        })
    }

    /**
     * The lambda reads presenter only when a row is tapped, so building the adapter at
     * construction does not touch the lateinit field.
     */
    private val adapter = AuctionHouseAdapter { presenter.onItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the query and the submit flag are passed to searchChanged as they are.
        view.onSearch(R.id.etKcreateSearch) { query, submit -> presenter.searchChanged(query, submit) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * setupList receives the adapter and a refresh callback that calls onRefreshCalled.
     */
    override fun initItemList() = requireView().setupList(adapter) { presenter.onRefreshCalled() }

    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun setupLoadedItemsToList(list: List<AuctionHouseItem>) = adapter.setItems(list)

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    override fun showProgressBar(show: Boolean) = showListProgress(show)

    /**
     * The query may be null here and is passed on unchanged to showListEmptyState.
     */
    override fun showEmptyState(show: Boolean, query: String?) = showListEmptyState(show, query)

    /**
     * Rows of AuctionHouseItem with a radio button; a tap reports the item.
     */
    private class AuctionHouseAdapter(private val listener: (AuctionHouseItem) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // This list is replaced as a whole in setItems and never changed in place.
        private var items: List<AuctionHouseItem> = emptyList()

        // toList copies the caller's list, so later changes to that list do not reach the adapter
        // until the next setItems call. notifyDataSetChanged then rebinds every row.
        fun setItems(list: List<AuctionHouseItem>) {
            items = list.toList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_auction_house)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Both the row and the radio button report the same item, because a clickable radio
            // button takes its own clicks and does not pass them on to the row.
            holder.itemView.setOnClickListener { listener(item) }
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.rbAuctionHouseItem).apply {
                // The checked state is reset from item.isSelected on every bind, recycled rows
                // included, so the radio follows the items last given to setItems.
                isChecked = item.isSelected
                setOnClickListener { listener(item) }
            }
            holder.itemView.findViewById<TextView>(R.id.tvAuctionHouseItemName).text = item.name
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * Stores the item and the screen string under the two keys that installModules reads back.
         */
        fun newInstance(newCollectionItem: NewCollectionItem, screen: String) = AuctionHouseListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                putString(Constants.Arguments.ARG_SCREEN, screen)
            }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory through providePresenter, and a setter
 * for the presenter field.
 */
class `AuctionHouseListFragment$$PresentersBinder` :
    PresenterFieldBinder<AuctionHouseListFragment, AuctionHouseListPresenter>(
        AuctionHouseListPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
