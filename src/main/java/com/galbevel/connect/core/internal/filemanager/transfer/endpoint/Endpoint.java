package com.galbevel.connect.core.internal.filemanager.transfer.endpoint;

/** The destination a transfer packet is addressed to. */
public class Endpoint {
}
