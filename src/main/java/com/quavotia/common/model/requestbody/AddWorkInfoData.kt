package com.quavotia.common.model.requestbody

/**
 * 添加工作信息
 */
data class AddWorkInfoData(
    var area_name: String? = "",
    var dept_description: String? = "",
    var dept_name: String? = "",
    var group_photo_img_url: String? = "",
    var valid_card: String? = "",
    var valid_card_date: String? = "",
    var valid_card_img_url: String? = "",
    var exam_img_url: String? = "",
    var issued_by: String? = "",
    var job_seniority_card_end_time: String? = "",
    var job_seniority_card_image_url: String? = "",
    var job_seniority_card_number: String? = "",
    var job_seniority_card_start_time: String? = "",
    var auth_driving_model: String? = ""
)
