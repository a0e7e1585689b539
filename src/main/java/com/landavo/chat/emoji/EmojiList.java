package com.landavo.chat.emoji;

/**
 * The emojis of the chat's emoji panel, in panel order.
 */
public final class EmojiList {

    public static final String[] EMOJIS = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊",
            "😋", "😎", "😍", "😘", "🙂", "🤗", "🤔", "😐", "😑", "😶",
            "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫", "😴", "😌",
            "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😭",
            "😱", "😡", "👍", "👎", "👏", "🙏", "💪", "🌹", "🎉", "❤",
    };

    private EmojiList() {
    }
}
