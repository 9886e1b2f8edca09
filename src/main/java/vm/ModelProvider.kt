package vm

/** androidx.lifecycle.ViewModelProvider under the name the app calls it by. */
typealias ModelProvider = androidx.lifecycle.ViewModelProvider
