/*
 * Wraps requests in launch so their errors reach a callback, and ties the lifetime of those
 * requests to the view model through onCleared.
 */
package com.quavotia.common.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: runs their requests as coroutines on the main thread,
 * cancelled when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the other requests;
     * Dispatchers.Main runs each block on the main thread, so a block can update views and
     * LiveData directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Runs block; a failure in it goes to error instead of crashing.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = {}
    ): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // Cleared view model: the request just stops.
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After this, launch hands back an already cancelled Job and block never runs.
        scope.cancel()
    }
}
