package fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel

import core.BindingBase
import androidx.lifecycle.ViewModelProvider as ModelProvider

import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VDB : BindingBase, VM : ViewModel> : BaseFragment<VDB>() {
    lateinit var viewModel: VM

    // The view model class is taken from the second type argument of the concrete subclass.
    @Suppress("UNCHECKED_CAST")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads only the direct superclass, so the subclass must extend this class directly.
        val type =
            javaClass.getGenericSuperclass() as ParameterizedType
        viewModel = ModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        // Set before the base call so viewModel is ready there.
        super.onViewCreated(view, savedInstanceState)
    }
}
