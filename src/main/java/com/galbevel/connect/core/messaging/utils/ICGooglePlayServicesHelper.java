/*
 * Passes Google Play services availability errors on to registered listeners. Each helper instance
 * registers one callback with AvailabilityChecker when it is constructed. That callback forwards
 * the context, the GoogleApiAvailability and the error code to every listener in the list at that
 * moment.
 */
package com.galbevel.connect.core.messaging.utils;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.galbevel.connect.core.internal.platform.AvailabilityChecker;

import java.util.ArrayList;
import java.util.List;

public class ICGooglePlayServicesHelper
{
    private List<Listener> listeners;

    public ICGooglePlayServicesHelper()
    {
        this.listeners = new ArrayList<>();
        // Registered once per instance, and nothing here unregisters it, so every helper created
        // adds one more callback.
        AvailabilityChecker.addCallback(new AvailabilityChecker.AvailabilityErrorCallback()
        {
            @Override
            public final void onAvailabilityError(Context context, GoogleApiAvailability adapter, int errorCode)
            {
                // Iterates the live ArrayList. Adding or removing a listener from inside a
                // callback throws ConcurrentModificationException.
                for (Listener l : listeners)
                {
                    l.onAvailabilityError(context, adapter, errorCode);
                }
            }
        });
    }

    public final void addListener(Listener listener)
    {
        // Duplicates are allowed, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    public final void removeListener(Listener listener)
    {
        listeners.remove(listener);
    }

    public interface Listener
    {
        void onAvailabilityError(Context context, GoogleApiAvailability adapter, int errorCode);
    }
}
