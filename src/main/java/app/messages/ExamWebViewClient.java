/*
 * Hooks a WebView's page, error and request callbacks through WebViewClientCompat and passes
 * nearly every event straight to the base class. Custom logic sits only in shouldInterceptRequest
 * and shouldOverrideUrlLoading, which branch on mode. In shouldInterceptRequest, modes 0 and 1
 * read the URL of requests flagged as coming from a user gesture. In both methods, mode 2 sends
 * the request's gesture flag to DebugLog. Both methods still return the base class result, so the
 * intercept and override decisions are the base class's own.
 */
package app.messages;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.webkit.SafeBrowsingResponseCompat;
import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;

import java.util.Arrays;

import kotlin.text.StringsKt;
import logging.DebugLog;

public final class ExamWebViewClient extends WebViewClientCompat {
    // Behaviour variant picked by the constructor: 0, 1 or 2.
    public final int mode;

    /**
     * The constructor taking an int gives mode 1, which both switch statements treat exactly like
     * mode 0.
     */
    public ExamWebViewClient(FragmentActivity fragment, int variant) {
        mode = 1;
    }

    /**
     * Gives mode 0.
     */
    public ExamWebViewClient(FragmentActivity fragment) {
        mode = 0;
    }

    /**
     * Gives mode 2, the only mode in which the gesture flag of a request is logged.
     */
    public ExamWebViewClient(FragmentActivity fragment, Object marker) {
        mode = 2;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceErrorCompat error) {
        super.onReceivedError(webView, request, error);
    }

    @Override
    public final void onSafeBrowsingHit(WebView webView, WebResourceRequest request, int threatType, SafeBrowsingResponseCompat callback) {
        super.onSafeBrowsingHit(webView, request, threatType, callback);
    }

    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        super.onFormResubmission(webView, message, message2);
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
    }

    /**
     * The body is empty and the base class is not called, so a page becoming visible triggers
     * nothing here.
     */
    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
    }

    /**
     * The body is empty and the base class is not called, so HTTP error responses get no handling
     * here.
     */
    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        super.onReceivedLoginRequest(webView, str, str2, str3);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    public final void onScaleChanged(WebView webView, float f10, float f11) {
        super.onScaleChanged(webView, f10, f11);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // Modes 0 and 1 share one branch. Any other value, which only the Object constructor
        // yields, takes the logging branch.
        switch (mode) {
            case 0:
            case 1:
                // The null check comes before both hasGesture and getUrl. Only gesture-flagged
                // requests have their URL turned into a string.
                if (request != null && request.hasGesture()) {
                    String url = request.getUrl().toString();
                    StringsKt.contains(url, "app.placementTestFinish()", false);
                }
                break;
            default:
                if (request != null) {
                    // Wraps the gesture flag in a one-element array, and DebugLog.log receives a
                    // copy of that array.
                    Object[] args = {request.hasGesture()};
                    "ISA_".concat("hasGesture");
                    DebugLog.log(Arrays.copyOf(args, 1));
                }
                break;
        }
        // Whatever branch ran, the response returned is the base class's, so no request is
        // replaced here.
        return super.shouldInterceptRequest(webView, request);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Modes 0 and 1 do nothing before delegating. Other modes log the gesture flag first.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                Object[] args = {request.hasGesture()};
                "ISA_".concat("hasGesture");
                DebugLog.log(Arrays.copyOf(args, 1));
                break;
        }
        // The loading decision always comes from the base class, in every mode.
        return super.shouldOverrideUrlLoading(webView, request);
    }

}
