/*
 * Callback pair that reports whether speech output finished normally or failed.
 */
package com.quavotia.common.model.tts

/**
 * Told when a spoken text has ended, or ended in an error.
 */
interface ISpeechCompleted {
    fun speechCompleted()
    fun speechError()
}
