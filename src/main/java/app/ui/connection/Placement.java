package app.ui.connection;

/** Position of a card within a group. */
public enum Placement { Top, Middle, Bottom, Sole }
