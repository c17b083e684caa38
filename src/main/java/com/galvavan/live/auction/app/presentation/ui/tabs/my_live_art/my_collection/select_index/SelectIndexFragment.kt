/*
 * Lets the user pick one finance index to compare against and save it. Taps on the radio group
 * reach the presenter as the matching FinanceIndex. The presenter moves the mark with
 * setCurrentIndex or clearSelection, and finishScreen closes the host activity. The on-screen
 * arrow and the onBackClicked override both lead to the same presenter call.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection.select_index

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index.SelectIndexPresenter
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index.SelectIndexView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.OnRadioButtonListener
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.WithoutCheckmarkRadioGroup
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SelectIndexFragment : BaseFragment(R.layout.fragment_select_index), SelectIndexView {

    @InjectPresenter
    lateinit var presenter: SelectIndexPresenter

    /**
     * Resolved from the fragment's scope when Moxy asks for the presenter.
     */
    @ProvidePresenter
    fun providePresenter(): SelectIndexPresenter = scope.getInstance(SelectIndexPresenter::class.java)

    /**
     * One button per index, in the group's layout order.
     */
    private val buttons = mapOf(
        R.id.rbSelectIndexSnp500 to FinanceIndex.SNP500,
        R.id.rbSelectIndexGold to FinanceIndex.GOLD,
        R.id.rbSelectIndexDowJones to FinanceIndex.DOW_JONES,
        R.id.rbSelectIndexMsciRealEstate to FinanceIndex.MSCI_WORLD_REAL_ESTATE
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WithoutCheckmarkRadioGroup>(R.id.rgSelectIndex).setOnClickListener(object : OnRadioButtonListener {
            override fun onClick(view: View) {
                // Ids missing from buttons give null and are ignored.
                buttons[view.id]?.let { presenter.selectIndexClicked(it) }
            }
        })
        view.findViewById<View>(R.id.btnSelectIndexSave).setOnClickListener { presenter.saveClicked() }
        view.findViewById<View>(R.id.ivSelectIndexBack).setOnClickListener { presenter.onBackClicked() }
    }

    /**
     * Routes this back hook to the presenter, the same call as the back arrow wired in
     * onViewCreated.
     */
    override fun onBackClicked() = presenter.onBackClicked()

    override fun setCurrentIndex(index: FinanceIndex) {
        requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgSelectIndex)
            .setButtonSelected(buttons.entries.firstOrNull { it.value == index }?.key ?: View.NO_ID)
    }

    override fun clearSelection() {
        requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgSelectIndex).setButtonSelected(View.NO_ID)
    }

    /**
     * The flow was started in an activity of its own, which closes with it.
     */
    override fun finishScreen() {
        activity?.finish()
    }
}

/**
 * Registers with Moxy the presenter class, the providePresenter factory and a setter for the
 * presenter field.
 */
class `SelectIndexFragment$$PresentersBinder` : PresenterFieldBinder<SelectIndexFragment, SelectIndexPresenter>(
    SelectIndexPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
