/*
 * Reports not connected unless some network interface is both up and not loopback.
 */
package com.obvinix.decoration.mod.util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    public static boolean isNotConnected() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    return false;
                }
            }
        } catch (SocketException e) {
            // A SocketException ends the loop, so the method returns true and treats the failure
            // as not connected.
            e.printStackTrace();
        }
        return true;
    }
}
