package S1

/** kotlinx.coroutines.Job under the name HomeFragment declares its language job with. */
typealias d_2 = kotlinx.coroutines.Job
