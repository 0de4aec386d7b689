package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VirtualCardLib {
    
    /**
     * coroutineScope returns only after every child started inside it has completed.
     */
    private suspend fun bindOuterScope(
        binding: CoroutineExceptionHandler
    ) = coroutineScope {
        bindAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        // The task body runs on the main dispatcher, so the call that suspends here waits for the
        // main thread to run bindCall.
        async(Dispatchers.Main + binding) {
            bindCall() 
        }.apply {
            try {
                // await suspends until the task finishes and rethrows its failure, which the catch
                // below drops.
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    private suspend fun bindPublicScope(
        binding: CoroutineExceptionHandler
    ) = coroutineScope {
        bindPublicAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindPublicAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.Main + binding) {
            // Same pattern as bindAsyncScope, but binds with the PUBLIC level.
            bindWithLevel(SecurityLevel.PUBLIC) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    private suspend fun bindSecureScope(
        binding: CoroutineExceptionHandler
    ) = coroutineScope {
        bindSecureAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindSecureAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.Main + binding) {
            // Same pattern, but binds with the SECURE_DIVERSIFIED level.
            bindWithLevel(SecurityLevel.SECURE_DIVERSIFIED) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    /**
     * Unlike the others, this has no coroutineScope wrapper, so it runs inside the caller's scope.
     */
    private suspend fun CoroutineScope.bindDisabledScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.Main + binding) {
            bindDisabled(false) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }
}
