/*
 * Wraps a single text string, and @JvmField exposes it to Java as a plain field.
 */
package props

data class CommonTextProps(@JvmField val text: String)
