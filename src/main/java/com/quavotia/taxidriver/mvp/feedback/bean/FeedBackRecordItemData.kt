package com.quavotia.taxidriver.mvp.feedback.bean

/**
 * 意见反馈记录列表item
 * @property content 反馈内容
 * @property createBy 创建者
 * @property createTime 创建时间
 * @property driverId 司机id
 * @property id id
 * @property phone 手机号
 * @property remark 备注
 * @property replyContent 内容回复
 * @property serviceNo 服务编号
 * @property tag 标签
 * @property updateBy 更新者
 * @property updateTime 更新时间
 */
data class FeedBackRecordItemData(
    val content: String,
    val createBy: String,
    val createTime: String,
    val driverId: String,
    val id: Int,
    val phone: String,
    val remark: String,
    val replyContent: String,
    val serviceNo: String,
    val tag: String,
    val updateBy: String,
    val updateTime: String
)
