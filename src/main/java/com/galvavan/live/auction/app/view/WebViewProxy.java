/*
 * Bridges Java to a WebSocket run by JavaScript inside a WebView. Outgoing calls evaluate the page
 * functions wsConnect, wsDisconnect, wsGetReadyState and wsSendAckMessage. The
 * @JavascriptInterface methods are invoked by the page and forward connect, disconnect, error,
 * data and state events to MainActivity, so the Activity passed in must be a MainActivity.
 * isWebSocketOpen gets no direct answer; the state arrives later through getState.
 */
package com.galvavan.live.auction.app.view;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.util.LogMsg;

public class WebViewProxy
{

	public static final int CONNECTING = 0; // 연결되지 않은 상태
	public static final int OPEN = 1; // 연결된 상태
	public static final int CLOSING = 2; // 연결이 끊어지고 있는 상태
	public static final int CLOSED = 3; // 연결이 끊어진 상태
	/**
	 * Indexed by the state codes above; for example, state 1 maps to "OPEN" in the log line.
	 */
	private static final String[] READY_STATE = {"CONNECTING", "OPEN", "CLOSING", "CLOSED"};
	private final LogMsg mLogMsg = LogMsg.getInstance();

	private Activity activity = null;
	private WebView mWebView = null;

	public WebViewProxy(Activity activity, WebView webView)
	{
		this.activity = activity;
		this.mWebView = webView;
	}

	//Method to Connect WebSocket
	public void connectWebSocket(final String URL)
	{

		final String fScript = "wsConnect('" + URL + "');";

		// Posting runs the script on the WebView's thread. The other outgoing methods call
		// evaluateJavascript directly, so they must be called from that thread.
		mWebView.post(new Runnable()
		{
			@Override
			public void run()
			{
				mWebView.evaluateJavascript(fScript, null);
			}
		});

		mLogMsg.e("webSocket: connectWebSocket() script >>> " + fScript);
	}

	//Method to DisConnect WebSocket
	public void disconnectWebSocket()
	{

		String script = "wsDisconnect();";

		mWebView.evaluateJavascript(script, null);

		mLogMsg.w("webSocket: disconnectWebSocket() ");
	}

	/**
	 * Invoked from the page's JavaScript, on a WebView background thread rather than the UI
	 * thread.
	 */
	@JavascriptInterface
	public void responseConnected()
	{
		((MainActivity) activity).responseWebSocketConnected();

		mLogMsg.w("webSocket: onConnected()");
	}

	@JavascriptInterface
	public void responseDisConnected()
	{
		((MainActivity) activity).responseWebSocketDisconnected();

		mLogMsg.w("webSocket: onDisConnected() ");
	}

	// 연결 오류 처리
	@JavascriptInterface
	public void responseError()
	{
		((MainActivity) activity).responseWebSocketDisconnected();

		mLogMsg.w("webSocket: responseError() ");
	}

	@JavascriptInterface
	public void showMessage(String message)
	{
		mLogMsg.e("webSocket: message: " + message);
	}

	@JavascriptInterface
	public void receiveSocket(String wsData)
	{
		// Null or empty payloads are dropped without reaching MainActivity or the log.
		if (TextUtils.isEmpty(wsData))
		{
			return;
		}

		((MainActivity) activity).receiveWebSocketData(wsData);

		mLogMsg.w("webSocket: wsData >>> " + wsData);
	}

	//Method to Check WebSocket is Open
	public void isWebSocketOpen()
	{

		String script = "wsGetReadyState();";

		// The callback is null; the state comes back asynchronously through getState.
		mWebView.evaluateJavascript(script, null);

		mLogMsg.w("webSocket: wsIsOpen() ");
	}

	public void sendMessage()
	{
		String wsAckMessage = "wsSendAckMessage();";

		mWebView.evaluateJavascript(wsAckMessage, null);

		mLogMsg.w("webSocket: wsSendAckMessage() ");
	}

	@JavascriptInterface
	public void getState(final int readyState)
	{
		// Only OPEN and CLOSED reach MainActivity; CONNECTING and CLOSING are only logged.
		if (readyState == OPEN)
		{
			((MainActivity) activity).responseWebSocketConnected();
		}
		else if (readyState == CLOSED)
		{
			((MainActivity) activity).responseWebSocketDisconnected();
		}

		mLogMsg.w("webSocket: readyState >>> " + readyState + " " + READY_STATE[readyState]);
	}
}
