package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.l_2;

import state.StateBinding;

/**
 * stateBinding is null when WebFragmentBinding finds no view in its slot. webView is taken as
 * found.
 */
public abstract class AbstractWebBinding extends l_2 {

    public final StateBinding stateBinding;
    public final WebView webView;

    public AbstractWebBinding(Object _bindingComponent, View _root, StateBinding stateBinding,
                              WebView webView) {
        super(_root, 0, _bindingComponent);
        this.stateBinding = stateBinding;
        this.webView = webView;
    }

}
