/*
 * Asks the user to confirm deleting one list item whose id is carried in the fragment arguments.
 * On confirmation, it passes that id back to the parent fragment through OnDeleteListItemListener
 * and then closes. The negative button closes the dialog without calling the listener. The parent
 * is bound as the listener in onCreate, the width is set once per view in onStart, and the
 * listener is cleared on detach.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class DeleteListItemDialog() : BaseDialogFragment() {

    /**
     * Use this constructor. The empty one leaves no arguments, and requireArguments would then
     * fail when itemId is read on confirm.
     */
    constructor(itemId: Int) : this() {
        arguments = Bundle().apply { putInt("itemId", itemId) }
    }

    // Kept in the arguments, so the fragment manager can rebuild the dialog after a rotation.
    private val itemId get() = requireArguments().getInt("itemId")

    override val layoutRes: Int
        get() = R.layout.fragment_delete_list_item

    private var isViewCreated: Boolean = false
    private var listener: OnDeleteListItemListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as OnDeleteListItemListener
    }

    override fun onStart() {
        super.onStart()
        if (!isViewCreated) {
            isViewCreated = true
            activity?.let { activity ->
                view?.layoutParams?.width = activity.getScreenWidth(.8)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llDeleteListItem)
            .setBackgroundColor(requireContext().color(android.R.color.white))
        requireView().findViewById<MaterialButton>(R.id.btnDeleteListItemNegative)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<MaterialButton>(R.id.btnDeleteListItemPositive)
            .setOnClickListener {
                // itemId is read from the arguments at tap time. So an id given to the
                // constructor, say 42, reaches deleteItemActionConfirmed(42) even if the dialog
                // was rebuilt after a rotation.
                listener?.deleteItemActionConfirmed(itemId)
                dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnDeleteListItemListener {
        fun deleteItemActionConfirmed(itemId: Int)
    }

}
