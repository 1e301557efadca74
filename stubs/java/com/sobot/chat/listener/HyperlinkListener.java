// Stand-in for the Sobot customer-service chat SDK (not served by any registry): told when the user taps a link in a chat message, instead of the chat opening it.
package com.sobot.chat.listener;

import android.content.Context;

public interface HyperlinkListener {
    void onUrlClick(Context context, String url);
}
