package com.galbevel.connect.core.internal.filemanager.transfer.command;

/** What a transfer packet asks of the other end. */
public enum Command {
    SEND_ID, ENVIRONMENT, SETTINGS, PRIORITY, DATA, APP_ID, STATE, CLIENT_KEY
}
