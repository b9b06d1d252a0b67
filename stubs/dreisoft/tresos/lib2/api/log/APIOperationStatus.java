/*
 * Stand-in for the host tool's status type: a code, a severity and parameters, with the message
 * text looked up in the resource bundle registered under getResourceBundleName().
 */
package dreisoft.tresos.lib2.api.log;

import dreisoft.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

public class APIOperationStatus {

	private final String code;
	private int severity;
	private final Object[] parameters;

	public APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
		this(code, severity, parameters, userStatus, new Date());
	}

	public APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
		this.code = code;
		this.severity = severity;
		this.parameters = parameters;
	}

	/** A fresh status each time, so a callee can mark it failed with setSeverity. */
	public static APIOperationStatus getOkStatus() {
		return new APIOperationStatus("OK", 0, new Object[0], false);
	}

	public boolean isOk() {
		return severity == 0;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public String getCode() {
		return code;
	}

	public String getSeverityText() {
		switch (severity) {
		case 0:
			return "OK";
		case 1:
			return "INFO";
		case 2:
			return "WARNING";
		default:
			return "ERROR";
		}
	}

	public String getResourceBundleName() {
		return null;
	}

	/** The registered bundle's text for the code, with the parameters filled in. */
	public String getMessage() {
		ResourceBundle bundle = ResourceHandler.getResourceBundle(getResourceBundleName());
		if (bundle == null || !bundle.containsKey(code)) {
			return code;
		}
		return MessageFormat.format(bundle.getString(code), parameters);
	}
}
