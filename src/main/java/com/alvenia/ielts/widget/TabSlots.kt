package com.alvenia.ielts.widget

/** The parts MyScrollableTabRow composes one after the other */
internal enum class TabSlots {
    Tabs,
    Divider,
    Indicator
}
