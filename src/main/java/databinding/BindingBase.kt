package databinding

/** The binding base under the name BaseVMFragment bounds its binding by. */
typealias BindingBase = core.BindingBase
