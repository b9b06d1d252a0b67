/*
 * Stand-in for the host tool's push service: it hands each event to every registered operation.
 */
package dreisoft.tresos.guidedconfig.api.pushservice;

import java.util.ArrayList;
import java.util.List;

public class PushService {

	private static final PushService INSTANCE = new PushService();

	private final List<AbstractConfigurablePushOperation> operations = new ArrayList<>();

	public static PushService getInstance() {
		return INSTANCE;
	}

	/** The host registers the operations that a plug-in declares. */
	public void register(AbstractConfigurablePushOperation operation) {
		operations.add(operation);
	}

	/** Calls every registered operation in turn and returns when all are done. */
	public void callSync(AbstractPushEvent event, boolean showProgress) {
		for (AbstractConfigurablePushOperation operation : operations) {
			operation.doInvoke(event);
		}
	}
}
