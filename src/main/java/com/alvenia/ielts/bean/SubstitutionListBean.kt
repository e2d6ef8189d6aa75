/*
 * Plain data holder for one substitution entry: three required, non-null strings.
 */
package com.alvenia.ielts.bean

data class SubstitutionListBean(
    val synonymous: String, //同义替换内容
    val translate: String, //内容翻译
    val substitution: String, // 内容解释
)
