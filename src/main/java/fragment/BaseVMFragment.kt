package fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel

import databinding.BindingBase
import vm.ModelProvider

import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VDB : BindingBase, VM : ViewModel> : BaseFragment<VDB>() {
    lateinit var mVM: VM
    // Callers read the view model as viewModel.
    val viewModel: VM get() = mVM

    // The view model class is taken from the second type argument of the concrete subclass.
    @Suppress("UNCHECKED_CAST")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads only the direct superclass, so the subclass must extend this class directly.
        val type =
            javaClass.getGenericSuperclass() as ParameterizedType
        mVM = ModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        // Set before the base call so mVM is ready there.
        super.onViewCreated(view, savedInstanceState)
    }
}
