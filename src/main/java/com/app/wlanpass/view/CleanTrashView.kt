/*
 * Plays a two-stage cleaning animation inside a FrameLayout that stacks a trash layout under a
 * commend layout. startCleanAnimation spins the circle image, bounces the trash layout's height,
 * counts the size text down to zero and sends message 1 to the main-thread handler for 60% of
 * cleanTime later. That message shrinks and fades the trash view, then hides and removes the trash
 * layout and calls showCommendAnimation. The commend layout pops in, then stars fade in, the check
 * mark rocks and the ripple starts, and CleanAnimListener.onFinish fires 1600 ms after the pop-in
 * begins. setTrashSize and setOnCleanAnimListener take effect only if called before
 * startCleanAnimation, and cancelAnimations stops whatever is still running.
 */
package com.app.wlanpass.view

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.utils.FileSizeFormatter

class CleanTrashView : FrameLayout {

    private var trashLayout: View? = null
    private var commendLayout: View? = null // Layout for the final message/stars
    private var trashView: View? = null
    private var circleImage: ImageView? = null
    private var infoText: TextView? = null
    private var sizeText: TextView? = null
    private var commendImage: ImageView? = null
    private var cleanRotateAnimation: RotateAnimation? = null
    private var commendView: CleanCommendView? = null
    private var startView1: ImageView? = null
    private var startView2: ImageView? = null
    private var startView3: ImageView? = null
    private var trashIconView: CleanTrashIconView? = null
    private var spinAnimation: RotateAnimation? = null

    // Animation Sets and Values
    private var heightAnimator: ValueAnimator? = null
    private var sizeAnimator: ValueAnimator? = null
    private var animSet: AnimationSet? = null // Scale/vanish set of the trash view

    /**
     * Size the text counts down from; it is read only when startCleanAnimation begins, so it stays
     * 0 unless setTrashSize is called first.
     */
    private var trashSize: Long = 0

    // Listener Interface
    interface CleanAnimListener {
        fun onFinish()
    }

    /**
     * Told once the commend stage has had 1600 ms, or straight away if the vanish end handler
     * throws.
     */
    private var animListener: CleanAnimListener? = null

    @SuppressLint("HandlerLeak")
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> { // Start vanishing animation
                    // A new set is built for each vanish and stored so cancelAnimations can cancel
                    // it; true makes the children share the set's interpolator.
                    animSet = AnimationSet(true)
                    val scaleAnimation = ScaleAnimation(
                        1.0f, 0.3f, 1.0f, 0.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    // Scales from full size to 30% about the view's centre while the alpha falls
                    // to zero, both over 200 ms; fillAfter keeps the view small and invisible
                    // after the end.
                    scaleAnimation.fillAfter = true
                    scaleAnimation.duration = 200
                    scaleAnimation.repeatCount = 0

                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.fillAfter = true
                    alphaAnimation.duration = 200
                    alphaAnimation.repeatCount = 0

                    animSet!!.addAnimation(alphaAnimation)
                    animSet!!.addAnimation(scaleAnimation)
                    animSet!!.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            try {
                                // Order matters: the layout is hidden and its endless animators
                                // stopped before the commend stage starts, and the layout is
                                // removed last.
                                trashLayout!!.visibility = GONE
                                trashIconView?.release()
                                // The height bounce and the spin repeat forever, so they stop only
                                // here or in cancelAnimations.
                                heightAnimator!!.cancel()
                                spinAnimation!!.cancel() // Cancel rotation
                                showCommendAnimation() // Show commend layout
                                if (trashLayout != null) {
                                    removeView(trashLayout) // Remove trash layout
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If any step throws, for example heightAnimator still being null
                                // because the runnable posted in startCleanAnimation has not run,
                                // the commend stage may be skipped but the listener is still told
                                // the run is over.
                                animListener?.onFinish()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    trashView!!.startAnimation(animSet) // Start the vanish animation
                }

                // Starts the height bounce again; the null-checked call does nothing if the posted
                // runnable has not built it yet.
                3 -> {
                    heightAnimator?.start()
                }

            }
        }
    }
    /**
     * Every fade started by fadeIn is added here and none is removed, so cancelAnimations and
     * resetViews cancel every fade started since this view was made.
     */
    private val runningAnimations = HashSet<Animation>() // Set to hold all running animations


    private var lastUpdateTime: Long = 0 // Time of the last update in ms

