package com.selvebex.railserviceplatform.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.annotation.DrawableRes

/**
 * Switches text size, optional background and optional bold between selected and deselected tabs.
 * Sizes go through setTextSize(float), so they are in sp.
 */
@SuppressLint("ViewConstructor")
class TabTitleView constructor(
        context: Context,
        private var normalTextSize: Int = 14,
        private var selectedTextSize: Int = 14,
        @DrawableRes private val normalBg: Int? = null,
        @DrawableRes private val selectedBg: Int? = null,
        private val selectedBold: Boolean = false) : ColorFlipPagerTitleView(context) {

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // The typeface is only changed when selectedBold is set, so any other typeface set by the
        // caller is kept.
        if (selectedBold) {
            typeface = Typeface.DEFAULT
        }
        setTextSize(normalTextSize.toFloat())
        // A null background leaves the current background unchanged.
        normalBg?.let {
            setBackgroundResource(it)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        if (selectedBold) {
            typeface = Typeface.DEFAULT_BOLD
        }
        setTextSize(selectedTextSize.toFloat())
        selectedBg?.let {
            setBackgroundResource(it)
        }
    }
}
