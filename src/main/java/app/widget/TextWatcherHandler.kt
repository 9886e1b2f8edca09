package app.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.HomeFragment

/**
 * In voice mode the input is hidden and receives the recognised text; that text is sent for
 * translation at once, as the send button would. Typing in text mode sends nothing.
 */
class TextWatcherHandler(private val kind: Int, private val fragment: HomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val toolbar = fragment.binding.toolbar
        if (toolbar.voiceBtn.visibility == View.VISIBLE && !s.isNullOrEmpty()) {
            toolbar.sendBtn.performClick()
        }
    }
}
