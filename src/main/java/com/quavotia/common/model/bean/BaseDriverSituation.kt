package com.quavotia.common.model.bean

//基础司机信息
data class BaseDriverSituation(
    var area_name: String = "",//	地区名称
    var audit_msg: String = "",//	审核信息
    var audit_status: Int = -1,	//审核状态
    var car_number: String = "",	//车牌号
    var car_owner: String = "",	 //车主
    var car_register_time: String = "",	//车辆登记时间
    var dept_name: String = "",	//部门名称
    var driver_card_get_time: String = "",	//司机从业资格证领证时间
    var driver_card_img_url: String = "",	//司机从业资格证图片
    var driver_font_img_url: String = "",//身份证正面照片
    var driver_back_img_url: String = "",//身份证反面照片
    var driving_licenses_img_url: String = "",	//行驶证图片
    var driving_licenses_number: String = "",	//行驶证号
    var group_photo_img_url: String = "",	//合照图片
    var driver_certificate_img_url: String = "",	//驾驶证图片
    var id_no: String = "",	//身份证
    var import_type: String = "",//引入方式
    var register_code: String = "",//	注册码
    var sex: Int = -1,	//性别
    var valid_card: String = "",	//身份证号
    var valid_card_date: String = "",	//身份证有效日期
    var valid_card_img_url: String = "",	//身份证图片
    var qualification_certificate_number: String = "",//从业资格证号
    var qualification_certificate_start_date: String = "",//从业资格证有效期开始日期
    var qualification_certificate_end_date: String = "",//从业资格证有效期结束日期
    var qualification_certificate_auth_driving: String = "",//准驾车型
    var qualification_certificate_issued_by: String = "",//发证机构
)
