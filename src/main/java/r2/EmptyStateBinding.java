/*
 * Binds the not-completed-task dialog layout: inflate builds the layout, and bind checks that its
 * message and OK button exist before wrapping them. A missing view stops binding with an exception
 * naming that view's resource.
 */
package r2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovio.kgarabic.R;

/**
 * View binding of the not-completed-task dialog: a message and an OK button.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView messageTv;

    @NonNull
    public final AppCompatButton okBtn;

    private EmptyStateBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView messageTv,
            @NonNull AppCompatButton okBtn) {
        this.root = root;
        this.messageTv = messageTv;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so that bind works on the layout's own root; when
        // attachToParent is set, the view is added to the parent afterwards.
        View root = inflater.inflate(R.layout.fragment_not_completed_task_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so after a failed lookup it names the missing
        // view in the exception.
        int id = R.id.messageTv;
        AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
        if (messageTv != null) {
            id = R.id.okBtn;
            AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new EmptyStateBinding((LinearLayout) rootView, messageTv, okBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
