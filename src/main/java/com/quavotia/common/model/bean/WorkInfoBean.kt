/*
 * Holds one work profile as twelve mutable String fields that all default to empty, so flags and
 * dates stay raw text, and the class itself does no parsing or validation.
 */
package com.quavotia.common.model.bean

/**
 * With every parameter defaulted, the class can be built with no arguments; as a data class, its
 * equals, hashCode and copy cover all twelve fields.
 */
data class WorkInfoBean(var dept_name: String = "",
                         var valid_card : String = "",//有效的结业证书（0:否，1:是 工作性质为水质检测时可填）
                         var valid_card_date : String = "",//证书有效日期（工作性质为水质检测时需要填写证书有效日期）
                         var dept_description : String = "",//当前工作描述
                         var url_qua: String = "",//资质证书图片
                         var url_with_car: String = "",//带车牌照片或视频链接
                         var url_with_certificate: String = "",//带证书照片或视频链接
                         var qualification_certificate_number: String = "",//资质证书编号
                         var qualification_certificate_start_date: String = "",//资质有效期（开始时间）
                         var qualification_certificate_end_date: String = "",// 资质有效期（结束时间）
                         var qualification_certificate_auth_driving: String = "",//批准运转项目
                         var qualification_certificate_issued_by: String = "")//发证机关
