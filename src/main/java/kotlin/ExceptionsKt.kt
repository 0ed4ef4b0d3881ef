/*
 * Static helpers that add suppressed exceptions, guess whether an okio Buffer holds UTF-8 text,
 * reject null provider results and spot UTF-8 continuation bytes, plus the zza override.
 */
package kotlin

import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzeb
import java.io.EOFException
import kotlin.internal.PlatformImplementationsKt
import okio.Buffer

public object ExceptionsKt : zzdx {

    @JvmStatic
    public fun Throwable.addSuppressed(exception: Throwable) {
        // Java's addSuppressed throws when a throwable suppresses itself, so that case is skipped.
        if (this !== exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(this, exception);
        }
    }

    @JvmStatic
    public fun Buffer.isProbablyUtf8(): Boolean {
         try {
            val prefix: Buffer = Buffer()
            val size: Long = this.size
            // Copies at most 64 bytes, leaving the receiver unread; an empty buffer gives true.
            this.copyTo(prefix, 0L, if (size < 64L) size else 64L)
            var i = 0

            // Inspects at most 16 code points of the prefix.
            while (i < 16) {
               i++
               if (prefix.exhausted()) {
                  break;
               }

               val codePoint = prefix.readUtf8CodePoint()
               // Whitespace controls such as newline pass; other control characters mean binary.
               if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                  return false
               }
            }
            return true
         }

        catch (e: EOFException) {
         return false
      }
    }

    override fun zza(): Any? {
        // Read for its side effect of loading zzeb.
        zzeb.zzaC
        return zzow.zza.zza().zzg()
    }

    @JvmStatic
    public fun requireNonNullResult(result: Any?) {
        if (result == null)
        throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    @JvmStatic
    public fun Byte.isNotContinuationByte(): Boolean{
          val i = this
      // For example, 0x41 (65) gives true, while 0xBF (-65) gives false.
      return i > -65
    }
}
