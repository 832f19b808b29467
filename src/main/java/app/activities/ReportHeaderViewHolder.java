package app.activities;

import android.view.View;

import widget.layout.RecyclerViewHolder;

/**
 * View holder for the report header row; it keeps only the item view given to the base class.
 */
public final class ReportHeaderViewHolder extends RecyclerViewHolder {
    public static final int HEADER_TYPE = 0;

    public ReportHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