    // Constructors
    constructor(context: Context?) : super(context!!) {
        // A null context throws at super(context!!) before this runs; all three constructors end
        // in the same init.
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    // Initialize views
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflated with a null root, so each layout's XML root params are ignored and addView
        // supplies FrameLayout defaults; the commend layout is added second and so draws on top of
        // the trash layout.
        var view: View = LayoutInflater.from(context).inflate(R.layout.trash_layout, null)
        trashLayout = view
        addView(view)

        view = LayoutInflater.from(context).inflate(R.layout.commend_layout, null)
        commendLayout = view
        addView(view)

        // These lookups search both children, so they must follow the two addView calls; an id
        // missing from both layouts leaves its field null.
        circleImage = findViewById<ImageView>(R.id.iv_circle)
        trashIconView = findViewById<CleanTrashIconView>(R.id.trash_icon_view)
        sizeText = findViewById<TextView>(R.id.text_view_size)
        infoText = findViewById<TextView>(R.id.text_view_info)
        trashView = findViewById<View>(R.id.cleanuilib_trash_view) // The view that shrinks/vanishes
        commendImage = findViewById<ImageView>(R.id.iv_commend)
        startView1 = findViewById<ImageView>(R.id.start1)
        startView2 = findViewById<ImageView>(R.id.start2)
        startView3 = findViewById<ImageView>(R.id.start3)
        commendView = findViewById<CleanCommendView>(R.id.commend_view)
    }

    /**
     * Fades the view from transparent to opaque; repeatCount 1 with RESTART plays the fade twice,
     * so a 1000 ms fade lasts 2000 ms in all.
     */
    private fun fadeIn(view: View, duration: Long): AlphaAnimation {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            repeatMode = Animation.RESTART
            repeatCount = 1
        }
        runningAnimations.add(fadeIn) // Tracked so it can be cancelled later

