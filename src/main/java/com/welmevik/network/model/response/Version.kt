/*
 * Holds one release version's file name, SHA-256 checksum, link, visibility, desired flag and
 * download count.
 */
package com.welmevik.network.model.response

data class Version(
    val version: String,
    val created: String,
    val fileName: String,
    val sha256sum: String,
    val visible: Boolean,
    val uri: String,
    val isDesired: Boolean,
    val downloadCount: Long
)
