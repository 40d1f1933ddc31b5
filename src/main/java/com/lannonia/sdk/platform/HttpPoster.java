/*
 * Sends a JSON object as a UTF-8 POST body and returns the response text. getInstance lazily
 * creates one instance with double-checked locking, but postJson is static and needs no instance.
 * postJson makes up to three attempts, each on a new connection that the finally block
 * disconnects.
 */
package com.lannonia.sdk.platform;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class HttpPoster {
    /**
     * The field is volatile so the double-checked lock publishes a fully built object.
     */
    private static volatile HttpPoster instance = null;

    private HttpPoster() {
    }

    public static HttpPoster getInstance() {
        if (instance == null) {
            synchronized (HttpPoster.class) {
                if (instance == null) {
                    instance = new HttpPoster();
                }
            }
        }
        return instance;
    }


    public static String postJson(String urlPath, JSONObject obj) throws IOException {
        String result = "";
        // Only a non-200 response leads to another attempt. An IOException from connecting,
        // writing or reading ends the method after disconnect. If all three attempts get a non-200
        // response, the empty string is returned.
        for (int i = 0; i < 3; i++) {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            try {
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // String.valueOf turns a null obj into the text "null" instead of throwing.
                String content = String.valueOf(obj);
                os.write(content.getBytes(StandardCharsets.UTF_8));
                os.flush();
                os.close();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The response is decoded with the platform default charset, while the request
                    // body is sent as UTF-8.
                    InputStreamReader in = new InputStreamReader(conn.getInputStream());
                    BufferedReader bf = new BufferedReader(in);
                    String recieveData;
                    while ((recieveData = bf.readLine()) != null) {
                        // Each line gets a trailing newline, so a one-line body "ok" comes back as
                        // "ok\n".
                        result += recieveData + "\n";
                    }
                    System.out.println("平台请求结果" + result);
                    in.close();
                    return result;
                }
            } finally {
                conn.disconnect();
            }
        }
        return result;
    }
}
