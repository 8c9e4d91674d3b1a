/*
 * Nickname defaults to empty; the head image URL may be null.
 */
package com.jallenia.base.data.bean

data class UserBean(var nickname: String = "", var headimgurl: String? = null)
