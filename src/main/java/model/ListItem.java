package model;

import entity.ChatMessage;

/**
 * One row of the chat list: type is the view type (16 welcome row, 32 text row, 33 image row),
 * message what the row shows.
 */
public final class ListItem {
    public final int type;
    public final ChatMessage message;

    public ListItem(int type, ChatMessage message) {
        this.type = type;
        this.message = message;
    }
}
