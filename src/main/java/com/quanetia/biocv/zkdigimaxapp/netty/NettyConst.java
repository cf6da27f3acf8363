/*
 * Constants shared by the UDP broadcast client and server: the port, the broadcast address, the
 * log tags, and the prefixes that open each datagram.
 */
package com.quanetia.biocv.zkdigimaxapp.netty;

public interface NettyConst {

    int NETTY_UDP_PORT = 34567;
    String NETTY_UDP_ADDRESS = "255.255.255.255";

    String CLIENT_LOG_TAG = "NETTY-CLIENT-LOG";
    String SERVER_LOG_TAG = "NETTY-SERVER-LOG";
    String NETTY_SERVER_SEND_TAG = "Server send to client@";
    String NETTY_CLIENT_SEND_TAG = "Client send to server@";
    String MASTER_TIME_CMD = "Master sys time cmd:";

}
