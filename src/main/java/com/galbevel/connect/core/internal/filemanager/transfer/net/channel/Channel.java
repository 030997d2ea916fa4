package com.galbevel.connect.core.internal.filemanager.transfer.net.channel;

import com.galbevel.connect.core.internal.filemanager.transfer.net.packet.Packet;

/** Carries transfer packets to the other end. */
public interface Channel {
    void send(Packet packet);
}
