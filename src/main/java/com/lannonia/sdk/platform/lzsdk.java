/*
 * Provides static entry points for the platform's account, payment and game-list requests. Each
 * method looks up an endpoint by a fixed key in UrlConfig, passes the caller's JSON to
 * HttpPoster.postJson, and returns the raw response text, letting IOException through. The URL is
 * fetched on each call, so setOnlineEnv affects only requests made after it. Calling setOnlineEnv
 * first keeps every request on the intended environment.
 */
package com.lannonia.sdk.platform;

import java.io.IOException;

import org.json.JSONObject;

public class lzsdk {
    //设置环境 true:生产;false:测试
    public static void setOnlineEnv(boolean isOnline){
        // This writes the static flag that UrlConfig.getUrl reads on every call, so the instance
        // does not need rebuilding.
        UrlConfig.isOnline = isOnline;
    }
    //发送短信
    public static String sendSms(JSONObject obj) throws IOException {
        // The key must match a UrlConfig map key exactly. An unknown key returns "err url", which
        // new URL rejects with a MalformedURLException, and that IOException is thrown from here.
        String urlString = UrlConfig.getInstance().getUrl("SEND_SMS");
        return HttpPoster.postJson(urlString, obj);
    }

    //注册
    public static String regiest(JSONObject obj) throws IOException {
        // The key REGIEST is spelled as in UrlConfig, so the two must change together.
        String urlString = UrlConfig.getInstance().getUrl("REGIEST");
        return HttpPoster.postJson(urlString, obj);
    }

    //快速开始
    public static String quickStart(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("QUICK_START");
        return HttpPoster.postJson(urlString, obj);
    }

    //设置密码
    public static String setPassWord(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("SET_PASSWORD");
        return HttpPoster.postJson(urlString, obj);
    }

    //重置密码
    public static String reSetPassWord(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("RESET_PASSWORD");
        return HttpPoster.postJson(urlString, obj);
    }

    //实名制认证
    public static String bindIdentity(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("BIND_IDENTITY");
        return HttpPoster.postJson(urlString, obj);
    }

    //绑定手机号
    public static String bindPhone(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("BIND_PHONE");
        return HttpPoster.postJson(urlString, obj);
    }

    //登录ILOG
    public static String loginIlog(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("LOGIN_ILOG");
        return HttpPoster.postJson(urlString, obj);
    }

    //登录渠道
    public static String loginChanel(JSONObject obj) throws IOException {
        // The key LOGIN_CHANEL, spelled as in UrlConfig, maps to the login_channel path.
        String urlString = UrlConfig.getInstance().getUrl("LOGIN_CHANEL");
        return HttpPoster.postJson(urlString, obj);
    }

    //修改昵称
    public static String setNickName(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("SET_NICKNAME");
        return HttpPoster.postJson(urlString, obj);
    }

    //获取产品
    public static String getProducts(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("GET_PRODUCTS");
        // The result is the body with a newline after each line, or an empty string when all three
        // attempts get non-200 responses.
        return HttpPoster.postJson(urlString, obj);
    }

    //创建订单
    public static String createOrder(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("CREATE_ORDER");
        return HttpPoster.postJson(urlString, obj);
    }

    //减库存
    public static String reduceStore(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("REDUCE_STORE");
        return HttpPoster.postJson(urlString, obj);
    }

    //查询账户
    public static String queryAccount(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("QUERY_ACCOUNT");
        return HttpPoster.postJson(urlString, obj);
    }

    //获取大厅游戏列表
    public static String getLobbyGames(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("GET_LOBBY_GAMES");
        return HttpPoster.postJson(urlString, obj);
    }

    //获取子游戏列表
    public static String getChildGames(JSONObject obj) throws IOException {
        String urlString = UrlConfig.getInstance().getUrl("GET_CHILD_GAMES");
        // As in every method here, obj is sent without any field checks. UrlConfig's table lists
        // code 1103 for empty required parameters.
        return HttpPoster.postJson(urlString, obj);
    }
}
