/*
 * Turns raw evaluation items into display beans and holds the answers the user gives. Each conVert
 * method walks its input in order and picks a question bean for each entry: by question type id
 * for listening, by entry id for reading, and by position for grammar and vocabulary. It wraps
 * each bean with its source entry in a DTO and returns a new list. The conVert methods share no
 * state with each other or with the answer list. Answers build up in evalAnsers, and sendEvalData
 * submits a given list through launch, which has the sendEvalData LiveData as its target.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CompletionQuestionBean
import com.alvenia.ielts.bean.MultipleChoiceQuestionBean
import com.alvenia.ielts.bean.PairQuestionBean
import com.alvenia.ielts.bean.QuestionBean
import com.alvenia.ielts.bean.SingleQuestionChoiceBean
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.bean.eval.EvalListBean
import com.alvenia.ielts.bean.eval.EvalTestBean
import com.alvenia.ielts.bean.eval.GrammarVocabulary
import com.alvenia.ielts.bean.eval.GrammarVocabularieDto
import com.alvenia.ielts.bean.eval.Listen
import com.alvenia.ielts.bean.eval.ListenerDto
import com.alvenia.ielts.bean.eval.Read
import com.alvenia.ielts.bean.eval.ReadDto
import com.alvenia.ielts.network.req.EvalQuestionReq
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.network.resp.QuestionOption

class EvalStartViewModel:BaseViewModel(){
    var mEvaluaData:EvalListBean? =null
    /**
     * Created on first access. It is passed to launch along with the submit block, so observers
     * see whatever launch delivers for each submission.
     */
    val sendEvalData by lazy { MutableLiveData<EvalTestBean>() }

    /**
     * A var, so a caller can replace the whole list as well as add to it through addEvalAnsers.
     */
    var evalAnsers= ArrayList<EvalAnserBean>()

    /**
     * Skips an answer already in the list. contains compares with EvalAnserBean's equals, so
     * whether two answers count as the same depends on that class, and each call scans the list
     * from the start.
     */
    fun addEvalAnsers(evalAnser:EvalAnserBean){
        if (!evalAnsers.contains(evalAnser)){
            evalAnsers.add(evalAnser)
        }
    }

    /**
     * Submits the list it is given, not evalAnsers, so the caller chooses what is sent. The
     * function may share the property's name because Kotlin keeps functions and properties apart.
     */
    fun sendEvalData (evalAns:List<EvalAnserBean>){
        launch({
            var req= EvalQuestionReq(evalAns)
            mService.submitEvalAnswer(req)
        },sendEvalData)
    }


    /**
     * Type ids 1 and 5 become completion beans, 2 multiple choice, 3 single choice and 4 pairing.
     * Any other id adds nothing, so the result can be shorter than the input. Positions tested
     * through index are input positions, not output positions.
     */
    fun conVertListenBeans(listens:ArrayList<Listen>): java.util.ArrayList<ListenerDto> {
        val datals= ArrayList<ListenerDto>()

        listens.forEachIndexed { index, anser ->
            when (anser.questionTypeId) {

                1, 5 -> {
                    var conentBean = CompletionQuestionBean()
                    var list = anser.questionTitles
                    var questionTitleList = ArrayList<Question>()
                    // Declared outside the title loop, so every Question built below holds this
                    // same list, which gains one option per title.
                    var questionOptionList = ArrayList<QuestionOption>()
                    var questionDesStr:String=""
                    list.forEach {
                        // Joins all title contents into one HTML string. Titles "A" and "B" give
                        // "A<br/><br/>B<br/><br/>".
                        questionDesStr+=it.content +"<br/><br/>"
                        var rightAnswer= it.rightAnswer

                        // A completion item has one synthetic option: the right answer serves as
                        // text and tag, it is marked right, and optionNumId is 1.
                        questionOptionList.add(
                            QuestionOption(
                                "",
                                rightAnswer ,
                                it.id ,
                                true,
                                1,
                                it.id,
                                1,
                                "",
                                rightAnswer
                            )
                        )
                        // The title id fills both id slots, and the right answer fills the last
                        // slot where the choice branches put the content.
                        var questionData =
                            Question(it.id, it.id, questionOptionList, it.rightAnswer)
                        questionTitleList.add(questionData)
                    }
                    conentBean.type = QuestionBean.QuestionType.COMPLETION
                    conentBean.typeClass =1
                    conentBean.describe = anser.description
                    conentBean.title = anser.matchTitle
                    conentBean.questionContent = questionDesStr
                    conentBean.question = questionTitleList
                    var dto= ListenerDto(conentBean,anser,1)
                    // The flag depends on input position: index 0 gets 1, index 4 gets 2, and any
                    // other completion item gets 0. Pairing items get their own flag further down.
                    if (0 == index){
                        dto.anserDef =1
                        datals.add(dto)
                    }else{
                        if (4 == index){
                            dto.anserDef =2
                            datals.add(dto)
                        }else{
                            dto.anserDef =0
                            datals.add(dto)
                        }
                    }
                }
                2 -> {//多重选择
                    val conentBean = MultipleChoiceQuestionBean()
                    val list = anser.questionTitles
                    val questionTitleList = arrayListOf<Question>()

                    list.forEach {
                        // Each title gets a new option list, unlike the completion branch, so each
                        // Question holds only its own options.
                        val questionOptionList = arrayListOf<QuestionOption>()
                        var rightAnswer= it.rightAnswer

                        it.questionOptions.forEach { option->
                            var optionNumId=2
                            var isRight=false
                            // An option is right when rightAnswer contains its tag. If rightAnswer
                            // holds tags A and C, options A and C get isRight true and optionNumId
                            // 1, and B keeps false and 2.
                            if (rightAnswer.contains(option.tag)) {
                                isRight=true
                                optionNumId=1
                            }

                            questionOptionList.add(
                                QuestionOption(
                                    "",
                                    option.description ,
                                    option.id ,
                                    isRight,
                                    1,
                                    option.questionId,
                                    optionNumId,
                                    "",
                                    option.tag
                                )
                            )
                        }
                        var questionData =
                            Question(it.id, it.id, questionOptionList, it.content)
                        questionTitleList.add(questionData)                    }
                    conentBean.type = QuestionBean.QuestionType.MULTIPLE_CHOICE
                    // Joined with no separator between description and match title.
                    conentBean.describe = anser.description+anser.matchTitle
                    conentBean.questionList = questionTitleList
                    var dto= ListenerDto(conentBean,anser,1)
                    datals.add(dto)
                }
                // Builds options exactly as the multiple choice branch does. Only the bean class
                // and question type differ.
                3 -> {//单重选择
                    val conentBean = SingleQuestionChoiceBean()
                    val list = anser.questionTitles
                    val questionTitleList = arrayListOf<Question>()

                    list.forEach {
                        val questionOptionList = arrayListOf<QuestionOption>()
                        var rightAnswer= it.rightAnswer

                        it.questionOptions.forEach { option->
                            var optionNumId=2
                            var isRight=false
                            if (rightAnswer.contains(option.tag)) {
                                isRight=true
                                optionNumId=1
                            }

                            questionOptionList.add(
                                QuestionOption(
                                    "",
                                    option.description ,
                                    option.id ,
                                    isRight,
                                    1,
                                    option.questionId,
                                    optionNumId,
                                    "",
                                    option.tag
                                )
                            )
                        }
                        var questionData =
                            Question(it.id, it.id, questionOptionList, it.content)
                        questionTitleList.add(questionData)                    }
                    conentBean.type = QuestionBean.QuestionType.SINGLE_CHOICE
                    conentBean.describe = anser.description+anser.matchTitle
                    conentBean.questionList = questionTitleList
                    var dto= ListenerDto(conentBean,anser,1)
                    datals.add(dto)
                }
                4 -> {//配对题
                    var conentBean = PairQuestionBean()
                    var list = anser.questionTitles
                    var questionTitleList = ArrayList<Question>()
                    // The pool of answers shown to match against is filled only while reading the
                    // first title, so later titles add nothing to it.
                    var answerOptionList = ArrayList<MatchOptions>()
                    list.forEachIndexed { indexs, anserData ->
                        var questionOptionList = ArrayList<QuestionOption>()
                        var rightAnswer= anserData.rightAnswer

                        anserData.questionOptions.forEach { it->
                            var optionNumId=2
                            var isRight=false
                            if (rightAnswer.contains(it.tag)) {
                                isRight=true
                                optionNumId=1
                            }

                            // The pairing option shows its tag as text. The option's description
                            // goes only into the MatchOptions pool below.
                            questionOptionList.add(
                                QuestionOption(
                                    "",
                                    it.tag ,
                                    it.id,//单选id
                                    isRight,
                                    1,
                                    it.questionId,
                                    optionNumId,
                                    "",
                                    it.tag
                                )
                            )


                            if (indexs == 0) {//只需要取第一组就可以
                                answerOptionList.add(MatchOptions(it.description ,it.id , anserData.id,it.tag))
                            }
                        }

                        questionTitleList.add(
                            Question(
                                anserData.id,
                                anserData.id,
                                questionOptionList,
                                anserData.content
                            )
                        )
                    }
                    conentBean.type = QuestionBean.QuestionType.PAIR
                    conentBean.describe = anser.description
                    // "\\n" in Kotlin source is a backslash followed by n, so this replaces
                    // escaped line breaks in the match title with <br/>. The option description
                    // then follows after a blank line.
                    conentBean.title = anser.matchTitle.replace("\\n","<br/>")+"<br/><br/>"+anser.optionDescription
                    conentBean.pairType = 0
                    conentBean.blankDescription = anser.blankDescription
                    conentBean.questionList = questionTitleList
                    conentBean.answerList = answerOptionList
                    // The pairing item at input position 3 gets flag 3. Every other pairing item
                    // keeps the DTO's default.
                    if (3 == index){
                        var dto= ListenerDto(conentBean,anser,1)
                        dto.anserDef =3
                        datals.add(dto)
                    }else{
                        datals.add(ListenerDto(conentBean,anser,1))
                    }
                }
            }

        }
        return datals
    }



    /**
     * Branches on the entry's own id, not on a type field. Only entries with id 1 or 2 produce a
     * DTO; any other entry is dropped.
     */
    fun conVertReadBeans(reads:ArrayList<Read>): java.util.ArrayList<ReadDto> {
        val datals= ArrayList<ReadDto>()

        reads.forEachIndexed { index, anser ->
            when (anser.id) {

                1 -> {
                    var conentBean = CompletionQuestionBean()
                    var list = anser.readQuestions
                    var questionTitleList = ArrayList<Question>()
                    var questionDesStr:String=""
                    list.forEach {
                        // New list per question, so each Question carries only its own right
                        // answer option.
                        var questionlist = ArrayList<QuestionOption>()
                        questionDesStr+=it.content +"<br/><br/>"
                        var rightAnswer= it.rightAnswer

                        // Same synthetic option as the listening completion: the right answer is
                        // text and tag, marked right, with optionNumId 1.
                        questionlist.add(       QuestionOption(
                            "",
                            rightAnswer ,
                            it.id ,
                            true,
                            1,
                            it.id,
                            1,
                            "",
                            rightAnswer
                        ))


                        var questionData =
                            Question(it.id, it.id, questionlist, it.rightAnswer)
                        questionTitleList.add(questionData)
                    }
                    conentBean.type = QuestionBean.QuestionType.COMPLETION
                    conentBean.describe = anser.questionDescription
                    conentBean.title = anser.title
                    conentBean.questionContent = questionDesStr
                    conentBean.question = questionTitleList
                    // Passes 2 where listening DTOs pass 1 and grammar DTOs pass 3. The last value
                    // equals the branch id.
                    var dto= ReadDto(conentBean,anser,2,1)
                    datals.add(dto)
                }
                2->{
                    var conentBean = CompletionQuestionBean()
                    var list = anser.readQuestions
                    var questionTitleList = ArrayList<Question>()
                    // Shared across all questions of the entry, as in the listening completion
                    // branch. Each Question here references the same growing list.
                    var questionOptionList = ArrayList<QuestionOption>()
                    var questionDesStr:String=""
                    list.forEach {
                        questionDesStr+=it.content +"<br/><br/>"
                        var rightAnswer= it.rightAnswer

                        questionOptionList.add(       QuestionOption(
                            "",
                            rightAnswer ,
                            it.id ,
                            true,
                            1,
                            it.id,
                            1,
                            "",
                            rightAnswer
                        ))


                        var questionData =
                            Question(anser.id, it.id, questionOptionList, it.rightAnswer)
                        questionTitleList.add(questionData)
                    }
                    conentBean.type = QuestionBean.QuestionType.COMPLETION
                    conentBean.describe = anser.questionDescription
                    // Takes the title from questionContent, where branch 1 uses title.
                    conentBean.title = anser.questionContent
                    conentBean.questionContent = questionDesStr
                    conentBean.question = questionTitleList
                    var dto= ReadDto(conentBean,anser,2,2)
                    datals.add(dto)
                }
            }

        }
        return datals
    }

    /**
     * Only the first three entries are wrapped. Entries after position 2 are dropped, and an input
     * of fewer than three gives fewer DTOs.
     */
    fun conVertGrammarAndVocabularyBeans(grammarAndVocabularyQuestins:ArrayList<GrammarVocabulary>): java.util.ArrayList<GrammarVocabularieDto> {
        val datals= ArrayList<GrammarVocabularieDto>()

        grammarAndVocabularyQuestins.forEachIndexed { index, anser ->
            if (index == 0){
                // The bean is left with no fields set, so all question content comes from the
                // wrapped entry.
                var conentBean = CompletionQuestionBean()
                // The last value is the position plus one: 1, 2 and 3 for the three kept entries.
                var dto= GrammarVocabularieDto(conentBean,anser,3,1)
                datals.add(dto)
            }else if(1 == index){
                var conentBean = CompletionQuestionBean()
                var dto= GrammarVocabularieDto(conentBean,anser,3,2)
                datals.add(dto)
            }else if(2 == index){
                var conentBean = CompletionQuestionBean()
                var dto= GrammarVocabularieDto(conentBean,anser,3,3)
                datals.add(dto)
            }
        }
        // Order matches the input order of the kept entries.
        return datals
    }

}
