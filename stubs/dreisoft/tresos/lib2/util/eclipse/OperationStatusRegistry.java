/*
 * Stand-in for the host tool's registry of status codes and their severities.
 */
package dreisoft.tresos.lib2.util.eclipse;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.HashMap;
import java.util.Map;

public class OperationStatusRegistry {

	private static final Map<String, Integer> SEVERITIES = new HashMap<>();

	public static String register(Class<? extends APIOperationStatus> type, String name, String code, int severity) {
		SEVERITIES.put(type.getName() + "/" + code, severity);
		return code;
	}

	public static int getSeverity(Class<? extends APIOperationStatus> type, String code) {
		return SEVERITIES.get(type.getName() + "/" + code);
	}
}
