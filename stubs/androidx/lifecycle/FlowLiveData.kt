// Stand-in for lifecycle-livedata-ktx's Flow.asLiveData (the artifact is not served here): the LiveData collects
// the flow while it has active observers and posts each value.
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.asLiveData(context: CoroutineContext = EmptyCoroutineContext): LiveData<T> = object : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        job = CoroutineScope(Dispatchers.Main.immediate + context).launch {
            collect { postValue(it) }
        }
    }

    override fun onInactive() {
        // Cancels at once, whereas lifecycle's asLiveData keeps collecting five seconds after
        // observers leave.
        job?.cancel()
        job = null
    }
}
