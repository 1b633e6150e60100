package com.evlevio.koreaphone;

/**
 * One name/value pair for HttpPost. The pair named "" carries the URL to post to.
 */
public class HttpQue {
	String name;
	String val;

	public HttpQue(String name, String val) {
		this.name = name;
		this.val = val;
	}
}
