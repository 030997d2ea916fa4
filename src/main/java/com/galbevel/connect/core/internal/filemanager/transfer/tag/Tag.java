package com.galbevel.connect.core.internal.filemanager.transfer.tag;

/** A registration tag a transfer packet carries. */
public class Tag {
}
