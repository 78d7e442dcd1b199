// Stand-in for wxlogin's UserEntity (com.yzytmac.wxlogin), which no registry serves: a WeChat user
// as its user-info JSON gives it (sex: 1 male, 2 female, 0 unknown). Serializable for Intent
// extras; every field has a default, so Gson builds it through the no-argument constructor.
package com.yzytmac.wxlogin

import java.io.Serializable

class UserEntity(
    var openid: String? = null,
    var nickname: String = "",
    var sex: Int = 0,
    var city: String = "",
    var headimgurl: String? = null
) : Serializable
