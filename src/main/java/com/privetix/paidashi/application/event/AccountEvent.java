/*
 * Request type for account actions. Each constant is a type string that handlers compare by value,
 * so two constants with the same description, such as GET_VERIFY_CODE and GET_CAPTCHA, are still
 * different types. An event is built with a type, a type and a data object, or neither.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class AccountEvent extends AbsRequest {

    public AccountEvent() {
    }

    public AccountEvent(String type) {
        super(type);
    }

    public AccountEvent(String type, Object data) {
        super(type, data);
    }

    /** 检测账号是否存在 */
    public static final String CHECK_ACCOUNT_EXIST = "check_account_exist";
    /** 获取验证码 */
    public static final String GET_VERIFY_CODE = "AccountEvent_getVerifyCode";
    /** 获取验证码 */
    public static final String GET_CAPTCHA = "AccountEvent_get_captcha";
    /** 发送验证码 */
    public static final String SEND_VERIFY_CODE = "AccountEvent_sendVerifyCode";
    /** 登陆事件 */
    public static final String LOGIN = "AccountEvent_login";
    /** qq登陆事件 */
    public static final String LOGIN_QQ = "AccountEvent_login_qq";
    /** wx登陆事件 */
    public static final String LOGIN_WX = "AccountEvent_login_wx";
    /** 自动登陆事件 */
    public static final String AUTO_LOGIN = "AccountEvent_autoLogin";
    /** 登陆成功事件 */
    public static final String LOGIN_SUCCESS = "AccountEvent_loginSuccess";
    /** 登陆失败事件 */
    public static final String LOGIN_FAIL = "AccountEvent_loginFail";
    /** 注销登陆事件 */
    public static final String LOGOUT = "AccountEvent_logout";
    /** 外网环境登陆成功 */
    public static final String LOGIN_OUTER_SUCCESS = "AccountEvent_login_outer_success";
    /** 外网环境登陆失败 */
    public static final String LOGIN_OUTER_FAIL = "AccountEvent_login_outer_fail";
    /** 网页登陆成功 */
    public static final String LOGIN_WEB_SUCCESS = "AccountEvent_login_web_success";
    /** 网页登陆失败 */
    public static final String LOGIN_WEB_FAIL = "AccountEvent_login_web_fail";
    /** 手机注册 */
    public static final String REGISTER_PHONE = "AccountEvent_register_phone";
    /** 邮箱注册 */
    public static final String REGISTER_EMAIL = "AccountEvent_register_email";
    /** 注册验证码发送 */
    public static final String REGISTER_VERIFY_CODE = "AccountEvent_register_verify_code";
    /**VIP等级更新*/
    public static final String VIP_LEVEL_REFRESH = "vip_level_refresh_event";
    /**VIP等级更新失败*/
    public static final String VIP_LEVEL_REFRESH_FAILED = "vip_level_refresh_event_failed";

    /**
     * This value and those below it have no AccountEvent_ prefix, so handlers must match these
     * exact strings.
     */
    public static final String VIP_REFRESH_EVENT = "vip_refresh_event";

    public static final String NEW_REGISTER_3DAY_VIP = "new_register_3day_vip";

    /**
     * Its value repeats the constant name in upper case, unlike the lower-case values around it.
     */
    public static final String NEED_TOAST_VIP_TIPS = "NEED_TOAST_VIP_TIPS";

    /**
     * TOAST_BAD and TOAST_GOOD are two separate type strings with the shared toast_ prefix.
     */
    public static final String TOAST_BAD = "toast_bad";
    public static final String TOAST_GOOD = "toast_good";
    
}
