/*
 * Lists the app's languages: code is matched against the device locale's language and stored as
 * the preference, languageName is a display label, and countryCode is a language-region tag.
 */
package com.welmevik.core.utils.locale

enum class Language(val code: String, val languageName: String, val countryCode: String) {
    /**
     * ENGLISH is the fallback when the device language matches no entry.
     */
    ENGLISH("en", "English", "en-US"),
    GERMAN("de", "Deutsch", "de-DE"),
    SWEDISH("sv", "Svenska", "sv-SE"),
    CESTINA("cs", "Čeština", "cs-CZ"),
    DANSK("da", "Danish", "da-DK"),
    EESTI("et", "Eesti", "et-EE"),
    FRANCAIS("fr", "Français", "fr-FR"),
    SUOMI("fi", "Suomi", "fi-FI"),
    MAGYAR("hu", "Magyar", "hu-HU"),
    NORSK("nb", "Norsk", "nb-NO"),
    NEDERLAND("nl", "Nederlands", "nl-NL"),
    POLSKI("pl", "Polski", "pl-PL"),
    ROMANIAN("ro", "Română", "ro-RO"),
    RUSSIAN("ru", "Русский", "ru-RU"),
    SLOVAK("sk", "Slovenský", "sk-SK"),
    SLOVENIAN("sl", "Slovenščina", "sl-SL"),
    ITALIAN("it", "Italiano", "it-IT"),
    SPANISH("es", "Español", "es-ES")
}
