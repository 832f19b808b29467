/*
 * A RecyclerView holder for a placeholder row, built from an inflated layout.
 */
package app.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;

public final class ReportHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int HEADER_TYPE = 0;

    public ReportHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /** A placeholder row (report_placeholder_item) shown while the history loads. */
    public static ReportHeaderViewHolder create(ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached, so the
        // RecyclerView can add it itself.
        return new ReportHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_placeholder_item, parent, false));
    }
}
