package com.alvenia.ielts.widget

import androidx.compose.ui.unit.Dp

/**
 * Represents the left and width values for a tab's indicator.
 */

class TabPosition internal constructor(
    // The start position of an indicator, in dp.
    val left: Dp,
    /// Indicator的宽度
    val width: Dp
) {
    // The end position of an indicator, in dp.
    val right: Dp get() = left + width

    /**
     * Only left and width are compared; right is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal positions hash alike.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
