/*
 * setStatus treats every value but LOADING as hidden.
 */
package com.quavotia.common.common.statusview

/**
 * What a BaseLoadingView shows.
 */
enum class LoadingStatus {
    LOADING,
    COMPLETED
}
