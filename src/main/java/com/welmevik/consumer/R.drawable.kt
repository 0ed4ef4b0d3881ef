/*
 * Dispatches a named call on target. The name in builtin.zza is first looked up through
 * target.zzt; failing that, "hasOwnProperty" is handled here, and any other name throws
 * IllegalArgumentException.
 */
package com.welmevik.consumer

import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzal
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzh

public fun callObjectMethod(
    target: zzal,
    builtin: zzat,
    theClass: zzg,
    argumentsObject: ArrayList<zzap>
): zzap = when {
    // This check runs before the "hasOwnProperty" branch, so an entry on target with that name is
    // used in its place.
    target.zzt(builtin.zza) -> {
        // A value that is not a zzai throws instead of being called.
        val callable: zzap = target.zzf(builtin.zza)
        (callable as? zzai
            ?: throw IllegalArgumentException(java.lang.String.format("%s is not a function", builtin.zza)))
            .zza(theClass, argumentsObject)
    }
    "hasOwnProperty" == builtin.zza -> {
        zzh.zzh("hasOwnProperty", 1, argumentsObject)
        // Yields zzap.zzk when target.zzt accepts the first argument after zzb and zzi, otherwise
        // zzap.zzl.
        when (target.zzt(theClass.zzb(argumentsObject.get(0)).zzi())) {
            true -> zzap.zzk
            else -> zzap.zzl
        }
    }
    else -> throw IllegalArgumentException(java.lang.String.format("Object has no function %s", builtin.zza))
}
