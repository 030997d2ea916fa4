/*
 * Reads serialized objects that were written under old class names and loads them as the current
 * classes listed in CLASS_MAPPING. readClassDescriptor renames each mapped descriptor as it is
 * read. resolveClass then loads the mapped class through this class's own loader, so a stream that
 * uses the old names still deserializes into the new types. Names that are not in the table go to
 * the default lookup unchanged.
 */
package com.bralatro.mcc.api.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;

public class LegacyObjectInputStream extends ObjectInputStream
{
	/**
	 * Each row is {old name, current name}. Lookup is an exact, case-sensitive match on the first
	 * entry, and the first matching row wins. No current name appears in the old-name column, so a
	 * name is never mapped twice.
	 */
	public final static String[][] CLASS_MAPPING = {
		{"com.bralatro.datalogger.core.batterymanager.BatteryMonitor", "com.bralatro.mcc.api.batterymonitor.BatteryMonitor"},
		{"com.bralatro.datalogger.core.batterymanager.DailyBatteryUsage", "com.bralatro.mcc.api.batterymonitor.DailyBatteryUsage"},
		{"com.bralatro.datalogger.core.registration.RegistrationDetails", "com.bralatro.mcc.api.registration.RegistrationDetails"},
		{"com.bralatro.datalogger.core.types.DataCollection", "com.bralatro.mcc.api.types.DataCollection"},
		{"com.bralatro.datalogger.core.types.NeighbouringCell", "com.bralatro.mcc.api.types.NeighbouringCell"},
		{"com.bralatro.datalogger.core.types.NeighbouringCellList", "com.bralatro.mcc.api.types.NeighbouringCellList"},
		{"com.bralatro.datalogger.core.types.AlertEvent", "com.bralatro.mcc.api.types.AlertEvent"},
		{"com.bralatro.datalogger.core.reportedproblems.ReportedProblem", "com.bralatro.mcc.api.reportedproblems.ReportedProblem"},
		{"com.bralatro.datalogger.core.reportedproblems.ReportedProblemMessage", "com.bralatro.mcc.api.reportedproblems.ReportedProblemMessage"},
		{"com.bralatro.datalogger.core.routetracker.RecordedRoute", "com.bralatro.mcc.api.routetracker.RecordedRoute"},
		{"com.bralatro.datalogger.core.routetracker.RecordedRoutePoint", "com.bralatro.mcc.api.routetracker.RecordedRoutePoint"}
	};

	@Override
	protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException
	{
		ObjectStreamClass od = super.readClassDescriptor();
		try
		{
			String newClassName = newClassName(od.getName());
			if (newClassName != null)
			{
				// Sets the private className field of ObjectStreamClass by reflection. If that
				// fails, the descriptor keeps the old name and resolveClass maps it.
				Field nameField = od.getClass().getDeclaredField("className");
				nameField.setAccessible(true);
				nameField.set(od, newClassName);
			}
		}
		catch (Exception e)
		{
			// do nothing, just return the original object stream class
		}
		return od;
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
	{
		String newClassName = newClassName(desc.getName());
		if (newClassName != null)
		{
			// Passing false loads the class without running its static initializers. This class's
			// loader is used instead of the default one that ObjectInputStream would choose.
			return Class.forName(newClassName, false, LegacyObjectInputStream.class.getClassLoader());
		}
		// When readClassDescriptor has already renamed the descriptor, the name here is a current
		// name, which maps to null and lands here too.
		return super.resolveClass(desc);
	}

	/**
	 * The current name for an old class name in CLASS_MAPPING, or null when the name is not mapped.
	 */
	private static String newClassName(String className)
	{
		for (int i=0; i<CLASS_MAPPING.length; i++)
		{
			if (className.equals(CLASS_MAPPING[i][0]))
			{
				return CLASS_MAPPING[i][1];
			}
		}
		return null;
	}

	public LegacyObjectInputStream(InputStream stream) throws IOException 
	{
		super(stream);
	}
}
