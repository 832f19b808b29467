/*
 * Declares a binding that holds a WebView and an empty-state layout binding, with no observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import common.EmptyLayoutBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
    public final EmptyLayoutBinding includedLayout;
    public final WebView webView;

    public WebViewBinding2(Object dataBindingComponent, View root, EmptyLayoutBinding includedLayout,
            WebView webView

            ) {
        super(dataBindingComponent, root, 0);
        // May be null; WebPageBinding passes null when its empty layout was not found.
        this.includedLayout = includedLayout;
        this.webView = webView;
    }
}
