/*
 * Fetches a URL's body as text with a blocking HTTP GET. fetchText opens an HttpURLConnection and
 * passes its buffered input stream to readStream, which reads it line by line and closes it. A
 * failure to build the URL, connect or open the stream is logged and returns null, while a read
 * error partway through returns the text gathered so far. Because the call blocks on network I/O,
 * it has to run off Android's main thread.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class UrlFetcher {
    private static final String TAG = UrlFetcher.class.getSimpleName();

    /**
     * Appends '\n' after each line, so a body without a final newline gains one and CRLF line ends
     * become '\n'; an empty body gives "".
     */
    private String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetchText(final String myUrl) {

        try {
            URL url = new URL(myUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            return readStream(new BufferedInputStream(con.getInputStream()));

        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return null;
    }

}
