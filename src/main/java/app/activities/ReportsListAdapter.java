package app.activities;

import androidx.fragment.app.f0_2;

import adapters.BaseAdapter;

import androidx.viewbinding.ViewBinding;

/**
 * Adapter for the reports list; all setup is left to BaseAdapter with the given context and
 * binding.
 */
public final class ReportsListAdapter extends BaseAdapter {
    public static final int ITEM_TYPE = 0;

    public ReportsListAdapter(f0_2 context, ViewBinding binding) {
        super(context, binding);
    }
}
