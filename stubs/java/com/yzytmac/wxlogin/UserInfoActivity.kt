// Stand-in for wxlogin's UserInfoActivity (com.yzytmac.wxlogin), which no registry serves: shows
// the signed-in user's avatar, nickname, sex and city.
package com.yzytmac.wxlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.app.wlanpass.R
import com.bumptech.glide.Glide

class UserInfoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wxlogin_activity_user_info)
        val sex = when (intent.getIntExtra(EXTRA_SEX, 0)) {
            1 -> getString(R.string.wxlogin_sex_male)
            2 -> getString(R.string.wxlogin_sex_female)
            else -> getString(R.string.wxlogin_sex_unknown)
        }
        findViewById<TextView>(R.id.wxlogin_user_nickname).text =
            getString(R.string.wxlogin_nickname, intent.getStringExtra(EXTRA_NICKNAME) ?: "")
        findViewById<TextView>(R.id.wxlogin_user_sex).text = getString(R.string.wxlogin_sex, sex)
        findViewById<TextView>(R.id.wxlogin_user_city).text =
            getString(R.string.wxlogin_city, intent.getStringExtra(EXTRA_CITY) ?: "")
        val avatar = intent.getStringExtra(EXTRA_HEAD_IMG_URL)
        if (!avatar.isNullOrEmpty()) {
            val view = findViewById<ImageView>(R.id.wxlogin_user_avatar)
            Glide.with(view).load(avatar).into(view)
        }
    }

    companion object {
        const val EXTRA_NICKNAME = "nickname"
        const val EXTRA_HEAD_IMG_URL = "headimgurl"
        const val EXTRA_SEX = "sex"
        const val EXTRA_CITY = "city"

        @JvmStatic
        fun start(ctx: Context, nickname: String, headimgurl: String?, sex: Int, city: String) {
            val intent = Intent(ctx, UserInfoActivity::class.java)
                .putExtra(EXTRA_NICKNAME, nickname)
                .putExtra(EXTRA_HEAD_IMG_URL, headimgurl)
                .putExtra(EXTRA_SEX, sex)
                .putExtra(EXTRA_CITY, city)
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
