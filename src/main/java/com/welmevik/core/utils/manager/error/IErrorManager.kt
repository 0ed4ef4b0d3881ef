package com.welmevik.core.utils.manager.error

/**
 * Handed to NetworkService, which calls none of its members.
 */
interface IErrorManager
