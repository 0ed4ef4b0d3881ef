/*
 * Shows a one-time slider of introduction pages and then hands off to AuthorizationActivity.
 * onCreate asks IUserManager whether this is the first login. If it is not, the activity forwards
 * at once; otherwise it fills list with pro or consumer slides and binds them to a ViewPager2
 * through IntroductionAdapter, with a dot indicator. The Next button pages forward, and on the
 * last slide it records the login status and opens authorization. A page-change callback restyles
 * the button on the last page, and dependencies come from a lazily built Kodein that extends the
 * context's parent.
 */
package com.welmevik.authorization.introduction.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.databinding.ActivityIntroductionScreenBinding
import com.welmevik.authorization.introduction.IntroductionSliderProps
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class IntroductionActivity : BaseActivity() {
    /**
     * Parent Kodein of the activity context.
     */
    private val parentKodein by closestKodein()

    /**
     * Resolved through the kodein property below on first use, which is the first-login check in
     * onCreate.
     */
    private val userManager: IUserManager by instance()

    /**
     * Only assigned on the first-run path; when onCreate forwards early it stays uninitialized, so
     * reading it then would throw.
     */
    lateinit var binding: ActivityIntroductionScreenBinding
    val list = ArrayList<IntroductionSliderProps>()
    /**
     * Lazy so the adapter is first built at the assignment in onCreate, after list is filled; it
     * holds this same list instance.
     */
    private val adapter by lazy { IntroductionAdapter(list) }

    /**
     * Propagation of Lazy kodein.
     */
    private val lazyKodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
    }

    override val kodein: Kodein
        get() = lazyKodein

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The introduction shows on the first start only; after that the app opens at sign-in.
        if (!userManager.isLoggingInForFirstTime()) {
            startActivity(Intent(this, AuthorizationActivity::class.java))
            finish()
            return
        }
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_introduction_screen)

        // Each branch adds exactly three slides; both share the first title string but use their
        // own images and descriptions.
        if (userManager.isProApp()) {
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen1,
                    getString(R.string.intro_screen_title_1),
                    getString(R.string.intro_screen_pro_description_1)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen2,
                    getString(R.string.intro_screen_pro_title_2),
                    getString(R.string.intro_screen_pro_description_2)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen3,
                    getString(R.string.intro_screen_pro_title_3),
                    getString(R.string.intro_screen_pro_description_3)
                )
            )
        } else {
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen1,
                    getString(R.string.intro_screen_title_1),
                    getString(R.string.intro_screen_description_1)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen2,
                    getString(R.string.intro_screen_title_2),
                    getString(R.string.intro_screen_description_2)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen3,
                    getString(R.string.intro_screen_title_3),
                    getString(R.string.intro_screen_description_3)
                )
            )
        }


        binding.apply {
            introductionViewPager.adapter = adapter
            springDotsIndicator.setViewPager2(introductionViewPager)
            nextButton.setOnClickListener {
                // With three slides, from page 1 the check is 2 < 3, so it moves to page 2; from
                // page 2 it is 3 < 3, which fails, so the flow ends.
                if (introductionViewPager.currentItem + 1 < adapter.itemCount) {
                    introductionViewPager.currentItem += 1
                } else {
                    // Runs only when Next is pressed on the last slide; leaving with Back never
                    // reaches this call.
                    userManager.setLoginStatus()
                    startActivity(Intent(this@IntroductionActivity, AuthorizationActivity::class.java))
                    // finish removes the introduction from the back stack, so Back from
                    // authorization does not return here.
                    finish()
                }
            }

            introductionViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // itemCount - 1 is the last index, 2 for three slides, where the button
                    // becomes the get-started action.
                    if (position == adapter.itemCount - 1) {
                        nextButton.text = getString(R.string.get_started)
                        nextButton.setBackgroundResource(R.drawable.register_button_gradient)
                    } else {
                        nextButton.text = getString(R.string.sign_up_button_next)
                        nextButton.setBackgroundResource(R.drawable.signin_button_gradient)
                    }
                    introductionViewPager.adapter?.notifyDataSetChanged()
                }
            })
        }
    }
}
