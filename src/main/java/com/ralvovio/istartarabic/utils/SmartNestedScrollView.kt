/*
 * A NestedScrollView that measures a child differently when a RecyclerView sits anywhere inside
 * it. Such a child gets the parent's width spec and a height capped by its own vertical margins.
 * Every other child, and a null child, goes through the normal NestedScrollView measurement.
 */
package com.ralvovio.istartarabic.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView: NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    )

    override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        if (child == null || findRecyclerView(child) == null) {
            super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                heightUsed
            )
        } else {
            val lp = child.layoutParams as MarginLayoutParams
            val childWidthMeasureSpec = parentWidthMeasureSpec
            // The height limit is only the margins: with topMargin 8 and bottomMargin 16 the child
            // may be at most 24 pixels tall.
            val childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.AT_MOST)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    companion object {
        /**
         * Searches depth-first in child order and returns the first RecyclerView found, the view
         * itself included, or null.
         */
        private fun findRecyclerView(view: View?): RecyclerView? {
            if (view is RecyclerView) {
                return view
            } else if (view is ViewGroup) {
                val viewGroup = view
                for (i in 0 until viewGroup.childCount) {
                    val res = findRecyclerView(viewGroup.getChildAt(i))
                    if (res != null) {
                        return res
                    }
                }
            }
            return null
        }
    }
}
