package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import core.BindingBase

/**
 * Inflates the subclass's layout through data binding (its root must carry the "layout/..._0"
 * tag), then, once the view exists, lets the subclass set up its views and observers.
 */
abstract class BaseFragment<VDB : BindingBase> : Fragment() {
    lateinit var binding: VDB

    /** The data-binding layout this fragment shows. */
    protected abstract val layoutId: Int

    abstract fun initView(view: View)

    abstract fun observeViewModel()

    // The Fragment calls under the short names the Java listeners use.
    fun e(): FragmentActivity? = activity

    fun F(): FragmentActivity = requireActivity()

    fun G(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
    }
}
