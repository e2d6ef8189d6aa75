package com.alvenia.ielts.widget

import com.alvenia.ielts.words.NewQuestionItemView

// The option item of the choice adapters is the words' question item view
typealias QuestionItemView = NewQuestionItemView
