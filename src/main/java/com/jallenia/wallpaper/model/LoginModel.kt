/*
 * A data class pairing a token string with a UserBean.
 */
package com.jallenia.wallpaper.model

import com.jallenia.base.data.bean.UserBean

data class LoginModel(val token: String, val user: UserBean)
