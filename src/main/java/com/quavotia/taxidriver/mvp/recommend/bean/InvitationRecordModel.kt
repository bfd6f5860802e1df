package com.quavotia.taxidriver.mvp.recommend.bean

/**
 * A page of the driver's invitation records.
 */
data class InvitationRecordModel(
    var result: List<Result>? = null
) {
    /** One invited person: name, status and registration time. */
    data class Result(
        var name: String = "",
        var status: String = "",
        var registerTime: String = ""
    )
}
