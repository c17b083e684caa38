/*
 * Builds the tabbed pager of the My Live Art screen when the presenter calls initViewPager, and
 * jumps to a page when it calls setCurrentTab. The pages are created here, each with a localized
 * title. TabLayoutMediator keeps the tab strip and the ViewPager2 in step and asks the adapter for
 * each tab's text.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.MyLiveArtPresenter
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.MyLiveArtView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.FragmentViewPagerAdapter
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.artist.MyFavoriteArtistsFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.artwork.MyFavoriteArtworksFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection.MyCollectionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The My Live Art tab: a pager over My collection, Saved artworks and Followed artists, in the
 * order of MyCollectionTab.
 */
class MyLiveArtFragment : BaseFragment(R.layout.fragment_my_live_art), MyLiveArtView {

    @InjectPresenter
    lateinit var presenter: MyLiveArtPresenter

    @ProvidePresenter
    fun providePresenter(): MyLiveArtPresenter = scope.getInstance(MyLiveArtPresenter::class.java)

    override fun initViewPager() {
        // The order of the addFragment calls fixes each page's index and must match the order of
        // MyCollectionTab, because setCurrentTab uses the enum ordinal.
        val adapter = FragmentViewPagerAdapter(this).apply {
            addFragment(MyCollectionFragment(), getString(R.string.my_live_art_tab_my_collection))
            addFragment(MyFavoriteArtworksFragment(), getString(R.string.my_live_art_tab_saved_artworks))
            addFragment(MyFavoriteArtistsFragment(), getString(R.string.my_live_art_tab_followed_artists))
        }
        val pager = requireView().findViewById<ViewPager2>(R.id.vpMyLiveArt)
        pager.adapter = adapter
        // attach() must run after the pager's adapter is set; the lambda takes each tab's text
        // from the adapter by position.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tlMyLiveArt), pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    override fun setCurrentTab(tab: MyCollectionTab) {
        // Example: a constant with ordinal 1 selects the second page; false switches without the
        // scroll animation.
        requireView().findViewById<ViewPager2>(R.id.vpMyLiveArt).setCurrentItem(tab.ordinal, false)
    }
}

class `MyLiveArtFragment$$PresentersBinder` : PresenterFieldBinder<MyLiveArtFragment, MyLiveArtPresenter>(
    MyLiveArtPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
