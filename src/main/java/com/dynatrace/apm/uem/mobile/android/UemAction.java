package com.dynatrace.apm.uem.mobile.android;

/**
 * The UemAction class describes an action on the user interface.
 */
public interface UemAction extends com.compuware.apm.uem.mobile.android.BaseUemAction {
}
