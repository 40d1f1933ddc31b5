package com.lannonia.sdk.platform;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;

/**
 * Example: makes one lzsdk call against the platform server and prints what comes back. Its one
 * argument is the call's name, a JSON object, and optionally "online" to call setOnlineEnv(true)
 * first, e.g. 'sendSms {"phone":"13800000000"}'.
 */
public class PlatformExample {
    public static void main(String[] args) throws Exception {
        String[] words = args[0].trim().split("\\s+", 2);
        String json = words.length > 1 ? words[1].trim() : "{}";
        if (json.endsWith("online")) {
            json = json.substring(0, json.length() - "online".length()).trim();
            lzsdk.setOnlineEnv(true);
        }
        try {
            Object answer = lzsdk.class.getMethod(words[0], JSONObject.class).invoke(null, new JSONObject(json));
            System.out.print(answer);
        } catch (InvocationTargetException e) {
            System.out.println(e.getCause());
        }
    }
}
