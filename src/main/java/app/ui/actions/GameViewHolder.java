/*
 * Holds a game card's binding through BaseAdapter, together with the activity, the image request
 * manager, the token string and the listener. All of these are fixed at construction for the code
 * that binds this tile.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.GameCardBinding;
import gamelist.UnitStateProvider;

/**
 * A games-list tile: the card binding plus what the tap and the cover image need.
 */
public final class GameViewHolder extends BaseAdapter<GameCardBinding> {
    public final FragmentActivity activity;
    public final RequestManager glide;
    public final String token;
    public final UnitStateProvider listener;

    public GameViewHolder(FragmentActivity activity, GameCardBinding binding, RequestManager glide, String token, UnitStateProvider listener) {
        // The base class gets the same activity and the binding. The other fields are assigned
        // after it returns, so anything the base constructor runs cannot see them yet.
        super(activity, binding);
        this.activity = activity;
        this.glide = glide;
        this.token = token;
        this.listener = listener;
    }
}