        view.startAnimation(fadeIn)
        return fadeIn
    }


    /**
     * Animate the appearance of stars/check mark
     */
    private fun showStarAnimations() {
        // Ensure visibility and start individual fade-ins
        startView1!!.visibility = VISIBLE
        startView2!!.visibility = VISIBLE
        startView3!!.visibility = VISIBLE

        // With each fade played twice, stars three, two and one finish at 1400, 1600 and 2000 ms.
        fadeIn(startView1!!, 1000) // 1 second fade for the first star
        fadeIn(startView2!!, 800)  // 0.8 second fade for the second star
        fadeIn(startView3!!, 700) // 0.7 second fade for the third star


        // Trigger the ripple effect in the CleanCommendView
        commendView?.startRipple()
    }

    // Count the displayed trash size down to zero
    private fun animateTrashSize(cleanTime: Long) {
        // Counts linearly from trashSize to 0 over cleanTime; for example, from 1000 over 600 ms
        // it shows about 500 at 300 ms.
        sizeAnimator = ValueAnimator.ofFloat(trashSize.toFloat(), 0f)
        sizeAnimator!!.duration = cleanTime
        sizeAnimator!!.repeatMode = ValueAnimator.REVERSE

        sizeAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val size = animation.animatedValue as Float
                // The float is truncated to Long before formatting, so 1536.7 is formatted as
                // 1536.
                val sizeString = FileSizeFormatter.formatSize(size.toLong())
                // The value 0 is always written, so the last frame shows zero; other frames are
                // written only when more than 50 ms have passed since lastUpdateTime.
                if (size == 0f || (System.currentTimeMillis() - lastUpdateTime) > 50) {
                    sizeText!!.text = sizeString
                }
            }
        })
        sizeAnimator!!.interpolator = LinearInterpolator()
        sizeAnimator!!.start()
    }

    /**
     * Start commendation animation
     */
    private fun showCommendAnimation() {
        // Made visible before the appear set starts so the pop-in is seen.
        commendLayout!!.visibility = VISIBLE

        // --- Animation for appearing ---
        val appearSet = AnimationSet(false)
        val scaleAnimation = ScaleAnimation(
            0.3f, 1.0f, 0.3f, 1.0f, // Start small, end normal size
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f) // Fade in

        appearSet.addAnimation(scaleAnimation)
        appearSet.addAnimation(alphaAnimation)
        // Scale from 30% to full size and fade in run together over 300 ms; the overshoot
        // interpolator pushes the scale past full size before it settles.
        appearSet.duration = 300
        appearSet.interpolator = OvershootInterpolator()

        appearSet.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) { // After appearing, trigger stars
                showStarAnimations()

                // The pivot is the left edge at 70% of the height; 360 to 345 degrees tips the
                // check mark 15 degrees, and repeatCount 1 with REVERSE swings it back, 800 ms in
                // all.
                cleanRotateAnimation = RotateAnimation( // Rotate slightly then back
                    360.0f, 345.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.7f
                )
                cleanRotateAnimation!!.duration = 400
                cleanRotateAnimation!!.repeatCount = 1
                cleanRotateAnimation!!.repeatMode = Animation.REVERSE
                cleanRotateAnimation!!.setAnimationListener(object : AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                commendImage!!.startAnimation(cleanRotateAnimation) // Apply to check mark image
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        commendLayout!!.startAnimation(appearSet)

        // Signal completion after showing everything
        commendLayout!!.postDelayed(object : Runnable {
            override fun run() {
                animListener?.onFinish()
            }
        }, 1600)
    }

    /**
     * Null-checked calls let this run before startCleanAnimation or after a finished run; clearing
     * the handler's queue drops a vanish message that has not fired, so the trash layout stays and
     * the commend stage never starts.
     */
    fun cancelAnimations() {
        // Cancel ValueAnimator
        sizeAnimator?.cancel()

        // Cancel AnimationSet
        animSet?.let {
            it.cancel()
            // Cleared after cancelling; later calls skip it until message 1 builds a new set.
            animSet = null
        }

        // Stop ripple effect
        commendView?.stopRipple()

        // Cancel all running fade animations
        for (animation in runningAnimations) {
            animation.cancel()
        }

        // Release icon animation if needed
        trashIconView?.release()

        // Cancel rotate animation
        cleanRotateAnimation?.cancel()

        // Stop the endless spin and height bounce, and drop the pending vanish
        spinAnimation?.cancel()
        heightAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Unlike cancelAnimations, this leaves the spin, height bounce, size count and pending vanish
     * message running.
     */
    fun resetViews() {
        // Reset commend view
        commendView?.reset()

        for (animation in runningAnimations) {
            animation.cancel()
        }
        // Reset alpha
        startView1!!.setAlpha(255)
        startView2!!.setAlpha(255)
        startView3!!.setAlpha(255)


    }



    fun setSizeText(text: String, isVisible: Boolean) {
        sizeText?.text = text
        // GONE rather than INVISIBLE, so a hidden size text takes no space in its layout.
        sizeText?.visibility = if (isVisible) VISIBLE else GONE
    }

    fun startCleanAnimation(cleanTime: Long) {
        spinAnimation = RotateAnimation(
            0f, 360f,                // Rotate 360 degrees
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000         // 1 second per full spin
            interpolator = LinearInterpolator()
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
        }
        // One full turn per second, repeating until the vanish ends or cancelAnimations runs.
        circleImage!!.startAnimation(spinAnimation)

        // Posted so the height is read after queued layout work has run; with a 300 px height and
        // 60 px from dpToPx, the layout swings between 300 and 240 px every 300 ms.
        trashIconView!!.post(object : Runnable {
            override fun run() {


                heightAnimator = ValueAnimator.ofInt(
                    trashLayout!!.height,
                    trashLayout!!.height - WifiSpeedProgressView.dpToPx(this@CleanTrashView.context, 20f)
                ).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    duration = 300

                    addUpdateListener { vs ->
                        val value = vs.animatedValue as Int
                        // Assigning the params back each frame requests a new layout with the
                        // changed height.
                        val lp = trashLayout!!.layoutParams
                        lp.height = value
                        trashLayout!!.layoutParams = lp
                    }
                }
                heightAnimator?.start()

            }
        })

        // Trigger animation start messages
        val vanishDelay = (cleanTime * 6) / 10 // Time for start vanish
        handler.sendEmptyMessageDelayed(1, vanishDelay) // Start the vanish part

        // Start text animation
        animateTrashSize(cleanTime * 6 / 10) // Text animates during the first 60%
    }

    fun setInfoText(text: String) {
        infoText?.text = text
    }

    fun setOnCleanAnimListener(listener: CleanAnimListener?) {
        animListener = listener
    }

    /**
     * Must be called before startCleanAnimation; a later call does not change a count already
     * running.
     */
    fun setTrashSize(size: Long) {
        trashSize = size
    }
}
