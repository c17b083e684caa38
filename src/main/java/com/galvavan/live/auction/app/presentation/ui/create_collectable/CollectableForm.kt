package com.galvavan.live.auction.app.presentation.ui.create_collectable

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.visible
import com.galvavan.live.auction.app.presentation.ui.dialog.YearPickerDialog
import java.util.Calendar

/**
 * View plumbing the create-collectable screens share: the toolbar of layout_kcreate_toolbar
 * (back, title, done), fields that report each edit, check boxes that report only the user's
 * taps (a value the presenter sets does not echo back to it), lists with pull-to-refresh and an
 * empty state, and the date and year pickers.
 */
internal fun Fragment.field(id: Int): View = requireView().findViewById(id)

internal fun Fragment.setText(id: Int, value: CharSequence?) {
    requireView().findViewById<TextView>(id).text = value
}

internal fun Fragment.showView(id: Int, show: Boolean) = field(id).visible(show)

internal fun Fragment.enableView(id: Int, enabled: Boolean) {
    field(id).isEnabled = enabled
}

internal fun Fragment.setChecked(id: Int, checked: Boolean) {
    requireView().findViewById<CompoundButton>(id).isChecked = checked
}

internal fun View.onClick(id: Int, action: () -> Unit) =
    findViewById<View>(id).setOnClickListener { action() }

internal fun View.onTextChanged(id: Int, action: (String) -> Unit) =
    findViewById<EditText>(id).afterTextChanged(action)

/**
 * A watcher of its own: the AARs' Kotlin module files are not on the compile class path, so
 * core-ktx's doAfterTextChanged cannot be resolved.
 */
private fun EditText.afterTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
})

internal fun View.onCheckClicked(id: Int, action: (Boolean) -> Unit) =
    findViewById<CompoundButton>(id).setOnClickListener { action((it as CompoundButton).isChecked) }

/**
 * The search field reports each edit, and the keyboard's search action as a submit.
 */
internal fun View.onSearch(id: Int, action: (query: String, submit: Boolean) -> Unit) {
    val search = findViewById<EditText>(id)
    search.afterTextChanged { action(it, false) }
    search.setOnEditorActionListener { v, actionId, _ ->
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
        action(v.text.toString(), true)
        true
    }
}

internal fun View.setupToolbar(title: CharSequence, onBack: () -> Unit, onDone: (() -> Unit)? = null) {
    findViewById<TextView>(R.id.tvKcreateToolbarTitle).text = title
    onClick(R.id.ivKcreateToolbarBack, onBack)
    findViewById<View>(R.id.btnKcreateToolbarDone).apply {
        visible(onDone != null)
        setOnClickListener { onDone?.invoke() }
    }
}

internal fun View.setupList(adapter: RecyclerView.Adapter<*>, onRefresh: (() -> Unit)? = null) {
    findViewById<RecyclerView>(R.id.rvKcreateList).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
    findViewById<SwipeRefreshLayout>(R.id.srlKcreateList).apply {
        isEnabled = onRefresh != null
        setOnRefreshListener { onRefresh?.invoke() }
    }
}

internal fun Fragment.showListProgress(show: Boolean) {
    requireView().findViewById<SwipeRefreshLayout>(R.id.srlKcreateList).isRefreshing = show
}

internal fun Fragment.showListEmptyState(show: Boolean, query: String?) {
    setText(R.id.tvKcreateListEmpty, getString(R.string.kcreate_list_empty, query ?: ""))
    showView(R.id.tvKcreateListEmpty, show)
}

/**
 * Dates travel as "dd/MM/yyyy" (AppUtils.convertCollectableDate turns them into the input form);
 * an empty or unreadable date opens the picker on today.
 */
internal fun Fragment.showCollectableDatePicker(date: String?, onPicked: (String) -> Unit) {
    val calendar = Calendar.getInstance()
    val parts = date?.split("/")?.mapNotNull { it.toIntOrNull() }
    if (parts != null && parts.size == 3) calendar.set(parts[2], parts[1] - 1, parts[0])
    DatePickerDialog(requireContext(), { _, year, month, day ->
        onPicked(String.format("%02d/%02d/%04d", day, month + 1, year))
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * Shows or dismisses the YearPickerDialog in the child fragment manager; the fragment answers
 * through YearPickerDialog.Listener. No year opens the picker on this year.
 */
internal fun Fragment.showYearPicker(show: Boolean, year: Int?) {
    val dialog = childFragmentManager.findFragmentByTag(YEAR_PICKER_TAG) as? YearPickerDialog
    if (show && dialog == null) {
        YearPickerDialog.newInstance(year ?: Calendar.getInstance().get(Calendar.YEAR))
            .show(childFragmentManager, YEAR_PICKER_TAG)
    }
    if (!show) dialog?.dismissAllowingStateLoss()
}

internal const val YEAR_PICKER_TAG = "year_picker_tag"
internal const val DIALOG_TAG = "collectable_dialog_tag"

/**
 * The note of layout_kcreate_required_error that a save with required fields empty shows.
 */
internal fun Fragment.showRequiredError(title: String, text: String) {
    setText(R.id.tvKcreateRequiredErrorTitle, title)
    setText(R.id.tvKcreateRequiredErrorText, text)
    showView(R.id.llKcreateRequiredError, true)
}

internal fun Fragment.hideRequiredError() = showView(R.id.llKcreateRequiredError, false)
