package app.common

import android.view.View
import app.ui.HomeFragment
import app.ui.ScrollToEndRunnable

/**
 * When the input gains focus the keyboard opens and shrinks the list, so the newest row is
 * scrolled back into view once the keyboard is up.
 */
class FocusHandler(private val kind: Int, private val fragment: HomeFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.recyclerView.postDelayed(ScrollToEndRunnable(fragment, kind), 300)
        }
    }
}
