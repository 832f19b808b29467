package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import common.EmptyLayoutBinding;

/**
 * emptyLayout can be null when its view is absent. recordingLayout is used without a null check in
 * RecordingBinding's executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final EmptyLayoutBinding emptyLayout;

    public final AbstractRecorderControlsBinding recordingLayout;

    public final WebView webView;

    public WebViewBinding(Object bindingComponent, View root, EmptyLayoutBinding emptyLayout, AbstractRecorderControlsBinding recordingLayout, WebView webView) {
        super(bindingComponent, root, 1);
        this.emptyLayout = emptyLayout;
        this.recordingLayout = recordingLayout;
        this.webView = webView;
    }
}
