package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.l_2;

import app.layouts.EmptyLayoutBinding;

/**
 * Base for a page showing a WebView, with an empty-state layout bound through EmptyLayoutBinding.
 */
public abstract class WebViewBinding2 extends l_2 {
    public final EmptyLayoutBinding includedLayout;
    public final WebView webView;

    public WebViewBinding2(Object dataBindingComponent, View root, EmptyLayoutBinding includedLayout,
            WebView webView

            ) {
        super(root, 0, dataBindingComponent);
        this.includedLayout = includedLayout;
        this.webView = webView;
    }
}
