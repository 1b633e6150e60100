/*
 * Builds a UTF-8 form body from every pair that has a name and takes the target URL from the pair
 * whose name is empty. It then POSTs the body and joins the reply lines into rString. run blocks
 * on the network, and rString is the only way its result leaves the object.
 */
package com.evlevio.koreaphone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * POSTs the pairs form-encoded (UTF-8) to the URL of the pair named "" and keeps the response
 * body in rString, which stays "" when the call fails.
 */
public class HttpPost implements Runnable {
	private final ArrayList<HttpQue> list;
	String rString = "";

	public HttpPost(ArrayList<HttpQue> list) {
		this.list = list;
	}

	public void run() {
		String address = null;
		StringBuilder form = new StringBuilder();
		try {
			for (HttpQue que : list) {
				// If several pairs have an empty name, the last one wins. With none, address stays
				// null, new URL throws, and the catch leaves rString at "".
				if (que.name.equals("")) {
					address = que.val;
				} else {
					// The ampersand goes only between pairs: ("mdn","010") and ("x","a b") encode
					// to mdn=010&x=a+b.
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(que.name, "UTF-8")).append('=').append(URLEncoder.encode(que.val, "UTF-8"));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			// This limit of 10000 ms applies to connecting; no read timeout is set here.
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				// readLine drops line breaks, so a reply of "version:\n1.0\n" ends up as
				// "version:1.0".
				body.append(line);
			}
			br.close();
			conn.disconnect();
			rString = body.toString();
		} catch (Exception e) {
		}
	}
}
