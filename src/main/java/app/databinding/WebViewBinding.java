package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.l_2;

import common.EmptyLayoutBinding;

/**
 * emptyLayout can be null when its view is absent. recordingLayout is used without a null check in
 * RecordingBinding's k0, n0, r0 and x0.
 */
public abstract class WebViewBinding extends l_2 {

    public final EmptyLayoutBinding emptyLayout;

    public final AbstractRecorderControlsBinding recordingLayout;

    public final WebView webView;

    public WebViewBinding(Object bindingComponent, View root, EmptyLayoutBinding emptyLayout, AbstractRecorderControlsBinding recordingLayout, WebView webView) {
        super(root, 1, bindingComponent);
        this.emptyLayout = emptyLayout;
        this.recordingLayout = recordingLayout;
        this.webView = webView;
    }
}
