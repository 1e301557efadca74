// Stand-in for the Sobot customer-service chat SDK (not served by any registry): the chat service host (kept only; this stand-in talks to no host).
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    private static String sHost;

    public static void setHost(String host) {
        sHost = host;
    }
}
