/*
 * Mutable holder for one member's record: every text field is nullable, while the id, level, type
 * and point counts are non-null Ints.
 */
package com.quavotia.taxidriver.mvp.pointmall.bean

data class MemberInfo(
    var createTime: String?,
    var id: Int,
    var inviteCode: String?,
    var inviterMemberId: String?,
    var memberId: String?,
    var memberLevel: Int,
    var memberType: Int,
    var nickName: String?,
    var phone: String?,
    var pointsNumber: Int,
    var nextLevelPoint: Int,
    var serverNo: String?,
    var updateTime: String?,
    var title:String?,
)
