package com.cyrivo.mareas.espana.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The map tab's pager, as include_map_tab names it.
 */
class SwipeControlViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
