/*
 * Help screen that lists HelpObject entries in a RecyclerView under a title bar with a back arrow.
 * The presenter is taken from the fragment scope by providePresenter, and Moxy assigns it through
 * the $$PresentersBinder class at the end. The view methods build the list and the toolbar when
 * called. The back arrow and the system back both go to presenter.onBackClicked.
 */
package com.galvavan.live.auction.app.presentation.ui.help

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.adapter.HelpAdapter
import com.galvavan.live.auction.app.models.HelpObject
import com.galvavan.live.auction.app.presentation.presenter.help.HelpPresenter
import com.galvavan.live.auction.app.presentation.presenter.help.HelpView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class HelpFragment : BaseFragment(R.layout.fragment_help), HelpView {

    @InjectPresenter
    lateinit var presenter: HelpPresenter

    @ProvidePresenter
    fun providePresenter(): HelpPresenter = scope.getInstance(HelpPresenter::class.java)

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The questions expand in place: HelpAdapter inserts the answer below a tapped title.
     */
    override fun initList(items: ArrayList<HelpObject>) {
        // A new layout manager and adapter are set on each call, so any earlier list and its
        // expanded answers are replaced.
        requireView().findViewById<RecyclerView>(R.id.rvHelp).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = HelpAdapter(requireActivity(), items)
        }
    }

    override fun setupToolbar() {
        requireView().findViewById<TextView>(R.id.tvHelpTitle).text = getString(R.string.help_title)
        requireView().findViewById<View>(R.id.ivHelpBack).setOnClickListener { presenter.onBackClicked() }
    }
}

/**
 * Its lambdas call providePresenter and assign the presenter field.
 */
class `HelpFragment$$PresentersBinder` : PresenterFieldBinder<HelpFragment, HelpPresenter>(
    HelpPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
