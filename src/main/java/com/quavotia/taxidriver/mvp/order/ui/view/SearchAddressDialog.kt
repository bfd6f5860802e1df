/*
 * Runs a map suggestion search each time the text field changes, limited to the city of
 * LocationHelperByBDMap.customLocation when there is one, and lists each suggestion's key. places
 * holds the suggestions in the same order as the adapter's rows, so a tapped row's index picks its
 * SuggestionInfo. That suggestion's point, key, address and uid go to the ItemClick. The
 * SuggestionSearch is created in onViewCreated and destroyed in onDestroyView, so it lives exactly
 * as long as the dialog's view.
 */
package com.quavotia.taxidriver.mvp.order.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.quavotia.lib_map.utils.LocationHelperByBDMap
import com.quavotia.taxidriver.R

/**
 * Picks a destination: the driver types a keyword, the places the suggestion search finds are
 * listed, and the one tapped is handed to the [ItemClick].
 */
class SearchAddressDialog : DialogFragment() {

    fun interface ItemClick {
        fun onItemClick(lat: Double, lng: Double, addressName: String, address: String, uid: String)
    }

    private var itemClick: ItemClick? = null
    /**
     * Kept parallel to the adapter because both are refilled together on every result, so list row
     * n is always places[n].
     */
    private val places = mutableListOf<SuggestionResult.SuggestionInfo>()
    private var suggestionSearch: SuggestionSearch? = null

    fun setOnItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment reads it when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NORMAL, R.style.MapSearchDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_search_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ListView>(R.id.lv_search_address)
        // simple_list_item_2 has two text views, but only text1 is filled, so each row shows just
        // the suggestion's key.
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1)
        list.adapter = adapter
        suggestionSearch = SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener { result ->
                places.clear()
                // A result with no suggestions empties the list instead of leaving the rows from
                // the previous keyword.
                places.addAll(result.allSuggestions ?: emptyList())
                adapter.clear()
                adapter.addAll(places.map { it.key })
            }
        }
        view.findViewById<EditText>(R.id.et_search_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit sends a new request, including one with an empty keyword after the text
            // is cleared. Each result replaces the list, so the last reply to arrive is the one
            // shown.
            override fun afterTextChanged(s: Editable?) {
                suggestionSearch?.requestSuggestion(
                    SuggestionSearchOption().keyword(s.toString())
                        .city(LocationHelperByBDMap.customLocation?.city ?: "")
                )
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            val place = places[position]
            // A suggestion without a point is ignored, so the listener never gets a place without
            // coordinates. The dialog is not dismissed here in either case; closing it after a
            // pick is up to the ItemClick.
            val point = place.pt ?: return@setOnItemClickListener
            itemClick?.onItemClick(point.latitude, point.longitude, place.key, place.address, place.uid)
        }
        view.findViewById<View>(R.id.tv_search_cancel).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // Released together with the view and set to null, so a text change arriving after this
        // finds no search to call.
        suggestionSearch?.destroy()
        suggestionSearch = null
        super.onDestroyView()
    }
}
