/*
 * Wraps a given view in an inflated container layout, shows the container over an anchor view, and
 * runs the content's visibility animation when it shows and hides. The overridden content-view
 * accessors split two roles: the PopupWindow root is the container, while the public content view
 * is the wrapped view placed inside it. showAnchored must come before update has any effect,
 * because positioning is measured against the stored anchor.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.animation.VisibilityAnimated
import app.listeners.AnimatorEndListener
import carbon.widget.FrameLayout
import carbon.widget.Label
import com.ralvovio.kgarabic.R

class AnchoredPopup(content: Label) : PopupWindow(View.inflate(content.context, R.layout.carbon_popupwindow, null)) {
    var anchor: View? = null
    var content: View? = null

    init {
        val context = content.context
        // Here contentView still resolves to the container, because content is assigned only by
        // the setContentView call below.
        contentView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0
        setContentView(content)
    }

    fun showAnchored(anchor: View) {
        this.anchor = anchor
        showAtLocation(anchor, Gravity.TOP or Gravity.LEFT, 0, 0)
        update()
        // Content starts invisible after setContentView, so showing animates it to visible.
        if (content is VisibilityAnimated) {
            (content as VisibilityAnimated).animateVisibility(View.VISIBLE)
        }
    }

    override fun dismiss() {
        if (content is VisibilityAnimated) {
            val anim = (content as VisibilityAnimated).animateVisibility(View.INVISIBLE)
            // When an animator is returned, dismissal is handed to the listener attached to it.
            // Only when no animator exists does the window close at once.
            if (anim != null) {
                anim.addListener(AnimatorEndListener(13,this))
            } else {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    override fun getContentView(): View {
        // Outside callers get the wrapped view, while this class reaches the container through
        // super.getContentView().
        return content?:super.getContentView()
    }

    override fun setContentView(contentView: View) {
        // The first call, made while no root exists yet, installs the view as the window root.
        // Later calls hide the new view and put it into the container, replacing whatever it held.
        if(super.getContentView()==null){
            super.setContentView(contentView)
            return
        }
        contentView.visibility = View.INVISIBLE
        content  = contentView
        val container = super.getContentView().findViewById<FrameLayout>(R.id.carbon_popupContainer)
        container.removeAllViews()
        container.addView(contentView)
    }

    override fun update() {
        if (anchor == null) return
        // Measuring with UNSPECIFIED lets the container take its natural size. That size is then
        // passed to update as the window size.
        super.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The negative left and top padding offsets line the content, rather than the padded
        // container edge, up with the anchor position.
        update(anchor, -super.getContentView().paddingLeft, -super.getContentView().paddingTop, super.getContentView().measuredWidth, super.getContentView().measuredHeight)
        super.update()
    }

    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        // Dismisses the popup right away, without running the hide animation.
        @JvmStatic
        fun dismissNow(popup: AnchoredPopup) {
            popup.superDismiss()
        }
    }
}
