/*
 * Holds a WebView and a nested EmptyLayoutBinding for an included state layout; the constructor
 * stores both as given.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import common.EmptyLayoutBinding;

public abstract class AbstractWebBinding extends ViewDataBinding {

    /**
     * Can be null when the subclass finds no included view in its slot.
     */
    public final EmptyLayoutBinding stateBinding;
    public final WebView webView;

    public AbstractWebBinding(Object _bindingComponent, View _root, EmptyLayoutBinding stateBinding,
                              WebView webView) {
        super(_bindingComponent, _root, 0);
        this.stateBinding = stateBinding;
        this.webView = webView;
    }

}
