package com.evlevio.koreaphone;

import android.app.Application;

/**
 * Application-wide state: the member check result ("EGM" or "NO") and the page URL that TabView
 * hands to the tab it opens.
 */
public class GlobalVariables extends Application {
	private String member;
	private String globalUrl;

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getGlobalUrl() {
		return globalUrl;
	}

	public void setGlobalUrl(String globalUrl) {
		this.globalUrl = globalUrl;
	}
}
