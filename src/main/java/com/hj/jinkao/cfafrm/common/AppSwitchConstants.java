/*
 * Gathers shared constants for the app: string keys naming user, subject, live-room, token and
 * display-switch entries, one mutable static int and one long. Each key is a fixed string, so
 * every class that uses the same constant reads and writes the same entry.
 */
package com.hj.jinkao.cfafrm.common;

public class AppSwitchConstants {

    public static final String EXAM_TIP_DAY = "exam_tip_day";

    /**
     * Key strings are used exactly as spelled. Renaming a value here would stop the app finding
     * entries already stored under the old string.
     */
    public static final String OPEND_ID = "openid";
    public static final String UIPID = "uipid";
    public static final String QUESTION_SUBJECT_ID = "subjectID";
    public static final String QUESTION_SUBJECT_NAME = "subjectName";
    public static final String QUESTION_SUBJECT_CODE = "subjectCode";
    public static final String LIVE_ROOM_ID = "liveRoomId";   //直播房间id
    public static final String IS_CFA_INTO = "isCfa";   //判断是否是cfa过来的
    public static final String USER_NAME = "userName";
    public static final String USER_PHONE = "userPhone";
    public static final String PASSWORD = "password";
    public static final String USER_ID = "userID";
    public static final String USER_HEAD_IMG = "userHeadImg";
    public static final String USER_IDCARD = "userIdCard";
    public static final String USER_NIKE_NAME = "userNikeName";
    public static final String TERRACE_TYPE = "terraceType";// 平台类型
    public static final String SIGIN_ID = "siginId";
    /**
     * Key for a JSON text value rather than a single field.
     */
    public static final String CLASSIFY_RESULT_BEAN_JSON = "classifyResultBeanJson";

    // 当前模块的考试类型
    public static final String CURRENT_MODULE_EXAM_TYPE = "currentModuleExamType";
    // 直播进入我的订单，直播的id
    public static final String MY_ORDER_LIVE = "myOrderLive";
    /**
     * The two first-open keys are different strings, so they are tracked independently of each
     * other.
     */
    public static final String SWITCH_FIRST_OPEN = "first_open";
    public static final String SWITCH_FIRST_OPEN2 = "first_open2";
    public static final String IS_SHOW_JSQ_YDT = "is_show_jsq_ydt";
    public static final String TOKEN = "token";
    public static final String AD_IMG_INFO = "ad_img_info";// 广告浮层
    public static final String IS_UP_CLOCK = "is_up_clock";     //是否显示时钟
    public static final String IS_WIFI = "is_only_wifi";      //是否仅WiFi下下载
    public static final String IS_FOLAT = "is_float";        //是否显示浮窗
    public static final String IS_SHOW_MARK_TIPS = "is_show_mark_tips";        //题目解析显示批注提示语
    public static final String IS_SHOW_NOW_FUNCTION_TIP_3_7_7 = "is_show_new_function_tip_3_7_7";        //练习模块最新功能提示
    public static final String APP_CRASH = "app_crash";        //是否闪退过

    /**
     * Not final, so any code can reassign it. It starts at -1 and holds one process-wide value
     * while the class is loaded.
     */
    public static int CALCPOSITION = -1;
    public static final String IS_SHOW_TRARIFF = "isShowTrariff";
    public static final String MARK_KEY_WORDS = "mark_key_words";        //编辑输入法的关键字
    public static final String CERTIFICATE_RED_PIONT = "certificate_red_piont";        //是否显示荣誉证书的红点
    /**
     * The L suffix is required because the value is larger than the int maximum of 2147483647.
     */
    public static final long OPEN_TIEM = 1535270281831L;

}
