/*
 * Hosts a full-screen WebView that runs a bundled HTML page with JavaScript on and ties page
 * events to interstitial ads. The page calls JsBridge.showTojava through the object named control.
 * Code 12 posts message 1 to the handler, which shows an interstitial on the UI thread, and code
 * 11 adds one to _paynum. The back key opens an exit dialog that also queues an ad, and each
 * onResume asks UnionStart to load ads.
 */
package com.nordelor.temple007;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordelor.rabbit.temple.R;
import com.zenranor.ads.UnionStart;

@SuppressLint( { "SetJavaScriptEnabled", "NewApi", "JavascriptInterface" }) public class MainActivity extends
		Activity {

	WebView html5;
	private String url = "file:///android_asset/index.htm";
	private int deathnum = 0;
	private String _paycode = "";
	private int _gems = 0;

	private WebChromeClient m_chromeClient = new CustomViewChromeClient();
	private Handler handler = new Handler(new MessageCallback());
	class MessageCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {
			Log.d("mlog", "msg:" + String.valueOf(msg.what));
			switch (msg.what) {
			case 1:
				
				showAdmobAd();
				break;

			default:
				break;
			}
			// Returning false lets Handler go on to its own handleMessage, which does nothing for
			// a Handler built only with a callback.
			return false;
		}
	}

	private void _sendMess() {
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	private void exitGame() {
		dialog();
	}

	private void showAdmobAd(){
        try {
			UnionStart.showInterstitial(this);
            Log.i("mlog","showAds");
        } catch (final Exception e) {
            Log.i("mlog", e.toString());
        }
	}

	public void _calljs(int _id) {
		Log.d("mlog", String.valueOf(_id));
		// The id is pasted into a javascript: URL, so the page must define a global addGems; _id 5
		// runs addGems(5).
		html5.loadUrl("javascript:addGems(" + String.valueOf(_id) + ")");
	}

	public class JsBridge {
		@JavascriptInterface
		public void showTojava(String arg) {
			Log.d("mlog", arg);

			// A non-numeric arg makes Integer.parseInt throw NumberFormatException; numbers other
			// than 11 and 12 are ignored.
			switch (Integer.parseInt(arg)) {
			case 12: // 插屏事件
				// JavaScript interface methods run on a WebView background thread, so the ad is
				// shown by posting to the handler rather than called here.
				_sendMess();
				break;
			case 11:
				_paynum = _paynum + 1;
				break;
			}

		}
	}
	private int _paynum = 0;

	public void dialog() {
		// Each back press queues one interstitial, whether the user then confirms or cancels.
		_sendMess();
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle("The Prompt of exit").setMessage(
				"Are you sure you want to exit?");
		builder.setPositiveButton("sure",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						// Killing the process right after finish() also ends the WebView and ad
						// SDK state, not just this activity.
						android.os.Process.killProcess(android.os.Process
								.myPid());
						System.exit(0);
					}
				});
		builder.setNegativeButton("cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	   // requestWindowFeature must come before setContentView; Android throws once content has
	   // been added.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);  
		
		setContentView(R.layout.activity_main);
		
		html5 = findViewById(R.id.htm5);
		html5.loadUrl(this.url);

		// web设置
		WebSettings settings = html5.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setAllowFileAccessFromFileURLs(true);
		settings.setAllowUniversalAccessFromFileURLs(false);

		// support file read
		settings.setAllowFileAccess(true);
		// support localstorage
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAppCacheEnabled(true);
		// support flash
		settings.setPluginState(WebSettings.PluginState.ON);

		// The page reaches JsBridge as window.control, so its script calls
		// control.showTojava("12") to ask for an interstitial.
		html5.addJavascriptInterface(new JsBridge(), "control");
		html5.setBackgroundColor(Color.TRANSPARENT);
		settings.setDatabasePath("/data/data/"
				+ html5.getContext().getPackageName() + "/databases/");

		html5.setWebChromeClient(m_chromeClient);

		html5.setWebViewClient(new MainWebViewClient());
	}

	// Links the page follows open in the WebView itself, not in a browser.
	class MainWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true after loading the URL by hand tells WebView it is handled, so it does
			// not load it a second time.
			return true;
		}
	}

	class CustomViewChromeClient extends WebChromeClient {
		/**
		 * The empty body drops requests to show a full-screen custom view, such as HTML5 video, so
		 * none appear.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			// Consuming the key keeps Back from closing the activity without the dialog.
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UnionStart.loadUnion(this);
	}

}
