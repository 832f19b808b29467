/*
 * Binds a scrolling profile menu. mapBindings collects 13 view slots through the id-to-slot table,
 * and the private constructor passes eight of them to the superclass by index. A dirty-flag word
 * starts at -1, is replaced by 0x2 in invalidateAll and is cleared by executeBindings, which
 * writes no views; hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.StudentProfileViewModel;

public final class ProfileBinding extends AbstractMenuBinding {
 
    public long mDirtyFlags;

    public ProfileBinding(View view) {
        // 13 slots means indices 0 to 12: slot 0 is the root ScrollView, and slots 1 to 12 come
        // from sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private ProfileBinding(final View view, Object[] objArr) {
        // Each index must match sViewsWithIds. For example, R.id.profileImageView maps to 4, so
        // objArr[4] is the AppCompatImageView, and R.id.profileSection maps to 2, a
        // ConstraintLayout. Changing a slot number in the table without changing it here passes
        // the wrong view or throws ClassCastException.
        super((Object) null, view, (AppCompatTextView) objArr[9], (ConstraintLayout) objArr[11], (ConstraintLayout) objArr[10], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[12], (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[6]);
        // All bits are set, so the binding counts as dirty until executeBindings or invalidateAll resets the flags.
        mDirtyFlags = -1;

        LinearLayout accountSettingLayout = (LinearLayout) objArr[5];
        AppCompatTextView accountSettingsTextView = (AppCompatTextView) objArr[7];
        CardView avatarCardView = (CardView) objArr[3];
        AppCompatTextView welcomeHintTextView = (AppCompatTextView) objArr[1];
        ((ScrollView) objArr[0]).setTag((Object) null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding(view) returns this
        // binding.
        view.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced with 0x2 rather than OR-ed, so any earlier pending bits are
            // dropped before requestRebind runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewModelFlags, Object changedObject, int bindingId) {
        switch (viewModelFlags) {
        // onFieldChange always returns false, so no field change ever marks this binding dirty.
        default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
        // Casts to StudentProfileViewModel, so a different type throws ClassCastException; true is
        // returned for every variableId.
        StudentProfileViewModel viewModel = (StudentProfileViewModel) viewModel1;

            return true;
    }

 
    /**
     * Keys are view ids and values are slot indices in the array built by mapBindings; the 12
     * values are distinct and all below 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.welcomeHint, 1);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.profileSection, 2);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.avatarCardView, 3);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.profileImageView, 4);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.accountSettingLayout, 5);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.username, 6);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.accountSettingsTV, 7);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.languageSection, 8);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.app_cuurent_language_TV, 9);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.feedbackSection, 10);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.faqSection, 11);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.logoutSection, 12);
    }

}
