/*
 * Maps each parameter code string in JSON to a constant through Gson's @SerializedName, and keeps
 * that same string in value for sending back or comparing.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every constant's value equals its serialized name, so value and Gson agree; a new constant needs
 * both set to the same string, and Gson's enum adapter yields null for unlisted strings.
 */
enum class HaystackParamCode(val value: String) {
  @SerializedName("CC")
  CC("CC"),
  @SerializedName("CCH")
  CCH("CCH"),
  @SerializedName("RV1")
  RV1("RV1"),
  @SerializedName("RV2")
  RV2("RV2"),
  @SerializedName("CFM")
  CFM("CFM"),
  @SerializedName("WCL")
  WCL("WCL"),
  @SerializedName("ACL")
  ACL("ACL"),
  @SerializedName("ACV")
  ACV("ACV"),
  @SerializedName("WCV")
  WCV("WCV"),
  @SerializedName("DHW")
  DHW("DHW"),
  @SerializedName("UTT")
  UTT("UTT"),
  @SerializedName("LTT")
  LTT("LTT"),
  @SerializedName("HWCL")
  HWCL("HWCL"),
  @SerializedName("LAT")
  LAT("LAT"),
  @SerializedName("CST")
  CST("CST"),
  @SerializedName("CDT")
  CDT("CDT"),
  @SerializedName("CSP")
  CSP("CSP"),
  @SerializedName("CDP")
  CDP("CDP"),
  @SerializedName("CAB")
  CAB("CAB"),
  @SerializedName("EAT")
  EAT("EAT"),
  @SerializedName("EHW")
  EHW("EHW"),
  @SerializedName("LHW")
  LHW("LHW"),
  @SerializedName("LP")
  LP("LP"),
  @SerializedName("GPM")
  GPM("GPM"),
  @SerializedName("EWT")
  EWT("EWT"),
  @SerializedName("PSI")
  PSI("PSI"),
  @SerializedName("LWT")
  LWT("LWT"),
  @SerializedName("SUBCOOL")
  SUBCOOL("SUBCOOL"),
  @SerializedName("SSH")
  SSH("SSH"),
  @SerializedName("DSH")
  DSH("DSH"),
  @SerializedName("EEV1")
  EEV1("EEV1"),
  @SerializedName("EEV2")
  EEV2("EEV2"),
  /**
   * Last constant, so no trailing comma.
   */
  @SerializedName("COMP")
  COMP("COMP")
}
