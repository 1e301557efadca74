// Stand-in for the Sobot customer-service chat SDK (not served by any registry): the chat service is a vendor host that can't be reached here, so init and settings change nothing, startSobotChat opens no chat and only records the Information it got (getLastChatInformation).
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;

public class SobotApi {
    private static Information sLastChatInformation;

    // Init, link listener, title mode and flow type configure the vendor's chat screen, which does not exist here.
    public static void initSobotSDK(Context context, String appkey, String partnerId) {
    }

    public static void initPlatformUnion(Context context, String platformUnionCode, String platformSecretKey) {
    }

    public static void setHyperlinkListener(HyperlinkListener listener) {
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content) {
    }

    public static void setFlowType(Context context, String flowType) {
    }

    public static void startSobotChat(Context context, Information information) {
        if (context == null || information == null) return;
        sLastChatInformation = information;
    }

    /** Test hook: the Information of the last chat the app asked to open (null if none). */
    public static Information getLastChatInformation() {
        return sLastChatInformation;
    }
}
