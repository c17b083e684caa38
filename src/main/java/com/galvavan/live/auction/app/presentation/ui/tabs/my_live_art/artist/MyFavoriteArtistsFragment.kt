/*
 * Shows the followed artists as a list and lets the user open or unfollow one. The presenter is
 * told each time the page resumes and on each pull to refresh. It sets up the adapter through
 * initArtistsAdapter, fills it with showArtistsList, and drives the empty text, the progress bar
 * and toast errors. A tap on an artist opens that artist's results through the activity tracer. A
 * tap on delete first asks for confirmation in a dialog, and only then does the presenter
 * unfollow.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.artist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists.MyFavoriteArtistsPresenter
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists.MyFavoriteArtistsView
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.MyFavoriteArtistsAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The Followed artists page. It loads each time it comes into view.
 */
class MyFavoriteArtistsFragment : BaseFragment(R.layout.fragment_my_favorite_artists), MyFavoriteArtistsView {

    @InjectPresenter
    lateinit var presenter: MyFavoriteArtistsPresenter

    @ProvidePresenter
    fun providePresenter(): MyFavoriteArtistsPresenter = scope.getInstance(MyFavoriteArtistsPresenter::class.java)

    /**
     * Null until initArtistsAdapter runs; until then showArtistsList does nothing.
     */
    private var adapter: MyFavoriteArtistsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.srlMyFavoriteArtists).setOnRefreshListener {
            // The pull spinner is stopped at once, and loading is shown by the separate progress
            // bar that showProgressBar drives.
            view.findViewById<SwipeRefreshLayout>(R.id.srlMyFavoriteArtists).isRefreshing = false
            presenter.refreshCalled()
        }
    }

    // The pager resumes only the page on screen.
    override fun onResume() {
        super.onResume()
        presenter.fragmentVisible()
    }

    override fun initArtistsAdapter() {
        // Each call makes a new adapter and puts it on the list, so the rows shown before are gone
        // until showArtistsList runs again.
        adapter = MyFavoriteArtistsAdapter(object : MyFavoriteArtistsAdapter.MyFavoriteArtistItemClickListener {
            override fun myFavoriteArtistClicked(artistsItem: Artist) = presenter.myFavoriteArtistClicked(artistsItem)
            override fun myFavoriteArtistDeleteClicked(artistsItem: Artist) = presenter.myFavoriteArtistDeleteClicked(artistsItem)
        })
        requireView().findViewById<RecyclerView>(R.id.rvMyFavoriteArtists).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because, inside apply, the name adapter means the RecyclerView's own
            // property.
            adapter = this@MyFavoriteArtistsFragment.adapter
        }
    }

    /**
     * artistId must be a decimal number: "42" becomes 42, and a non-numeric id throws
     * NumberFormatException. The cast also requires the host to be an AppActivity.
     */
    override fun showArtistInfoScreen(artistId: String, artistName: String) {
        (activity as AppActivity).getActivityTracer().showSearchResult(artistId.toInt(), artistName)
    }

    override fun showArtistsList(artists: ArrayList<Artist>) {
        adapter?.setItemsList(artists)
    }

    override fun showDeleteArtistDialog(artistsItem: Artist) {
        // The presenter hears of the unfollow only when the positive button is pressed.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.my_favorite_artists_unfollow_question, artistsItem.artistName))
            .setPositiveButton(R.string.my_favorite_artists_unfollow) { _, _ -> presenter.unfollowArtistActionConfirmed(artistsItem) }
            .setNegativeButton(android.R.string.cancel, DismissDialogClickListener)
            .show()
    }

    override fun showEmptyState(show: Boolean, message: String?) {
        requireView().findViewById<TextView>(R.id.tvMyFavoriteArtistsEmpty).apply {
            // A null message keeps the text already in the view.
            if (message != null) text = message
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showErrorMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {
        requireView().findViewById<View>(R.id.pbMyFavoriteArtists).visibility = if (show) View.VISIBLE else View.GONE
    }
}

class `MyFavoriteArtistsFragment$$PresentersBinder` :
    PresenterFieldBinder<MyFavoriteArtistsFragment, MyFavoriteArtistsPresenter>(
        MyFavoriteArtistsPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
