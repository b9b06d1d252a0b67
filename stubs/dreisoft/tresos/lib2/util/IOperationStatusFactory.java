/*
 * Stand-in for the host tool's status factory type.
 */
package dreisoft.tresos.lib2.util;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.Date;

public interface IOperationStatusFactory<T extends APIOperationStatus> {

	T newStatus(String code, Object[] params);

	T newStatus(String code, Object[] params, Date timestamp);
}
