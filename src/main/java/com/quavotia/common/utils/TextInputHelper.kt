/*
 * Watches a set of text inputs and enables the target view only while none of them is empty,
 * re-checking after every text change. addViews registers this watcher and sets the starting
 * state, and removeViews unregisters it from every input.
 */
package com.quavotia.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Keeps a view (a submit button) enabled only while every watched input holds text.
 */
class TextInputHelper(private val view: View) : TextWatcher {

    private val inputs = mutableListOf<TextView>()

    fun addViews(vararg views: TextView) {
        for (input in views) {
            input.addTextChangedListener(this)
            inputs.add(input)
        }
        // Sets the state immediately rather than waiting for the first edit.
        update()
    }

    fun removeViews() {
        for (input in inputs) {
            input.removeTextChangedListener(this)
        }
        // The view keeps whatever enabled state it last had.
        inputs.clear()
    }

    private fun update() {
        // all is true on an empty list, so with no inputs the view is enabled; a single space
        // counts as text.
        view.isEnabled = inputs.all { it.text.toString().isNotEmpty() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        update()
    }
}
