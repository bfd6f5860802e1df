package com.quavotia.taxidriver.common.widgets

/**
 * The home screen's banner ad dialog; the bottom sheets of the verification steps name its
 * Builder as their builder type.
 */
class HomeBannerAdDialog {
    class Builder
}
