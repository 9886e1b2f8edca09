package config

/** App-wide settings holder; the chat adapter makes sure it exists when it is built. */
object AppConfig
