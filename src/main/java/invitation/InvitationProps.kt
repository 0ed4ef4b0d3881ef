package invitation

/**
 * servicePartnerName may be null; servicePartnerId is always required.
 */
data class InvitationProps(
  val email: String,
  val name: String,
  val id: Long,
  val servicePartnerId: String,
  val servicePartnerName: String?,

)
