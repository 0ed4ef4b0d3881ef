package com.welmevik.network.impl.api

/**
 * Built by NetworkApiProvider for the service partner user endpoints; no caller uses a member yet.
 */
interface IServicePartnerUserApi
