/*
 * Sends a JSON body by HTTP POST through HttpURLConnection on an AsyncTask worker. doInBackground
 * writes the body and reads the reply from the stream that the status selects. It logs the code
 * and the reply and returns the reply, or null after any exception.
 */
package com.galvavan.live.auction.app.rest;

import android.os.AsyncTask;

import com.galvavan.live.auction.app.util.LogMsg;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one JSON object to the url given to execute() off the main thread, fire and forget: the
 * reply is only logged. A null object posts the JSON literal null.
 */
public class RestThreadPost extends AsyncTask<String, Void, String> {

    private final JSONObject mData;

    public RestThreadPost(JSONObject data) {
        mData = data;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first url is used; calling execute with no url throws inside the try and
            // returns null.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("POST");
            // 30000 ms, which is 30 seconds, for connecting and again for each read.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            OutputStream os = connection.getOutputStream();
            os.write(String.valueOf(mData).getBytes("UTF-8"));
            os.close();

            int code = connection.getResponseCode();
            StringBuilder reply = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    code < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so a reply of several lines comes back joined into
                // one.
                reply.append(line);
            }
            reader.close();
            LogMsg.getInstance().e("[ RestThreadPost " + code + " ] " + reply);
            return reply.toString();
        } catch (Exception e) {
            LogMsg.getInstance().e(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
