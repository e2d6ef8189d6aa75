/*
 * Home screen payload of banners, camp, courses and season data; testDay defaults to -1 when not
 * passed.
 */
package com.alvenia.ielts.network.resp

data class HomeResp(
    val bannerList: ArrayList<Banner>,
    val spikeTrainingCampVo: SpikeTrainingCampVo,
    val tcourseVos: ArrayList<TcourseDo>,
    val ttoeflData: DesignDataDOBean,
    val homeSeason: HomeSeason,
    val testDay: Int = -1
)
