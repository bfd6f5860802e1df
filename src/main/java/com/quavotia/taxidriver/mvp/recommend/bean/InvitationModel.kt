package com.quavotia.taxidriver.mvp.recommend.bean

/**
 * A row of the invitation ranking: name and number of invitations.
 */
data class InvitationModel(
    var name: String = "",
    var inviteCount: String = ""
)
