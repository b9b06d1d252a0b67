/*
 * Stand-in for the host tool's push event: it collects the messages that the operations post.
 */
package dreisoft.tresos.guidedconfig.api.pushservice;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPushEvent {

	private final List<APIOperationStatus> messages = new ArrayList<>();

	public void addMessage(APIOperationStatus message) {
		messages.add(message);
	}

	public List<APIOperationStatus> getMessages() {
		return messages;
	}
}
