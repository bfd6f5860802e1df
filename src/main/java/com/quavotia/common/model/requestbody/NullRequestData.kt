package com.quavotia.common.model.requestbody

import androidx.annotation.Keep

/**
 * An empty "data" block, for calls whose only parameters are the common ones; it serializes as {}.
 */
@Keep
class NullRequestData
