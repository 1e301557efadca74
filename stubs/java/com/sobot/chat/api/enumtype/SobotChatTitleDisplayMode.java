// Stand-in for the Sobot customer-service chat SDK (not served by any registry): what the chat screen's title shows.
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default
}
