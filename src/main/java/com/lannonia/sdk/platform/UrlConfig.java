/*
 * Holds endpoint URLs for a test environment and a production environment, plus a table of server
 * error codes with Chinese messages. The private constructor fills all three maps once.
 * getInstance lazily builds the single instance with double-checked locking. getUrl reads the
 * static isOnline flag on every call, so changing the flag switches environments for later lookups
 * without rebuilding the instance. A key missing from the chosen map yields the text "err url"
 * rather than null.
 */
package com.lannonia.sdk.platform;

import java.util.HashMap;
import java.util.Map;

public class UrlConfig {
    /**
     * The flag is static and read on each getUrl call. Its default, false, selects testUrls, and
     * lzsdk.setOnlineEnv writes it.
     */
    public static boolean isOnline = false;
    /**
     * The field is volatile so getInstance never hands out a partly built object.
     */
    private static volatile UrlConfig instance = null;
    /**
     * testUrls uses the same seventeen keys as prodUrls, so any key resolves in either
     * environment.
     */
    private Map<String, String> testUrls = new HashMap<>();
    private Map<String, String> prodUrls = new HashMap<>();
    /**
     * In this table, 1 is success, 11xx covers general and token errors, 12xx SMS and account
     * errors, 13xx updates whose new value equals the old one, 14xx order and product errors, and
     * 15xx identity checks.
     */
    private Map<Integer, String> errorMessages = new HashMap<>();

    private UrlConfig() {
        // lzsdk looks these keys up by exactly these strings, including the spellings REGIEST and
        // LOGIN_CHANEL, so renaming a key here breaks the matching call.
        this.prodUrls.put("SEND_SMS", "https://box.platform.example/auth/send_sms");
        this.prodUrls.put("REGIEST", "https://box.platform.example/auth/regiest");
        this.prodUrls.put("QUICK_START", "https://box.platform.example/auth/quick_start");
        this.prodUrls.put("SET_PASSWORD", "https://box.platform.example/auth/set_psw");
        this.prodUrls.put("RESET_PASSWORD", "https://box.platform.example/auth/reset_psw");
        this.prodUrls.put("BIND_IDENTITY", "https://box.platform.example/auth/bind_identity");
        this.prodUrls.put("BIND_PHONE", "https://box.platform.example/auth/bind_phone");
        this.prodUrls.put("LOGIN_ILOG", "https://box.platform.example/auth/login_iog");
        this.prodUrls.put("LOGIN_CHANEL", "https://box.platform.example/auth/login_channel");
        this.prodUrls.put("CHECK_TOKEN", "https://box.platform.example/auth/check_token");
        this.prodUrls.put("SET_NICKNAME", "https://box.platform.example/auth/set_nickname");
        this.prodUrls.put("GET_PRODUCTS", "https://box.platform.example/pay/get-products");
        this.prodUrls.put("CREATE_ORDER", "https://box.platform.example/pay/create-order");
        this.prodUrls.put("REDUCE_STORE", "https://box.platform.example/pay/reduce-store");
        this.prodUrls.put("QUERY_ACCOUNT", "https://box.platform.example/pay/query-account");
        this.prodUrls.put("GET_LOBBY_GAMES", "https://box.platform.example/auth/get_lobby_games");
        this.prodUrls.put("GET_CHILD_GAMES", "https://box.platform.example/auth/get_child_games");
        // Each test entry has the same path as the production entry with the same key, only on the
        // test host.
        this.testUrls.put("SEND_SMS", "https://box-test.platform.example/auth/send_sms");
        this.testUrls.put("REGIEST", "https://box-test.platform.example/auth/regiest");
        this.testUrls.put("QUICK_START", "https://box-test.platform.example/auth/quick_start");
        this.testUrls.put("SET_PASSWORD", "https://box-test.platform.example/auth/set_psw");
        this.testUrls.put("RESET_PASSWORD", "https://box-test.platform.example/auth/reset_psw");
        this.testUrls.put("BIND_IDENTITY", "https://box-test.platform.example/auth/bind_identity");
        this.testUrls.put("BIND_PHONE", "https://box-test.platform.example/auth/bind_phone");
        this.testUrls.put("LOGIN_ILOG", "https://box-test.platform.example/auth/login_iog");
        this.testUrls.put("LOGIN_CHANEL", "https://box-test.platform.example/auth/login_channel");
        this.testUrls.put("CHECK_TOKEN", "https://box-test.platform.example/auth/check_token");
        this.testUrls.put("SET_NICKNAME", "https://box-test.platform.example/auth/set_nickname");
        this.testUrls.put("GET_PRODUCTS", "https://box-test.platform.example/pay/get-products");
        this.testUrls.put("CREATE_ORDER", "https://box-test.platform.example/pay/create-order");
        this.testUrls.put("REDUCE_STORE", "https://box-test.platform.example/pay/reduce-store");
        this.testUrls.put("QUERY_ACCOUNT", "https://box-test.platform.example/pay/query-account");
        this.testUrls.put("GET_LOBBY_GAMES", "https://box-test.platform.example/auth/get_lobby_games");
        this.testUrls.put("GET_CHILD_GAMES", "https://box-test.platform.example/auth/get_child_games");
        this.errorMessages.put(1, "调用成功");
        this.errorMessages.put(1100, "程序异常");
        this.errorMessages.put(1101, "用户证书(Token)无效");
        this.errorMessages.put(1102, "渠道用户证书无效");
        this.errorMessages.put(1103, "必填参数为空");
        this.errorMessages.put(1201, "该手机号今日发送验证码次数已达上限");
        this.errorMessages.put(1202, "验证码错误");
        this.errorMessages.put(1203, "账号已存在");
        this.errorMessages.put(1204, "账号不存在");
        this.errorMessages.put(1205, "密码错误");
        this.errorMessages.put(1301, "新旧手机号相同");
        this.errorMessages.put(1302, "新旧昵称相同");
        this.errorMessages.put(1303, "新旧密码相同");
        this.errorMessages.put(1401, "订单已存在");
        this.errorMessages.put(1402, "订单不存在");
        this.errorMessages.put(1403, "商品不存在");
        this.errorMessages.put(1404, "商品列表为空");
        this.errorMessages.put(1405, "商品价格异常");
        this.errorMessages.put(1501, "未实名认证");
        this.errorMessages.put(1502, "实名认证中");
        this.errorMessages.put(1503, "身份证号格式错误");
        this.errorMessages.put(1504, "姓名格式错误");
    }

    public static UrlConfig getInstance() {
        if (instance == null) {
            synchronized (UrlConfig.class) {
                if (instance == null) {
                    instance = new UrlConfig();
                }
            }
        }
        return instance;
    }

    public final String getUrl(String key) {
        // The nested ternary picks testUrls when isOnline is false and prodUrls when it is true.
        // It reads the chosen map twice and turns a null into "err url". For example,
        // getUrl("SEND_SMS") with isOnline false returns the test send_sms address, while an
        // unknown key returns "err url" in either mode.
        return !isOnline ? this.testUrls.get(key) != null ? this.testUrls.get(key) : "err url" : this.prodUrls.get(key) != null ? this.prodUrls.get(key) : "err url";
    }

    private String getErrorMessage(Integer errcode) {
        // A code not in the table, such as 9999, gets the generic unknown-error message, and 1
        // gets the success message.
        return this.errorMessages.get(errcode) != null ? this.errorMessages.get(errcode) : "未知错误";
    }
}
