package torlarix

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.common.features.databinding.FragmentTorlaRixBinding
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.systemprofile.SystemProfileScreens
import com.welmevik.systemprofile.SystemProfileScreens.destination
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Paths

/**
 * When the cloud's latest agreements are newer than the user's, the
 * main screen opens the review screen, which shows them; accepting needs the boxes ticked and
 * updates the user's agreements on the cloud, after which the main screen comes back with its
 * bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewAgreementsTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        // Only the exact text "termsOfService": 3 is rewritten. If the file's spacing or value
        // differs, replace changes nothing and the review screen never opens.
        val data = Files.readString(Paths.get("stubs", "cloud", "cloud-data.json"))
            .replace("\"termsOfService\": 3", "\"termsOfService\": 4")
        // The edited data goes to a temporary file, so the shared seed file stays unchanged.
        cloud = SystemProfileScreens.startCloud(CloudStandIn(Files.createTempFile("cloud-data", ".json").also { Files.writeString(it, data) }))
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun acceptingUpdatesTheUsersAgreements() {
        val main = SystemProfileScreens.signIn()
        waitFor { SystemProfileScreens.shown(main) is TorlaRixFragment }
        val binding = DataBindingUtil.getBinding<FragmentTorlaRixBinding>(SystemProfileScreens.shown(main).requireView())!!
        assertEquals(View.VISIBLE, binding.profileTermsLinearLayout.visibility)
        assertEquals(View.GONE, main.binding.bottomNavigationView.visibility)

        binding.acceptConditionsButton.performClick()
        // Idling the main looper lets the click's toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.product_registration_create_system_warranty_not_accepted), ShadowToast.getTextOfLatestToast())

        binding.profileTermsCheckBox.performClick()
        binding.profilePolicyCheckBox.performClick()
        binding.acceptConditionsButton.performClick()

        waitFor { destination(main) == R.id.tilesFragment }
        assertEquals(View.VISIBLE, main.binding.bottomNavigationView.visibility)
        val userId = "7f3c1e2a-0005-4c4e-9a55-2b1d3f4a5b65"
        // The cast fails the test unless the fetch returns Success, and single() requires exactly
        // one agreement record.
        val agreements = (runBlocking { SettingsScreens.kodein.instance<INetworkService>().fetchUserAgreementsAsync(userId) } as NetworkRequestResult.Success).data
        assertEquals("4", agreements.single().acceptedTermsOfUseVersion)
        // The locally stored terms version can change after navigation has finished, so it is
        // polled rather than read at once.
        waitFor { SettingsScreens.kodein.instance<IUserManager>().getProfileTerms() == 4 }
        assertEquals(4, SettingsScreens.kodein.instance<IUserManager>().getProfileTerms())
    }
}
