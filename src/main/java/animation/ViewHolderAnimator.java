/*
 * Gives list rows a fixed 500 ms add and remove duration. Before handing a holder to the base
 * animator's add or remove handling, it attaches the matching view animation, loaded from
 * resources, to the holder's item view.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralvovio.kgarabic.R;

import widget.layout.ItemAnimatorBase;
import widget.layout.RecyclerViewHolder;

public final class ViewHolderAnimator extends ItemAnimatorBase {

    @Override
    public final long getAddDuration() {
        return 500;
    }

    @Override
    public final long getRemoveDuration() {
        return 500;
    }

    @Override
    public final void animateAdd(RecyclerViewHolder holder) {
        // A null holder or null item view gets no animation but is still passed to the base class
        // below.
        if (holder != null && holder.itemView != null)
            holder.itemView.setAnimation(
                    AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.viewholder_add_anim));
        super.animateAdd(holder);
    }

    @Override
    public final void animateRemove(RecyclerViewHolder holder) {
        if (holder != null && holder.itemView != null)
            holder.itemView.setAnimation(
                    AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.viewholder_remove_anim));
        super.animateRemove(holder);
    }

}
