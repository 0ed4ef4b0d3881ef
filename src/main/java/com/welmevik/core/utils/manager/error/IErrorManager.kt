package com.welmevik.core.utils.manager.error

/**
 * Handed to NetworkService, which keeps it without calling any member.
 */
interface IErrorManager
