package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.TcourseVo

//二级分类数据结构
data class CourseDto(var oneBean: TcourseVo, var twoBean: TcourseVo? = null)
