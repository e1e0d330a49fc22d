package com.app.ridertrackinglibrary.utils.extensions

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

/** Clears a text view's text and tint before it shows a new value. */
fun resetView(textView: TextView) {
    textView.text = ""
    textView.backgroundTintList = null
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun EditText.clear() {
    text.clear()
}

fun EditText.error(message: String) {
    error = message
}
