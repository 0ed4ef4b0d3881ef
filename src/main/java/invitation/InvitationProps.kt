/*
 * Immutable invitation data; only the service partner name may be null.
 */
package invitation

data class InvitationProps(
  val email: String,
  val name: String,
  val id: Long,
  val servicePartnerId: String,
  @JvmField val servicePartnerName: String?,

)
