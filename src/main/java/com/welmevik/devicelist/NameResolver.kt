/*
 * Adds index-based lookups to the reflection NameResolver: one builds a ClassId from the qualified
 * name and local flag, the other wraps the string as a Name.
 */
@file:JvmName("BR")

package com.welmevik.devicelist

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

public fun NameResolver.getClassId(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

public fun NameResolver.getName(index: Int): Name = Name.guessByFirstCharacter(getString(index))
