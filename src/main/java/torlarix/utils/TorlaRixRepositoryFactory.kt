/*
 * Builds a TorlaRixRepository by resolving its five collaborators from the Kodein container. The
 * module binds it as a provider for ITorlaRixRepository, so it runs again for every lookup.
 */
package torlarix.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.api.INetworkService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import torlarix.repository.TorlaRixRepository

object TorlaRixRepositoryFactory: (NoArgBindingKodein<Any?>) -> TorlaRixRepository {
    override fun invoke(dkodein: NoArgBindingKodein<Any?>): TorlaRixRepository {
        // Arguments are resolved in constructor order. If any of these five types is not bound in
        // the container, the instance lookup throws and no repository is created.
        return TorlaRixRepository(
            dkodein.instance<INetworkService>(),
            dkodein.instance<IUserAgreementsService>(),
            dkodein.instance<IUserManager>(),
            dkodein.instance<IGroupPrefManager>(),
            dkodein.instance<IUserDataManager>()
        )
    }
}
