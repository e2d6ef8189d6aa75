package com.alvenia.ielts.ui.view

// Destinations reachable from the VIP pages
enum class Routh {
    Routh2VIPConvert,
    RouthAssistantTeahcerAdd,
}
