package com.welmevik.appsettings.profilesettings.notifications.props

class NotificationSystemProps(
    val id: String?,
    val name: String?,
    val description: String? = "",
    val addressId: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val brandId: String? = "",
    val groupName: String? = "",
    val groupId: String = "",
    val notifyByEmail: Boolean = true,
    val notifyByPush: Boolean = true,
    val online: Boolean = false,
    val caretakerEmails: String? = null
) {

    /** The brand as the appearance screen reads it. */
    val systemBrand: String?
        get() = brandId

    /**
     * Set after construction, yet equals and hashCode include it, so toggling it changes both.
     * Don't toggle it while the instance is a key in a hash set or map.
     */
    var isSelected: Boolean = false

    /**
     * Mixes in every field equals compares, so equal instances always hash alike. A null string
     * adds 0 and a Boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (if (notifyByEmail) 1 else 0)
        result = 31 * result + (if (notifyByPush) 1 else 0)
        result = 31 * result + (if (online) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationSystemProps(id=$id, name=$name, description=$description, addressId=$addressId, latitude=$latitude, longitude=$longitude, brandId=$brandId, groupName=$groupName, groupId=$groupId, notifyByEmail=$notifyByEmail, notifyByPush=$notifyByPush, online=$online, isSelected=$isSelected)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSystemProps) return false

        // Nullable strings are compared with ==, so two nulls match but null never matches the
        // empty-string default.
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (addressId != other.addressId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (brandId != other.brandId) return false
        if (groupName != other.groupName) return false
        if (groupId != other.groupId) return false
        if (notifyByEmail != other.notifyByEmail) return false
        if (notifyByPush != other.notifyByPush) return false
        if (online != other.online) return false
        return isSelected == other.isSelected
    }
}
