/*
 * Carries one service partner record: organization, partner and user ids, a numeric role with a
 * list of role names, two terms-acceptance ints, an optional brand list and notification settings.
 * equals, hashCode and toString each cover all twelve constructor values in the same order. The
 * two lists are compared by their contents, not by reference.
 */
package com.welmevik.appsettings.profilesettings.notifications.props

import com.welmevik.network.model.response.ServicePartnerBrand

class ServicePartnerProps(
    val organizationId: Int,
    val role: Int,
    val roles: ArrayList<String>,
    val servicePartnerId: Int,
    val servicePartnerName: String?,
    val toSAcceptedMyUptech: Int,
    val toSAcceptedNibe: Int,
    val userId: String,
    val brands: ArrayList<ServicePartnerBrand>?,
    val emailNotifications: Boolean,
    val pushNotifications: Boolean,
    val regularNotifications: Int
) {
    /**
     * Int.hashCode returns the value itself, so organizationId 5 starts the result at 5, and each
     * next term is added after multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = organizationId.hashCode()
        result = 31 * result + role.hashCode()
        // The vals hold mutable lists. Adding or removing a role name later changes this hash.
        result = 31 * result + roles.hashCode()
        result = 31 * result + servicePartnerId.hashCode()
        result = 31 * result + (servicePartnerName?.hashCode() ?: 0)
        result = 31 * result + toSAcceptedMyUptech.hashCode()
        result = 31 * result + toSAcceptedNibe.hashCode()
        result = 31 * result + userId.hashCode()
        // A null brand list adds 0, but an empty list adds 1, its ArrayList hash. The two cases
        // also differ in equals.
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (if (emailNotifications) 1 else 0)
        result = 31 * result + (if (pushNotifications) 1 else 0)
        result = 31 * result + regularNotifications.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServicePartnerProps) return false

        if (organizationId != other.organizationId) return false
        if (role != other.role) return false
        // ArrayList equality checks both size and order, so the same role names in a different
        // order do not match.
        if (roles != other.roles) return false
        if (servicePartnerId != other.servicePartnerId) return false
        if (servicePartnerName != other.servicePartnerName) return false
        if (toSAcceptedMyUptech != other.toSAcceptedMyUptech) return false
        if (toSAcceptedNibe != other.toSAcceptedNibe) return false
        if (userId != other.userId) return false
        // Brands are matched pairwise in list order, using ServicePartnerBrand's own equals.
        if (brands != other.brands) return false
        if (emailNotifications != other.emailNotifications) return false
        if (pushNotifications != other.pushNotifications) return false
        return regularNotifications == other.regularNotifications
    }

    /**
     * Both lists print through ArrayList.toString as bracketed element lists. A null brand list
     * prints as "null".
     */
    override fun toString(): String {
        return "ServicePartnerProps(organizationId=$organizationId, role=$role, roles=$roles, servicePartnerId=$servicePartnerId, servicePartnerName=$servicePartnerName, toSAcceptedMyUptech=$toSAcceptedMyUptech, toSAcceptedNibe=$toSAcceptedNibe, userId=$userId, brands=$brands, emailNotifications=$emailNotifications, pushNotifications=$pushNotifications, regularNotifications=$regularNotifications)"
    }
}
