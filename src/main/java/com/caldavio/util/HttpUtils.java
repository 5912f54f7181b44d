package com.caldavio.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StreamUtils;

public class HttpUtils {

    private static Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    private static final int TIMEOUT = 10000;

    /**
     * The body of a GET as UTF-8 text, or an empty text when the call fails. Characters beyond
     * ASCII in the url (a Chinese account name, say) are sent as UTF-8 escapes.
     */
    public static String get(String url) {
        try {
            // URI.create rejects a url with spaces or other illegal characters with
            // IllegalArgumentException; the catch below turns that into an empty text.
            HttpURLConnection connection = (HttpURLConnection) new URL(URI.create(url).toASCIIString()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            // Connecting and each read may each wait up to 10 s, so a failing call can take 20 s
            // or more.
            connection.setReadTimeout(TIMEOUT);
            // An HTTP error status makes getInputStream throw IOException, which also ends in the
            // empty text.
            try (InputStream in = connection.getInputStream()) {
                return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            logger.error("调用" + url + "异常", e);
            // Callers cannot tell a failed call from an empty body.
            return "";
        }
    }
}
