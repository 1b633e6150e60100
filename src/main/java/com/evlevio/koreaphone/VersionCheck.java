/*
 * Runs as a Thread that requests mAddr over HTTP. It keeps in mResult the line that directly
 * follows a line reading exactly "version:". Callers start the thread and read mResult after it
 * ends. mResult stays "" if the request throws, the status is not 200, or the marker never
 * appears.
 */
package com.evlevio.koreaphone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class VersionCheck extends Thread {
    String mAddr;
    String mResult;

    VersionCheck(String addr) {
        this.mAddr = addr;
        // The empty string means no version was found.
        this.mResult = "";
    }

    @Override
    public void run() {
        try {
            URL url = new URL(this.mAddr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn != null) {
                // Only the connect timeout is set, so reading the body can wait without limit.
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    boolean markerFound = false;
                    // The version is the line following "version:"
                    while (true) {
                        String line = br.readLine();
                        if (!markerFound) {
                            // This must be an exact whole-line match, so "version: 1.2" on one
                            // line is not recognised.
                            if ("version:".equals(line)) {
                                markerFound = true;
                            }
                            if (line == null) {
                                break;
                            }
                        } else {
                            // If the marker is the last line, readLine returns null here and
                            // mResult becomes null rather than "".
                            this.mResult = line;
                            break;
                        }
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception e) {
        }
    }
}
