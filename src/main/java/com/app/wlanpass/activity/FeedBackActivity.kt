/*
 * Feedback form: the submit button requires both the feedback input and the contact field to be
 * non-empty, then waits one second, confirms with a toast and closes the screen.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityFeedBackBinding
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity: BaseActivity<ActivityFeedBackBinding, BaseViewModel>(R.layout.activity_feed_back) {
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityFeedbackTitleBar, getString(R.string.feedback))

        dataBinding.submitButton.setOnClickListener {
            // The non-short-circuit `or` evaluates both fields, and either one being empty shows
            // an error toast and stops the submission.
            if (TextUtils.isEmpty(dataBinding.activityFeedbackInput.text) or TextUtils.isEmpty(dataBinding.activityFeedbackContact.text)){
                Toast.makeText(this, "反馈内容不能为空！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay,
            // so neither the toast nor finish runs.
            lifecycleScope.launch {
                delay(1000)
                Toast.makeText(this@FeedBackActivity, "反馈成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }


    }
}
