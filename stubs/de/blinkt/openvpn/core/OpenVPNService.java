// Stand-in for the OpenVPN engine's service (not served here): it only holds the last reported
// connection state in U, which the tunnel stand-in (tunnel.VpnManager.Tunnel) keeps current.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    public static String U = "";

    public OpenVPNService() {
    }
}
