/*
 * Performs one HTTP GET and parses the reply as a JSON object, remembering the status code of the
 * latest call for getResponseCode.
 */
package com.ralnotor.reader.ui.components.views.registration;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationConnection {

    private int responseCode;

    /** GETs the url, appends the answer's Date header to date and returns its body, an error's too. */
    public JSONObject get(String url, StringBuilder date) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            responseCode = connection.getResponseCode();
            String header = connection.getHeaderField("Date");
            if (header != null) {
                date.append(header);
            }
            // Codes of 400 and up, such as a refused login's 400, are read from the error stream;
            // a null stream yields a null result.
            InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            // The \A delimiter makes next() return the whole stream as one token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } finally {
            connection.disconnect();
        }
    }

    public int getResponseCode() {
        return responseCode;
    }
}
