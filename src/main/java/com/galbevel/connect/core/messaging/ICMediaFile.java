/*
 * Declares a deprecated attachment type that adds nothing to ICAttachment.
 */
package com.galbevel.connect.core.messaging;

@Deprecated
public class ICMediaFile extends ICAttachment {
}
