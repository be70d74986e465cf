package com.norroro.social.kom.mini;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the site that MainActivity's shortcut names by its code in the "URL" extra.
 */
public class Open extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		// These sites need JavaScript; pages stay in this view instead of opening a browser.
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		// A missing extra gives null, and null or any code other than these four loads nothing and
		// leaves the view blank.
		String code = getIntent().getStringExtra("URL");
		if ("1".equals(code)) {
			web.loadUrl("https://m.facebook.com");
		} else if ("2".equals(code)) {
			web.loadUrl("https://mobile.twitter.com");
		} else if ("9".equals(code)) {
			web.loadUrl("https://www.instagram.com");
		} else if ("4".equals(code)) {
			web.loadUrl("https://www.snapchat.com");
		}
	}
}
