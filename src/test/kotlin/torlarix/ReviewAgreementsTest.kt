package torlarix

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cloud.CloudStandIn
import com.welmevik.common.features.databinding.FragmentTorlaRixBinding
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.runBlocking
import navigation.INavControllerRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

/**
 * Job 6 of the sign-in area: when the cloud's latest agreements are newer than the user's, the
 * review screen shows them; accepting needs the boxes ticked and updates the user's agreements on
 * the cloud, after which the screen leaves.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewAgreementsTest {

    /** Stands in for the main screen that hosts the fragment and gives it its routers. */
    class Host : BaseActivity() {
        var navigatedUp = false
        override val kodein = Kodein.lazy {
            extend((application as KodeinAware).kodein)
            bind<INavControllerRouter>() with singleton {
                object : INavControllerRouter {
                    override fun navigateUp() {
                        navigatedUp = true
                    }
                }
            }
            bind<IWebViewRouter>() with singleton {
                WebViewRouter(activity = this@Host, networkSettings = instance(), userManager = instance())
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            supportFragmentManager.beginTransaction()
                .add(container.id, TorlaRixFragment().apply { arguments = Bundle() })
                .commitNow()
        }
    }

    private lateinit var cloud: CloudStandIn
    private val userId = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"

    @Before
    fun start() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stop() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun acceptingUpdatesTheUsersAgreements() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val userManager = kodein.instance<IUserManager>()
        userManager.updateUserId(userId)
        kodein.instance<IUserAgreementsService>().fetchLatestAgreements()
        await { userManager.getLatestProfileTerms() == 3 }

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = host.supportFragmentManager.fragments.single()
        val binding = DataBindingUtil.getBinding<FragmentTorlaRixBinding>(fragment.requireView())!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.profileTermsLinearLayout.visibility)

        binding.acceptConditionsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.getString(R.string.product_registration_create_system_warranty_not_accepted), ShadowToast.getTextOfLatestToast())

        binding.profileTermsCheckBox.performClick()
        binding.profilePolicyCheckBox.performClick()
        binding.acceptConditionsButton.performClick()

        await { host.navigatedUp }
        val agreements = (runBlocking { kodein.instance<INetworkService>().fetchUserAgreementsAsync(userId) } as NetworkRequestResult.Success).data
        assertEquals("3", agreements.single().acceptedTermsOfUseVersion)
        await { userManager.getProfileTerms() == 3 }
    }
}
