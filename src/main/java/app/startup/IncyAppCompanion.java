package app.startup;

/**
 * IncyApp's companion object ({@code IncyApp.Companion}). No caller reads a member of it.
 */
public final class IncyAppCompanion {
}
