/*
 * Holds four course lists that arrive together in one response.
 */
package com.alvenia.ielts.network.resp

data class CourseCenterResp(
    val tcourseDos: ArrayList<TcourseDo>,
    val tcourseDosNew: ArrayList<TcourseVo>,
    val toeflBasis: ArrayList<ToeflBasi>,
    val toeflOneVOne: ArrayList<ToeflOneVOne>
)
