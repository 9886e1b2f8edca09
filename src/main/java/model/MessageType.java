package model;

/** Kind of a saved conversation; stored by name in the trans_type column. */
public enum MessageType {
    TEXT,
    IMAGE
}
