/*
 * Holds one transfer packet's fields (command, destination endpoint, id, position, size, string
 * data and tag), each set through its own setter, plus a body created with the packet that can be
 * marked finished.
 */
package com.galbevel.connect.core.internal.filemanager.transfer.net.packet;

import com.galbevel.connect.core.internal.filemanager.transfer.command.Command;
import com.galbevel.connect.core.internal.filemanager.transfer.endpoint.Endpoint;
import com.galbevel.connect.core.internal.filemanager.transfer.tag.Tag;

/** One transfer packet: a command, its destination and the values it carries. */
public class Packet {
    /**
     * The body is final and created with the packet, so getBody always returns the same instance.
     */
    private final Body body = new Body();
    private Endpoint endpoint;
    private Command command;
    private long id;
    private long position;
    private int size;
    private String data;
    private Tag tag;

    /** A packet's body; finished once nothing more is written to it. */
    public static class Body {
        /**
         * Starts false; finish only ever sets it, so a finished body stays finished.
         */
        private boolean finished;

        public void finish() {
            finished = true;
        }
    }

    public Body getBody() {
        return body;
    }

    public void setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }
}
